// Stand-in for JEI: one slot of a recipe layout, with its place, role and the stacks it shows.
package mezz.jei.api.gui.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.recipe.RecipeIngredientRole;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * A class holding what it is given, where JEI's IRecipeSlotBuilder is an interface.
 */
public class IRecipeSlotBuilder {
    private final RecipeIngredientRole role;
    private final int x;
    private final int y;
    private final List<ItemStack> ingredients = new ArrayList<>();

    public IRecipeSlotBuilder(RecipeIngredientRole role, int x, int y) {
        this.role = role;
        this.x = x;
        this.y = y;
    }

    /** Adds a stack of each item the ingredient accepts. */
    public IRecipeSlotBuilder add(Ingredient ingredient) {
        ingredient.items().forEach(item -> this.ingredients.add(new ItemStack(item.value())));
        return this;
    }

    public IRecipeSlotBuilder add(ItemStack stack) {
        this.ingredients.add(stack);
        return this;
    }

    public RecipeIngredientRole getRole() {
        return this.role;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public List<ItemStack> getIngredients() {
        return Collections.unmodifiableList(this.ingredients);
    }
}
