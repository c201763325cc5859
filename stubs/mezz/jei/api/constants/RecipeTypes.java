// Stand-in for JEI: the kinds of vanilla recipes JEI shows that the mod adds to.
package mezz.jei.api.constants;

import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.recipe.vanilla.IJeiBrewingRecipe;

import net.minecraft.resources.ResourceLocation;

public final class RecipeTypes {
    public static final IRecipeType<IJeiBrewingRecipe> BREWING = IRecipeType.create(ResourceLocation.withDefaultNamespace("brewing"), IJeiBrewingRecipe.class);

    private RecipeTypes() {
    }
}
