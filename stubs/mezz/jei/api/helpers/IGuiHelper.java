// Stand-in for JEI: makes the drawables of recipe categories.
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.ingredients.IIngredientType;

public class IGuiHelper {
    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
        return new DrawableIngredient<>(type, ingredient);
    }

    public record DrawableIngredient<V>(IIngredientType<V> type, V ingredient) implements IDrawable {
    }
}
