// Stand-in for NeoForge: a change to some biomes, an entry of the data-driven biome modifier registry.
package net.neoforged.neoforge.common.world;

public interface BiomeModifier {
}
