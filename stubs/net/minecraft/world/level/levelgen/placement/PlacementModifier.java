// Stand-in for Minecraft: one step that decides where a placed feature is tried.
package net.minecraft.world.level.levelgen.placement;

public abstract class PlacementModifier {
}
