/*
 * Draws an extra textured layer over a triton, picking one of seven textures by the layer variant
 * held in its render state. The constructor bakes a separate humanoid mesh from the player
 * inner-armor model layer. On each render call the variant is looked up in the static map, and the
 * chosen texture is drawn on that mesh through the base layer's colored-cutout copy helper.
 */
package com.norrofen.yakurum.client.renderer.layers;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;
import com.norrofen.yakurum.client.renderer.states.TritonRenderState;
import com.norrofen.yakurum.entities.variant.TritonLayerVariant;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class TritonLayer extends RenderLayer<TritonRenderState, HumanoidModel<TritonRenderState>> {
    /**
     * Enum-keyed table from variant to texture, filled once when the class loads and shared by
     * every instance. Following the Map contract, a variant with no entry here yields null from
     * get.
     */
    public static final Map<TritonLayerVariant, ResourceLocation> LAYER_LOCATION = Util.make(Maps.newEnumMap(TritonLayerVariant.class), locationEnumMap -> {
        locationEnumMap.put(TritonLayerVariant.LAYER_0, ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/triton/layer/triton_layer_0.png"));
        locationEnumMap.put(TritonLayerVariant.LAYER_1, ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/triton/layer/triton_layer_1.png"));
        locationEnumMap.put(TritonLayerVariant.LAYER_2, ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/triton/layer/triton_layer_2.png"));
        locationEnumMap.put(TritonLayerVariant.LAYER_3, ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/triton/layer/triton_layer_3.png"));
        locationEnumMap.put(TritonLayerVariant.LAYER_4, ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/triton/layer/triton_layer_4.png"));
        locationEnumMap.put(TritonLayerVariant.LAYER_5, ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/triton/layer/triton_layer_5.png"));
        locationEnumMap.put(TritonLayerVariant.LAYER_6, ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/triton/layer/triton_layer_6.png"));
    });
    private final HumanoidModel<TritonRenderState> layerModel;

    public TritonLayer(RenderLayerParent<TritonRenderState, HumanoidModel<TritonRenderState>> renderer, EntityModelSet modelSet) {
        super(renderer);
        // The layer keeps its own model instead of reusing the parent's, so the texture is drawn
        // on the geometry baked from the inner-armor layer.
        this.layerModel = new HumanoidModel<>(modelSet.bakeLayer(ModelLayers.PLAYER_INNER_ARMOR));
    }

    @Override
    public void render(@NotNull PoseStack poseStack, @NotNull MultiBufferSource multiBufferSource, int packedLight, @NotNull TritonRenderState tritonRenderState, float limbSwing, float limbSwingAmount) {
        // As an ARGB int, the color -1 is 0xFFFFFFFF, which is full alpha and white, so the
        // texture is drawn untinted.
        coloredCutoutModelCopyLayerRender(layerModel, LAYER_LOCATION.get(tritonRenderState.layerVariant), poseStack, multiBufferSource, packedLight, tritonRenderState, -1);
    }
}
