// Stand-in for NeoForge: a change to some structures, an entry of the data-driven structure modifier registry.
package net.neoforged.neoforge.common.world;

public interface StructureModifier {
}
