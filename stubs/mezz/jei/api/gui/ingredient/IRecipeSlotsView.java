// Stand-in for JEI: the slots of a recipe as shown, handed to a category when it draws.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
