// Stand-in for JEI: the slots a recipe category lays out for one recipe.
package mezz.jei.api.gui.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.recipe.RecipeIngredientRole;

public class IRecipeLayoutBuilder {
    private final List<IRecipeSlotBuilder> slots = new ArrayList<>();

    public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
        IRecipeSlotBuilder slot = new IRecipeSlotBuilder(role, x, y);
        this.slots.add(slot);
        return slot;
    }

    public List<IRecipeSlotBuilder> getSlots() {
        return Collections.unmodifiableList(this.slots);
    }
}
