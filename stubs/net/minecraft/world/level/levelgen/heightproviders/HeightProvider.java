// Stand-in for Minecraft: the heights a feature or structure may be placed at.
package net.minecraft.world.level.levelgen.heightproviders;

public abstract class HeightProvider {
}
