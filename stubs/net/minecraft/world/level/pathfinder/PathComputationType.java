// Stand-in for Minecraft: the way a path goes: over land, through water or through the air.
package net.minecraft.world.level.pathfinder;

public enum PathComputationType {
    LAND,
    WATER,
    AIR
}
