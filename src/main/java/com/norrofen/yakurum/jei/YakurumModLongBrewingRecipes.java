/*
 * Registers JEI brewing recipes that turn two mod potions into their long versions using one
 * shared ingredient, Blocks.f_50088_. For each of the three base items and each pair in the map,
 * the input carries the normal potion and the output is the same base item carrying the long
 * potion, giving 2 × 3 = 6 recipes.
 */
package com.norrofen.yakurum.jei;

import com.norrofen.yakurum.init.YakurumEffectsInit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.recipe.vanilla.IJeiBrewingRecipe;
import mezz.jei.api.recipe.vanilla.IVanillaRecipeFactory;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.block.Blocks;

@JeiPlugin
public class YakurumModLongBrewingRecipes implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        // Must differ from the other brewing plugins' ids, since JEI tells plugins apart by it.
        return new ResourceLocation("yakurum:long_brewing_recipes");
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        IVanillaRecipeFactory factory = registration.getVanillaRecipeFactory();
        List<IJeiBrewingRecipe> brewingRecipes = new ArrayList<>();

        ItemStack ingredient = new ItemStack(Blocks.f_50088_);

        List<Item> basePotions = List.of(Items.f_42589_, Items.f_42736_, Items.f_42739_);

        // Map.of throws on a duplicate key, so listing the same normal potion twice fails when
        // this plugin registers; each new pair adds three recipes.
        Map<Potion, Potion> longPotionsMap = Map.of(
                YakurumEffectsInit.THORNS.get(), YakurumEffectsInit.LONG_THORNS.get(),
                YakurumEffectsInit.FREEZE.get(), YakurumEffectsInit.LONG_FREEZE.get()
        );

        // The outer loop runs over base items, so recipes are grouped by container, and within a
        // group they follow the unspecified Map.of order.
        for (Item basePotion : basePotions) {
            for (Map.Entry<Potion, Potion> entry : longPotionsMap.entrySet()) {
                Potion normalPotion = entry.getKey();
                Potion longPotion = entry.getValue();

                ItemStack inputPotion = new ItemStack(basePotion);
                PotionUtils.m_43549_(inputPotion, normalPotion);

                ItemStack outputPotion = new ItemStack(basePotion);
                PotionUtils.m_43549_(outputPotion, longPotion);

                // The single ingredient stack is shared by all six recipes.
                brewingRecipes.add(factory.createBrewingRecipe(
                        List.of(ingredient),
                        inputPotion.m_41777_(),
                        outputPotion.m_41777_()
                ));
            }
        }

        registration.addRecipes(RecipeTypes.BREWING, brewingRecipes);
    }
}
