// Stand-in for Minecraft: a tab of the recipe book.
package net.minecraft.world.item.crafting;

public class RecipeBookCategory {
}
