// Stand-in for Minecraft: a stonecutter recipe: one stack cut into another.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record StonecutterRecipe(String group, Ingredient input, ItemStack result) implements Recipe<SingleRecipeInput> {
    static final MapCodec<StonecutterRecipe> CODEC = new MapCodec<>() {
        @Override
        public void encode(StonecutterRecipe recipe, JsonObject into) {
            if (!recipe.group.isEmpty()) {
                into.addProperty("group", recipe.group);
            }
            into.add("ingredient", Ingredient.CODEC.encode(recipe.input));
            into.add("result", ItemStack.CODEC.encode(recipe.result));
        }

        @Override
        public StonecutterRecipe decode(JsonObject from) {
            return new StonecutterRecipe(from.has("group") ? from.get("group").getAsString() : "", Ingredient.CODEC.decode(from.get("ingredient")), ItemStack.CODEC.decode(from.get("result")));
        }
    };

    @Override
    public boolean matches(SingleRecipeInput input, Level level) {
        return this.input.test(input.item());
    }

    @Override
    public ItemStack assemble(SingleRecipeInput input, HolderLookup.Provider registries) {
        return this.result.copy();
    }

    @Override
    public RecipeSerializer<StonecutterRecipe> getSerializer() {
        return RecipeSerializer.STONECUTTER;
    }

    @Override
    public RecipeType<StonecutterRecipe> getType() {
        return RecipeType.STONECUTTING;
    }

    @Override
    public PlacementInfo placementInfo() {
        return PlacementInfo.create(List.of(this.input));
    }

    @Override
    public RecipeBookCategory recipeBookCategory() {
        return RecipeBookCategories.STONECUTTER;
    }
}
