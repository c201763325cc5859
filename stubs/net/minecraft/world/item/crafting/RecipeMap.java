// Stand-in for Minecraft: the recipes a client received, by type.
package net.minecraft.world.item.crafting;

public class RecipeMap {
}
