// Stand-in for Minecraft: a biome, an entry of the data-driven biome registry; the stand-in generates no world, so it holds no climate.
package net.minecraft.world.level.biome;

public final class Biome {
}
