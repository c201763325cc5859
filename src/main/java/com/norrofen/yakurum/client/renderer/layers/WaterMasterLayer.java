/*
 * Draws an extra textured layer over a water master, picking one of four textures by the layer
 * variant in its render state. A separate humanoid mesh is baked from the water master armor model
 * layer held on the renderer. Every render call draws the looked-up texture on that mesh through
 * the base layer's colored-cutout copy helper.
 */
package com.norrofen.yakurum.client.renderer.layers;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;
import com.norrofen.yakurum.client.renderer.renderers.entities.WaterMasterRenderer;
import com.norrofen.yakurum.client.renderer.states.WaterMasterRenderState;
import com.norrofen.yakurum.entities.variant.WaterMasterLayerVariant;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class WaterMasterLayer extends RenderLayer<WaterMasterRenderState, HumanoidModel<WaterMasterRenderState>> {
    /**
     * Texture numbers run one ahead of the variant names, so LAYER_0 loads
     * water_master_layer_1.png and LAYER_3 loads water_master_layer_4.png. The map is built once
     * at class load and shared by all instances.
     */
    public static final Map<WaterMasterLayerVariant, ResourceLocation> LAYER_LOCATION = Util.make(Maps.newEnumMap(WaterMasterLayerVariant.class), locationEnumMap -> {
        locationEnumMap.put(WaterMasterLayerVariant.LAYER_0, ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/water_master/layer/water_master_layer_1.png"));
        locationEnumMap.put(WaterMasterLayerVariant.LAYER_1, ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/water_master/layer/water_master_layer_2.png"));
        locationEnumMap.put(WaterMasterLayerVariant.LAYER_2, ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/water_master/layer/water_master_layer_3.png"));
        locationEnumMap.put(WaterMasterLayerVariant.LAYER_3, ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/water_master/layer/water_master_layer_4.png"));
    });
    private final HumanoidModel<WaterMasterRenderState> layerModel;

    public WaterMasterLayer(RenderLayerParent<WaterMasterRenderState, HumanoidModel<WaterMasterRenderState>> renderer, EntityModelSet modelSet) {
        super(renderer);
        // The mesh comes from the layer definition on WaterMasterRenderer, so a change to that
        // definition changes where this texture lands.
        this.layerModel = new HumanoidModel<>(modelSet.bakeLayer(WaterMasterRenderer.WATER_MASTER_ARMOR));
    }

    @Override
    public void render(@NotNull PoseStack poseStack, @NotNull MultiBufferSource multiBufferSource, int packedLight, @NotNull WaterMasterRenderState tritonRenderState, float limbSwing, float limbSwingAmount) {
        // Color -1 is 0xFFFFFFFF in ARGB, which is opaque white and leaves the texture untinted.
        coloredCutoutModelCopyLayerRender(layerModel, LAYER_LOCATION.get(tritonRenderState.layerVariant), poseStack, multiBufferSource, packedLight, tritonRenderState, -1);
    }
}
