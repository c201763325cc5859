// Stand-in for Minecraft: the recipe book tab a generated recipe belongs to.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    BUILDING_BLOCKS,
    DECORATIONS,
    REDSTONE,
    TOOLS,
    COMBAT,
    FOOD,
    MISC
}
