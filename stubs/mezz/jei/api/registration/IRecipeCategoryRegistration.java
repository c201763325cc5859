// Stand-in for JEI: where a plugin adds its recipe categories.
package mezz.jei.api.registration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.category.IRecipeCategory;

public class IRecipeCategoryRegistration {
    private final IJeiHelpers jeiHelpers;
    private final List<IRecipeCategory<?>> categories = new ArrayList<>();

    public IRecipeCategoryRegistration(IJeiHelpers jeiHelpers) {
        this.jeiHelpers = jeiHelpers;
    }

    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
        for (IRecipeCategory<?> category : recipeCategories) {
            if (this.categories.stream().anyMatch(other -> other.getRecipeType().uid().equals(category.getRecipeType().uid()))) {
                throw new IllegalArgumentException("A recipe category with the same uid is registered already: " + category.getRecipeType().uid());
            }
            this.categories.add(category);
        }
    }

    public IJeiHelpers getJeiHelpers() {
        return this.jeiHelpers;
    }

    public List<IRecipeCategory<?>> getRecipeCategories() {
        return Collections.unmodifiableList(this.categories);
    }
}
