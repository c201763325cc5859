// Stand-in for Minecraft: a block entity with a lid, such as a chest.
package net.minecraft.world.level.block.entity;

public interface LidBlockEntity {
    float getOpenNess(float partialTick);
}
