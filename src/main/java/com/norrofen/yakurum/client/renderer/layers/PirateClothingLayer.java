/*
 * Draws clothing over a pirate skeleton by rendering a second skeleton model, baked from
 * PirateSkeletonRenderer's layer location. Its texture is chosen from the variant carried in the
 * render state. The base copy-layer helper poses this clothing model from the same render state as
 * the body before drawing it, so the clothes move with the skeleton. Adding a variant means adding
 * a texture entry to the map.
 */
package com.norrofen.yakurum.client.renderer.layers;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;
import com.norrofen.yakurum.client.renderer.renderers.entities.PirateSkeletonRenderer;
import com.norrofen.yakurum.client.renderer.states.PirateSkeletonRenderState;
import com.norrofen.yakurum.entities.variant.PirateSkeletonVariant;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class PirateClothingLayer extends RenderLayer<PirateSkeletonRenderState, SkeletonModel<PirateSkeletonRenderState>> {
    /**
     * Holds one clothing texture per suit variant in an EnumMap. A variant with no entry here
     * yields null from the lookup in render, so each variant needs a line.
     */
    public static final Map<PirateSkeletonVariant, ResourceLocation> PIRATE_SKELETON_CLOTHES_LOCATION =
            Util.make(Maps.newEnumMap(PirateSkeletonVariant.class), map -> {
                map.put(PirateSkeletonVariant.SUIT_1, ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/pirate_skeleton/pirate_skeleton_layer_1.png"));
                map.put(PirateSkeletonVariant.SUIT_2, ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/pirate_skeleton/pirate_skeleton_layer_2.png"));
                map.put(PirateSkeletonVariant.SUIT_3, ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/pirate_skeleton/pirate_skeleton_layer_3.png"));
                map.put(PirateSkeletonVariant.SUIT_4, ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/pirate_skeleton/pirate_skeleton_layer_4.png"));
                map.put(PirateSkeletonVariant.SUIT_5, ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/pirate_skeleton/pirate_skeleton_layer_5.png"));
            });

    /**
     * A second skeleton model, separate from the parent's, that carries the clothing geometry.
     */
    private final SkeletonModel<PirateSkeletonRenderState> layerModel;

    public PirateClothingLayer(RenderLayerParent<PirateSkeletonRenderState, SkeletonModel<PirateSkeletonRenderState>> renderer, EntityModelSet modelSet) {
        super(renderer);
        // Baked once when the renderer builds its layers, so PIRATE_SKELETON_LAYER_LOCATION must
        // be registered before that happens.
        this.layerModel = new SkeletonModel<>(modelSet.bakeLayer(PirateSkeletonRenderer.PIRATE_SKELETON_LAYER_LOCATION));
    }

    @Override
    public void render(
            @NotNull PoseStack poseStack,
            @NotNull MultiBufferSource multiBufferSource,
            int packedLight,
            @NotNull PirateSkeletonRenderState pirateSkeletonRenderState,
            float limbSwing,
            float limbSwingAmount) {
        // The texture follows the state's variant, for example SUIT_3 selects
        // pirate_skeleton_layer_3.png. A color of -1 is opaque white, so the clothes are drawn
        // untinted.
        coloredCutoutModelCopyLayerRender(
                this.layerModel,
                PIRATE_SKELETON_CLOTHES_LOCATION.get(pirateSkeletonRenderState.variant),
                poseStack,
                multiBufferSource,
                packedLight,
                pirateSkeletonRenderState,
                -1
        );

    }
}
