/*
 * Draws the water spider with the spider model, one fixed texture and an eyes layer. The
 * one-argument constructor supplies the default spider model layer and hands off to the
 * two-argument one, which bakes the model from whichever layer it is given and attaches the eyes
 * layer.
 */
package com.norrofen.yakurum.client.renderer;

import com.norrofen.yakurum.client.renderer.layers.WaterSpiderEyesLayer;
import com.norrofen.yakurum.entity.WaterSpider;

import net.minecraft.client.model.SpiderModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class WaterSpiderRenderer extends MobRenderer<WaterSpider, SpiderModel<WaterSpider>> {
    private static final ResourceLocation SPIDER_LOCATION = new ResourceLocation("yakurum", "textures/entity/water_spider/water_spider.png");

    public WaterSpiderRenderer(EntityRendererProvider.Context pContext) {
        this(pContext, ModelLayers.f_171245_);
    }

    public WaterSpiderRenderer(EntityRendererProvider.Context pContext, ModelLayerLocation pLayer) {
        // 0.8F is the shadow radius handed to the mob renderer.
        super(pContext, new SpiderModel<>(pContext.m_174023_(pLayer)), 0.8F);
        this.m_115326_(new WaterSpiderEyesLayer(this));
    }

    @Override
    protected float m_6441_(@NotNull WaterSpider pLivingEntity) {
        // A constant 180 degrees replaces the base renderer's value, whatever the entity's state.
        return 180.0F;
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull WaterSpider pEntity) {
        return SPIDER_LOCATION;
    }
}
