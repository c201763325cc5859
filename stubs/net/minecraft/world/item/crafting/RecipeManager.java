// Stand-in for Minecraft: the server's recipes, looked up by type and input.
package net.minecraft.world.item.crafting;

import java.util.Collection;
import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.level.Level;

public class RecipeManager {
    private final HolderLookup.Provider registries;
    private RecipeMap recipes = RecipeMap.EMPTY;

    public RecipeManager(HolderLookup.Provider registries) {
        this.registries = registries;
    }

    public void replaceRecipes(Collection<RecipeHolder<?>> recipes) {
        this.recipes = RecipeMap.create(recipes);
    }

    public RecipeMap recipeMap() {
        return this.recipes;
    }

    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        return this.recipes.getRecipesFor(type, input, level).findFirst();
    }
}
