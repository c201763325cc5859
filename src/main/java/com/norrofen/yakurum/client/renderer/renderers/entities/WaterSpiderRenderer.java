/*
 * Draws the water spider with the vanilla spider model and one fixed texture, and adds an eyes
 * layer on top. The one-argument constructor bakes the standard spider layer, while the
 * two-argument one lets a caller supply a different layer. It uses the plain living-entity render
 * state, so no data specific to this entity reaches rendering.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities;

import com.norrofen.yakurum.client.renderer.layers.WaterSpiderEyesLayer;
import com.norrofen.yakurum.entities.WaterSpider;

import net.minecraft.client.model.SpiderModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class WaterSpiderRenderer extends MobRenderer<WaterSpider, LivingEntityRenderState, SpiderModel> {

    private static final ResourceLocation WATER_SPIDER_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum","textures/entity/water_spider/water_spider.png");

    public WaterSpiderRenderer(EntityRendererProvider.Context context) {
        // Delegates to the other constructor with the vanilla spider model layer.
        this(context, ModelLayers.SPIDER);
    }

    public WaterSpiderRenderer(EntityRendererProvider.Context context, ModelLayerLocation modelLayerLocation) {
        // The shadow radius is 0.8, wider than the 0.5 used by the humanoid renderers.
        super(context, new SpiderModel(context.bakeLayer(modelLayerLocation)), 0.8F);
        this.addLayer(new WaterSpiderEyesLayer(this));
    }

    // Spiders flip a full half turn when dying
    protected float getFlipDegrees() {
        return 180.0F;
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull LivingEntityRenderState reusedState) {
        // The state is ignored, so every water spider gets the same texture.
        return WATER_SPIDER_LOCATION;
    }

    @Override
    public @NotNull LivingEntityRenderState createRenderState() {
        return new LivingEntityRenderState();
    }

    @Override
    public void extractRenderState(@NotNull WaterSpider entity, @NotNull LivingEntityRenderState reusedState, float partialTick) {
        // The override only delegates, because the state has no fields beyond those the super call
        // fills.
        super.extractRenderState(entity, reusedState, partialTick);
    }
}
