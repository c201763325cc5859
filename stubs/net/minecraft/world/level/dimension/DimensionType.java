// Stand-in for Minecraft: the kind of a dimension; here whether it has sky light and whether water dries up in it.
package net.minecraft.world.level.dimension;

public record DimensionType(boolean hasSkyLight, boolean ultraWarm) {
    public static final DimensionType OVERWORLD = new DimensionType(true, false);
}
