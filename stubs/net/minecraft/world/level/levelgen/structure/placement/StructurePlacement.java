// Stand-in for Minecraft: where in the world the structures of a set may start.
package net.minecraft.world.level.levelgen.structure.placement;

public abstract class StructurePlacement {
}
