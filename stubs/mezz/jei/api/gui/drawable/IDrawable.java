// Stand-in for JEI: something JEI draws, such as a category's icon.
package mezz.jei.api.gui.drawable;

public interface IDrawable {
}
