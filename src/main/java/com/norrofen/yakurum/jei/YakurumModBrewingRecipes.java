/*
 * Builds a list of JEI brewing recipes from two ingredient tables and registers it under the
 * brewing recipe type. Every recipe starts from a base item carrying Potions.f_43602_ and ends
 * with the same base item carrying the target potion, repeated for each of the three base items.
 * Multi-effect ingredients give one recipe per listed potion, so one ingredient shows several
 * possible outputs, while single-effect ingredients give one per base item.
 */
package com.norrofen.yakurum.jei;

import com.norrofen.yakurum.init.YakurumEffectsInit;
import com.norrofen.yakurum.init.YakurumItem;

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
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;

// Only for tier 1
@JeiPlugin
public class YakurumModBrewingRecipes implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        // Must stay distinct from the long and strong brewing plugins' ids, since JEI tells
        // plugins apart by this id.
        return new ResourceLocation("yakurum:brewing_recipes");
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        IVanillaRecipeFactory factory = registration.getVanillaRecipeFactory();
        List<IJeiBrewingRecipe> brewingRecipes = new ArrayList<>();

        // Seven ingredients, each mapped to two potions with a Double beside each; the loop below
        // iterates the potion keys, giving 7 × 2 × 3 = 42 recipes.
        Map<ItemStack, Map<Potion, Double>> multiEffectIngredients = Map.of(
                new ItemStack(Blocks.f_152598_), Map.of(YakurumEffectsInit.CORROSION.get(), 0.2, YakurumEffectsInit.ARMOR_BOOST.get(), 0.8),
                new ItemStack(Items.f_42737_), Map.of(YakurumEffectsInit.KLUTZ.get(), 0.4, YakurumEffectsInit.ARCHERY.get(), 0.6),
                new ItemStack(Items.f_42747_), Map.of(YakurumEffectsInit.RESURRECTION.get(), 0.65, YakurumEffectsInit.PERPLEXITY.get(), 0.35),
                new ItemStack(YakurumItem.ICE_BALL.get()), Map.of(YakurumEffectsInit.FREEZE.get(), 0.65, YakurumEffectsInit.IMMOVABLE.get(), 0.35),
                new ItemStack(Items.f_42748_), Map.of(YakurumEffectsInit.FLIGHT.get(), 0.2, YakurumEffectsInit.LEVITATION.get(), 0.8),
                new ItemStack(YakurumItem.BITOMINOUS_DUST.get()), Map.of(YakurumEffectsInit.REACH.get(), 0.45, YakurumEffectsInit.SPIN.get(), 0.55),
                new ItemStack(YakurumItem.CHARGED_CREEPER_SCALE.get()), Map.of(YakurumEffectsInit.LIGHTNING.get(), 0.6, YakurumEffectsInit.EXPLOSION.get(), 0.4)
        );

        // Ten pairs, the most a single Map.of call accepts; an eleventh would need Map.ofEntries
        // as the strong plugin uses. This table gives 10 × 3 = 30 recipes, 72 in total with the
        // one above.
        Map<ItemStack, Potion> singleEffectIngredients = Map.of(
                new ItemStack(Items.f_42584_), YakurumEffectsInit.TELEPORT.get(),
                new ItemStack(YakurumItem.PEARL.get()), Potions.f_43595_,
                new ItemStack(Items.f_42455_), YakurumEffectsInit.DISPEL.get(),
                new ItemStack(YakurumItem.INVERTIBERRIES.get()), YakurumEffectsInit.INVERTION.get(),
                new ItemStack(Items.f_42436_), YakurumEffectsInit.CURE.get(),
                new ItemStack(YakurumItem.WATER_BALL.get()), YakurumEffectsInit.DROWN.get(),
                new ItemStack(YakurumItem.SPIDER_LEATHER.get()), YakurumEffectsInit.CLIMB.get(),
                new ItemStack(YakurumItem.GUARDIAN_THORN.get()), YakurumEffectsInit.THORNS.get(),
                new ItemStack(Items.f_42689_), YakurumEffectsInit.LAUNCH.get(),
                new ItemStack(YakurumItem.INK_BALL.get()), YakurumEffectsInit.BLINDNESS.get()
        );

        // Each base item appears on both sides of its recipe, so brewing here never changes the
        // container type.
        List<Item> basePotions = List.of(Items.f_42589_, Items.f_42736_, Items.f_42739_);

        // Map.of iteration order is unspecified, so the order of recipes in the list is not fixed
        // between runs.
        for (Map.Entry<ItemStack, Map<Potion, Double>> entry : multiEffectIngredients.entrySet()) {
            ItemStack ingredient = entry.getKey();
            Map<Potion, Double> potionChances = entry.getValue();

            for (Item basePotion : basePotions) {
                ItemStack inputPotion = new ItemStack(basePotion);
                // One input stack per base item is shared by both potions of the ingredient; each
                // recipe gets the result of m_41777_ on it rather than the stack itself.
                PotionUtils.m_43549_(inputPotion, Potions.f_43602_);

                for (Potion potionEffect : potionChances.keySet()) {
                    ItemStack outputPotion = new ItemStack(basePotion);
                    PotionUtils.m_43549_(outputPotion, potionEffect);

                    // The same ingredient stack object is wrapped into every recipe built for that
                    // ingredient.
                    brewingRecipes.add(factory.createBrewingRecipe(
                            List.of(ingredient),
                            inputPotion.m_41777_(),
                            outputPotion.m_41777_()
                    ));
                }
            }
        }


        for (Map.Entry<ItemStack, Potion> entry : singleEffectIngredients.entrySet()) {
            ItemStack ingredient = entry.getKey();
            Potion potionEffect = entry.getValue();

            for (Item basePotion : basePotions) {
                ItemStack inputPotion = new ItemStack(basePotion);
                ItemStack outputPotion = new ItemStack(basePotion);
                // For example the PEARL row gives three recipes, each turning a base item with
                // Potions.f_43602_ into that base item with Potions.f_43595_.
                PotionUtils.m_43549_(inputPotion, Potions.f_43602_);
                PotionUtils.m_43549_(outputPotion, potionEffect);

                brewingRecipes.add(factory.createBrewingRecipe(
                        List.of(ingredient),
                        inputPotion.m_41777_(),
                        outputPotion.m_41777_()
                ));
            }
        }

        // All recipes from both tables are registered in one call once the list is complete.
        registration.addRecipes(RecipeTypes.BREWING, brewingRecipes);
    }
}
