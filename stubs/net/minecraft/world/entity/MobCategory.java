// Stand-in for Minecraft: the spawning group of an entity type.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER,
    CREATURE,
    WATER_CREATURE,
    WATER_AMBIENT,
    MISC
}
