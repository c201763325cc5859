// Stand-in for JEI: the id and class of a kind of recipe JEI shows.
package mezz.jei.api.recipe.types;

import net.minecraft.resources.ResourceLocation;

public record IRecipeType<T>(ResourceLocation uid, Class<? extends T> recipeClass) {
    public static <T> IRecipeType<T> create(ResourceLocation uid, Class<? extends T> recipeClass) {
        return new IRecipeType<>(uid, recipeClass);
    }
}
