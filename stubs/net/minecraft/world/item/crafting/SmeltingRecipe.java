// Stand-in for Minecraft: a cooking recipe that smelts in a furnace.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public class SmeltingRecipe extends AbstractCookingRecipe {
    public SmeltingRecipe(String group, CookingBookCategory category, Ingredient input, ItemStack result, float experience, int cookingTime) {
        super(group, category, input, result, experience, cookingTime);
    }

    @Override
    public RecipeSerializer<SmeltingRecipe> getSerializer() {
        return RecipeSerializer.SMELTING_RECIPE;
    }

    @Override
    public RecipeType<SmeltingRecipe> getType() {
        return RecipeType.SMELTING;
    }

    @Override
    public RecipeBookCategory recipeBookCategory() {
        return switch (this.category()) {
            case FOOD -> RecipeBookCategories.FURNACE_FOOD;
            case BLOCKS -> RecipeBookCategories.FURNACE_BLOCKS;
            case MISC -> RecipeBookCategories.FURNACE_MISC;
        };
    }
}
