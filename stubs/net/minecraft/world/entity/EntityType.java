// Stand-in for Minecraft: a registered kind of entity.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {
}
