/*
 * Gives the water spider glowing eyes by handing the base eyes layer a fixed render type built
 * from the water spider eyes texture.
 */
package com.norrofen.yakurum.client.renderer.layers;

import net.minecraft.client.model.SpiderModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class WaterSpiderEyesLayer extends EyesLayer<LivingEntityRenderState, SpiderModel> {
    /**
     * Built once at class load and returned on every call, so all instances share one render type
     * object.
     */
    private static final RenderType WATER_SPIDER_EYES = RenderType.eyes(ResourceLocation.fromNamespaceAndPath("yakurum","textures/entity/water_spider/water_spider_eyes.png"));

    public WaterSpiderEyesLayer(RenderLayerParent<LivingEntityRenderState, SpiderModel> parent) {
        super(parent);
    }

    @Override
    public @NotNull RenderType renderType() {
        return WATER_SPIDER_EYES;
    }
}
