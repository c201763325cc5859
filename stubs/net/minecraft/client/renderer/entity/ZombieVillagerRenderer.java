// Stand-in for Minecraft: renders a zombie villager.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ZombieVillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.ZombieVillagerRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.ZombieVillager;

public class ZombieVillagerRenderer extends HumanoidMobRenderer<ZombieVillager, ZombieVillagerRenderState, ZombieVillagerModel<ZombieVillagerRenderState>> {
    private static final ResourceLocation ZOMBIE_VILLAGER_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/zombie_villager/zombie_villager.png");

    public ZombieVillagerRenderer(EntityRendererProvider.Context context) {
        // Unlike Minecraft, which adds armor and villager profession layers after this call, this
        // stub adds no layers.
        super(context, new ZombieVillagerModel<>(context.bakeLayer(ModelLayers.ZOMBIE_VILLAGER)),
                new ZombieVillagerModel<>(context.bakeLayer(ModelLayers.ZOMBIE_VILLAGER_BABY)), 0.5F, VillagerRenderer.CUSTOM_HEAD_TRANSFORMS);
    }

    @Override
    public ResourceLocation getTextureLocation(ZombieVillagerRenderState renderState) {
        return ZOMBIE_VILLAGER_LOCATION;
    }

    @Override
    public ZombieVillagerRenderState createRenderState() {
        return new ZombieVillagerRenderState();
    }

    @Override
    public void extractRenderState(ZombieVillager zombieVillager, ZombieVillagerRenderState renderState, float partialTick) {
        super.extractRenderState(zombieVillager, renderState, partialTick);
        renderState.isConverting = zombieVillager.isConverting();
        renderState.villagerData = zombieVillager.getVillagerData();
        renderState.isAggressive = zombieVillager.isAggressive();
    }

    @Override
    protected boolean isShaking(ZombieVillagerRenderState renderState) {
        return super.isShaking(renderState) || renderState.isConverting;
    }
}
