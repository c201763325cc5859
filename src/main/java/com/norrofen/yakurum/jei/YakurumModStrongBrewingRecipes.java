/*
 * Registers JEI brewing recipes that upgrade mod potions to stronger versions, all using the one
 * ingredient Items.f_42525_. Each map entry, for each of the three base items, yields a recipe
 * from that base item carrying the key potion to the same base item carrying the value potion, 8 ×
 * 3 = 24 recipes. Some values are also keys, so upgrades chain through the same ingredient.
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

@JeiPlugin
public class YakurumModStrongBrewingRecipes implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        // Must differ from the other brewing plugins' ids, since JEI tells plugins apart by it.
        return new ResourceLocation("yakurum:strong_brewing_recipes");
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        IVanillaRecipeFactory factory = registration.getVanillaRecipeFactory();
        List<IJeiBrewingRecipe> brewingRecipes = new ArrayList<>();

        ItemStack ingredient = new ItemStack(Items.f_42525_);

        List<Item> basePotions = List.of(Items.f_42589_, Items.f_42736_, Items.f_42739_);

        // Map.ofEntries throws on duplicate keys, so each potion can be upgraded by only one
        // entry. The immovable and armor boost lines form two-step chains: IMMOVABLE goes to
        // STRONG_IMMOVABLE, which the next entry takes to ULTRA_STRONG_IMMOVABLE, so JEI shows two
        // separate recipes with the same ingredient.
        Map<Potion, Potion> strongPotionsMap = Map.ofEntries(
                Map.entry(YakurumEffectsInit.DROWN.get(), YakurumEffectsInit.STRONG_DROWN.get()),
                Map.entry(YakurumEffectsInit.IMMOVABLE.get(), YakurumEffectsInit.STRONG_IMMOVABLE.get()),
                Map.entry(YakurumEffectsInit.STRONG_IMMOVABLE.get(), YakurumEffectsInit.ULTRA_STRONG_IMMOVABLE.get()),
                Map.entry(YakurumEffectsInit.SPIN.get(), YakurumEffectsInit.STRONG_SPIN.get()),
                Map.entry(YakurumEffectsInit.ARMOR_BOOST.get(), YakurumEffectsInit.STRONG_ARMOR_BOOST.get()),
                Map.entry(YakurumEffectsInit.STRONG_ARMOR_BOOST.get(), YakurumEffectsInit.ULTRA_STRONG_ARMOR_BOOST.get()),
                Map.entry(YakurumEffectsInit.REPAIR.get(), YakurumEffectsInit.STRONG_REPAIR.get()),
                Map.entry(YakurumEffectsInit.CORROSION.get(), YakurumEffectsInit.STRONG_CORROSION.get())
        );

        // The base item is the same on input and output, so an upgrade never changes the container
        // type.
        for (Item basePotion : basePotions) {
            for (Map.Entry<Potion, Potion> entry : strongPotionsMap.entrySet()) {
                Potion normalPotion = entry.getKey();
                Potion strongPotion = entry.getValue();

                ItemStack inputPotion = new ItemStack(basePotion);
                PotionUtils.m_43549_(inputPotion, normalPotion);

                ItemStack outputPotion = new ItemStack(basePotion);
                PotionUtils.m_43549_(outputPotion, strongPotion);

                // Each recipe gets the results of m_41777_ on its own freshly built stacks, while
                // all 24 share the one ingredient stack.
                brewingRecipes.add(factory.createBrewingRecipe(
                        List.of(ingredient),
                        inputPotion.m_41777_(),
                        outputPotion.m_41777_()
                ));
            }
        }

        // All 24 recipes are registered in a single call after the loops finish.
        registration.addRecipes(RecipeTypes.BREWING, brewingRecipes);
    }
}
