// Stand-in for Minecraft: marks the mobs that are enemies of players and golems.
package net.minecraft.world.entity.monster;

public interface Enemy {
}
