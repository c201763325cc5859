/*
 * Registers with JEI the abyssal altar category, its recipes, the altar as their crafting station,
 * and a set of brewing display entries. The static recipe type is the link between these steps;
 * the category returns the same object. Altar recipes are pulled from YakurumRecipes.recipes by
 * the altar recipe type and unwrapped from their holders. Each brewing entry pairs an ingredient
 * with two possible result potions from an Awkward base. Every pair is expanded over the normal,
 * splash and lingering bottles and shown as one JEI recipe per outcome, giving 10 × 3 × 2 = 60
 * entries.
 */
package com.norrofen.yakurum.jei;

import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.init.YakurumPotions;
import com.norrofen.yakurum.init.YakurumRecipes;
import com.norrofen.yakurum.recipes.AbyssalAltarRecipe;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.recipe.vanilla.IJeiBrewingRecipe;
import mezz.jei.api.recipe.vanilla.IVanillaRecipeFactory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.crafting.RecipeHolder;

import org.jetbrains.annotations.NotNull;

@JeiPlugin
public class YakurumJEIPlugin implements IModPlugin {

    /**
     * Built from the category UID with AbyssalAltarRecipe as the recipe class, so only that class
     * can be registered under it.
     */
    public static IRecipeType<AbyssalAltarRecipe> abyssalAltarRecipeIRecipeType = IRecipeType.create(
            AbyssalAltarRecipeCategory.UID, AbyssalAltarRecipe.class);

    @Override
    public @NotNull ResourceLocation getPluginUid() {
        return ResourceLocation.fromNamespaceAndPath("yakurum", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(
                new AbyssalAltarRecipeCategory(registration.getJeiHelpers().getGuiHelper())
        );
    }

    /**
     * The recipes arrive as RecipeHolders; mapping to value gives the bare AbyssalAltarRecipe that
     * the JEI type is declared for.
     */
    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // --- Get custom recipes ---
        List<AbyssalAltarRecipe> abyssalAltarRecipes = YakurumRecipes.recipes
                .byType(YakurumRecipes.ABYSSAL_ALTAR_TYPE.get())
                .stream()
                .map(RecipeHolder::value)
                .collect(Collectors.toList());

        registration.addRecipes(abyssalAltarRecipeIRecipeType, abyssalAltarRecipes);

        // --- Add brewing recipes ---
        IVanillaRecipeFactory factory = registration.getVanillaRecipeFactory();
        List<IJeiBrewingRecipe> jeiRecipes = new ArrayList<>();

        // A local record that groups one ingredient with the two potions it can produce; chance
        // belongs to the record as well.
        record ChanceEntry(Item ingredient, Holder<Potion> primary, Holder<Potion> secondary, float chance) {}

        List<ChanceEntry> recipes = List.of(
                new ChanceEntry(YakurumItems.CHARGED_CREEPER_SCALE.get(),
                        YakurumPotions.LIGHTNING, YakurumPotions.ELECTRICITY, 0.30F),

                new ChanceEntry(YakurumItems.BITOMINOUS_DUST.get(),
                        YakurumPotions.REACH, YakurumPotions.SPIN, 0.45F),

                new ChanceEntry(Items.TOTEM_OF_UNDYING,
                        YakurumPotions.RESURRECTION, YakurumPotions.PERPLEXITY, 0.60F),

                new ChanceEntry(Items.WITHER_ROSE,
                        YakurumPotions.WITHER, YakurumPotions.DEATH, 0.90F),

                new ChanceEntry(YakurumItems.SPIDER_LEATHER.get(),
                        YakurumPotions.CLIMB, YakurumPotions.STEP_UP, 0.70F),

                new ChanceEntry(Items.ANCIENT_DEBRIS,
                        YakurumPotions.ARMOR_BOOST, YakurumPotions.WEIGHT, 0.80F),

                new ChanceEntry(Items.SHULKER_SHELL,
                        YakurumPotions.LEVITATION, YakurumPotions.FLIGHT, 0.90F),

                new ChanceEntry(Items.SPECTRAL_ARROW,
                        YakurumPotions.KLUTZ, YakurumPotions.ARCHERY, 0.40F),

                new ChanceEntry(Items.RAW_IRON_BLOCK,
                        YakurumPotions.CORROSION, YakurumPotions.ARMOR_BOOST, 0.20F),

                new ChanceEntry(YakurumItems.ICE_BALL.get(),
                        YakurumPotions.FREEZE, YakurumPotions.IMMOVABLE, 0.65F)
        );

        // Every entry is repeated for these three bottle items, so JEI lists each outcome in
        // normal, splash and lingering form.
        List<Item> basePotions = List.of(Items.POTION, Items.SPLASH_POTION, Items.LINGERING_POTION);

        for (var entry : recipes) {
            for (Item bottle : basePotions) {
                // Fresh stacks are built on each pass. The ingredient stack is shared by the two
                // recipes of that pass.
                ItemStack ingredientStack = new ItemStack(entry.ingredient());

                ItemStack input = new ItemStack(bottle);
                // The input is always Awkward potion contents on the current bottle type.
                input.set(net.minecraft.core.component.DataComponents.POTION_CONTENTS,
                        new net.minecraft.world.item.alchemy.PotionContents(net.minecraft.world.item.alchemy.Potions.AWKWARD));

                ItemStack outPrimary = new ItemStack(bottle);
                outPrimary.set(net.minecraft.core.component.DataComponents.POTION_CONTENTS,
                        new net.minecraft.world.item.alchemy.PotionContents(entry.primary()));

                ItemStack outSecondary = new ItemStack(bottle);
                outSecondary.set(net.minecraft.core.component.DataComponents.POTION_CONTENTS,
                        new net.minecraft.world.item.alchemy.PotionContents(entry.secondary()));

                // The two recipes added in each pass have the same ingredient and input and differ
                // only in result. Each takes its id from potionUid of its own result, so the
                // bottle type does not form part of the id.
                jeiRecipes.add(factory.createBrewingRecipe(
                        List.of(ingredientStack),
                        input.copy(),
                        outPrimary.copy(),
                        potionUid(entry.primary())
                ));

                jeiRecipes.add(factory.createBrewingRecipe(
                        List.of(ingredientStack),
                        input.copy(),
                        outSecondary.copy(),
                        potionUid(entry.secondary())
                ));
            }
        }

        // All brewing entries are added in one call under JEI's vanilla brewing type.
        registration.addRecipes(RecipeTypes.BREWING, jeiRecipes);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Registering the altar's item form as the station means looking it up in JEI lists the
        // altar recipes.
        registration.addCraftingStations(
                abyssalAltarRecipeIRecipeType,
                VanillaTypes.ITEM_STACK,
                List.of(new ItemStack(YakurumBlocks.ABYSSAL_ALTAR.asItem()))
        );
    }

    // --- Helpers ---
    private static ResourceLocation potionUid(Holder<net.minecraft.world.item.alchemy.Potion> potion) {
        // A potion holder with no registry key throws here, which aborts registerRecipes.
        // Otherwise only the path is kept and the namespace is forced to yakurum, so a key such as
        // minecraft:x becomes yakurum:x.
        ResourceLocation key = potion.unwrapKey()
                .orElseThrow(() -> new IllegalStateException("Unregistered potion"))
                .location();
        return ResourceLocation.fromNamespaceAndPath("yakurum", key.getPath());
    }
}
