// Stand-in for Minecraft: the posture of an entity.
package net.minecraft.world.entity;

public enum Pose {
    STANDING,
    SWIMMING,
    CROUCHING
}
