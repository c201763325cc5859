// Stand-in for Minecraft: the kind of a recipe, which decides where it is used.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
}
