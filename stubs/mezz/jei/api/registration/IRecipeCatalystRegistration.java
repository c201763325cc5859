// Stand-in for JEI: where a plugin names the ingredients, such as blocks, that craft each recipe type.
package mezz.jei.api.registration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.types.IRecipeType;

public class IRecipeCatalystRegistration {
    private final Map<IRecipeType<?>, List<Object>> craftingStations = new LinkedHashMap<>();

    public <T> void addCraftingStations(IRecipeType<?> recipeType, IIngredientType<T> ingredientType, List<T> ingredients) {
        this.craftingStations.computeIfAbsent(recipeType, type -> new ArrayList<>()).addAll(ingredients);
    }

    public List<Object> getCraftingStations(IRecipeType<?> recipeType) {
        return List.copyOf(this.craftingStations.getOrDefault(recipeType, List.of()));
    }
}
