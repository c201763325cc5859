// Stand-in for Minecraft: a material armour trims are made of, named by key.
package net.minecraft.world.item.equipment.trim;

public interface TrimMaterial {
}
