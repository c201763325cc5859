/*
 * Defines an altar recipe as one flat ingredient list, with the center item at index 0 and each
 * later index being one side pedestal, plus a result stack. matches checks an
 * AbyssalAltarRecipeInput against that list on the server only, and assemble hands out a copy of
 * the result. The nested Serializer splits the flat list into separate "center" and "pedestals"
 * JSON fields and joins them back. The network form sends the whole flat list after a count, so
 * both codecs must keep the center-first order.
 */
package com.norrofen.yakurum.recipes;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.norrofen.yakurum.init.YakurumRecipes;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.PlacementInfo;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeBookCategories;
import net.minecraft.world.item.crafting.RecipeBookCategory;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * ingredients holds the center ingredient first and the pedestal ingredients after it; output is
 * the stack that every successful craft yields.
 */
public record AbyssalAltarRecipe(NonNullList<Ingredient> ingredients, ItemStack output) implements Recipe<AbyssalAltarRecipeInput> {

    /**
     * Returns the record's own list rather than a copy, so changes made through it alter the
     * recipe.
     */
    public @NotNull NonNullList<Ingredient> getIngredients() {
        return this.ingredients;
    }

    public @NotNull ItemStack getResultItem(HolderLookup.@NotNull Provider ignoredProvider) {
        return this.output;
    }

    public @NotNull ItemStack getResultItem() {
        return this.output;
    }

    @Override
    public @NotNull ItemStack assemble(@NotNull AbyssalAltarRecipeInput input, HolderLookup.@NotNull Provider provider) {
        // Copies so the caller can change or consume the crafted stack without altering output,
        // which every later craft reuses.
        return this.output.copy();
    }

    @Override
    public boolean matches(@NotNull AbyssalAltarRecipeInput input, Level level) {
        // Client-side lookups never match, so only the server decides crafts.
        if (level.isClientSide) return false;
        // The count check runs before any indexing; for example, a recipe with a center and four
        // pedestals holds five ingredients and needs an input whose size is five.
        if (this.ingredients.size() != input.size()) return false;
        if (!this.ingredients.getFirst().test(input.mainPedestalItem())) return false;
        List<ItemStack> sides = input.sidePedestalItems();
        for (int i = 0; i < sides.size(); i++) {
            // Offset by one because index 0 of the ingredient list is the center.
            if (!this.ingredients.get(i + 1).test(sides.get(i))) return false;
        }
        return true;
    }

    @Override
    public @NotNull RecipeSerializer<? extends Recipe<AbyssalAltarRecipeInput>> getSerializer() {
        return YakurumRecipes.PEDESTAL_SERIALIZER.get();
    }
    @Override
    public @NotNull RecipeType<? extends Recipe<AbyssalAltarRecipeInput>> getType() {
        return YakurumRecipes.ABYSSAL_ALTAR_TYPE.get();
    }

    @Override
    public @NotNull PlacementInfo placementInfo() { return PlacementInfo.create(ingredients); }
    @Override
    public @NotNull RecipeBookCategory recipeBookCategory() { return RecipeBookCategories.CRAFTING_MISC; }

    // --- Serializer static ---
    public static class Serializer implements RecipeSerializer<AbyssalAltarRecipe> {

        /**
         * A recipe with center A and pedestals [B, C] is decoded into the list [A, B, C]; encoding
         * splits it back with subList(1, size).
         */
        public static final MapCodec<AbyssalAltarRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst
                .group(
                        Ingredient.CODEC.fieldOf("center").forGetter(recipe -> recipe.ingredients.getFirst()),
                        Ingredient.CODEC.listOf().fieldOf("pedestals").forGetter(recipe -> recipe.ingredients.subList(1, recipe.ingredients.size())),
                        ItemStack.CODEC.fieldOf("result").forGetter(AbyssalAltarRecipe::output)
                )
                .apply(inst, (center, pedestals, result) -> {
                    NonNullList<Ingredient> ingredients = NonNullList.create();
                    ingredients.add(center);
                    ingredients.addAll(pedestals);
                    return new AbyssalAltarRecipe(ingredients, result);
                })
        );

        /**
         * Unlike CODEC, the network form writes the flat list directly, so on the wire the center
         * is just the first ingredient.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, AbyssalAltarRecipe> STREAM_CODEC = StreamCodec.of(
                Serializer::toNetwork, Serializer::fromNetwork);

        @Override
        public @NotNull MapCodec<AbyssalAltarRecipe> codec() {
            return CODEC;
        }

        @Override
        public @NotNull StreamCodec<RegistryFriendlyByteBuf, AbyssalAltarRecipe> streamCodec() {
            return STREAM_CODEC;
        }

        private static AbyssalAltarRecipe fromNetwork(RegistryFriendlyByteBuf buf) {
            // Reads the count that toNetwork wrote, then exactly that many ingredients, then the
            // result, in the same order.
            int size = buf.readVarInt();
            NonNullList<Ingredient> ingredients = NonNullList.create();
            for (int i = 0; i < size; i++) {
                ingredients.add(Ingredient.CONTENTS_STREAM_CODEC.decode(buf));
            }
            ItemStack result = ItemStack.STREAM_CODEC.decode(buf);
            return new AbyssalAltarRecipe(ingredients, result);
        }

        private static void toNetwork(RegistryFriendlyByteBuf buf, AbyssalAltarRecipe recipe) {
            // The order must mirror fromNetwork: the count, then each ingredient starting with the
            // center, then the result stack.
            buf.writeVarInt(recipe.ingredients.size());
            for (Ingredient ingredient : recipe.ingredients) {
                Ingredient.CONTENTS_STREAM_CODEC.encode(buf, ingredient);
            }
            ItemStack.STREAM_CODEC.encode(buf, recipe.output);
        }
    }
}
