// Stand-in for Minecraft: the render state of a zombie villager.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.entity.npc.VillagerData;

public class ZombieVillagerRenderState extends ZombieRenderState {
    public VillagerData villagerData;
}
