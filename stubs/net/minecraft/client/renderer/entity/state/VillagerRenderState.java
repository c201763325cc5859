// Stand-in for Minecraft: the render state of a villager.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.entity.npc.VillagerData;

public class VillagerRenderState extends LivingEntityRenderState {
    public VillagerData villagerData;

    public VillagerData getVillagerData() {
        return this.villagerData;
    }
}
