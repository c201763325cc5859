// Stand-in for JEI: a kind of ingredient JEI shows, by its class.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
    Class<? extends T> getIngredientClass();
}
