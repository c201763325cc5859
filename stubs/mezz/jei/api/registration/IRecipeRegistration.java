// Stand-in for JEI: where a plugin adds the recipes JEI shows, by recipe type.
package mezz.jei.api.registration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.recipe.vanilla.IVanillaRecipeFactory;

public class IRecipeRegistration {
    private final IVanillaRecipeFactory vanillaRecipeFactory = new IVanillaRecipeFactory();
    private final Map<IRecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();

    public <T> void addRecipes(IRecipeType<T> recipeType, List<T> recipes) {
        this.recipes.computeIfAbsent(recipeType, type -> new ArrayList<>()).addAll(recipes);
    }

    public IVanillaRecipeFactory getVanillaRecipeFactory() {
        return this.vanillaRecipeFactory;
    }

    public Set<IRecipeType<?>> getRecipeTypes() {
        return this.recipes.keySet();
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getRecipes(IRecipeType<T> recipeType) {
        return List.copyOf((List<T>) this.recipes.getOrDefault(recipeType, List.of()));
    }
}
