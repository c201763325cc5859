// Stand-in for JEI: the ingredients the player is looking up when a recipe is shown.
package mezz.jei.api.recipe;

/**
 * No members, unlike JEI's, which exposes its focuses.
 */
public interface IFocusGroup {
}
