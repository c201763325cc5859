/*
 * Draws a helmet on the damp entity using a separate DampModel baked from the armor layer location
 * and textured with DAMP_LAYER. On each frame it poses that model from the render state, then
 * offsets and enlarges it inside a pushed pose so that the change stays local to this layer.
 */
package com.norrofen.yakurum.client.renderer.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norrofen.yakurum.client.renderer.models.DampModel;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class DampHelmet extends RenderLayer<LivingEntityRenderState, DampModel> {
    public static final ResourceLocation DAMP_LAYER = ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/damp/damp_helmet.png");

    /**
     * The helmet's own model, independent of the parent's, so it must be animated here before
     * drawing.
     */
    private final DampModel layerModel;

    public DampHelmet(RenderLayerParent<LivingEntityRenderState, DampModel> parent, EntityModelSet entityModelSet) {
        super(parent);
        this.layerModel = new DampModel(entityModelSet.bakeLayer(DampModel.LAYER_LOCATION_ARMOR));
    }

    @Override
    public void render(@NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight, @NotNull LivingEntityRenderState renderState, float yRot, float xRot) {
        // Without this step the helmet model would keep its rest pose while the parent's body
        // moves.
        layerModel.setupAnim(renderState);
        poseStack.pushPose();
        // A shift of -0.04 on y and a scale of 1.2 on every axis make the helmet enclose the head
        // instead of matching it exactly.
        poseStack.translate(0, -0.04, 0);
        poseStack.scale(1.2f, 1.2f, 1.2f);
        this.renderColoredCutoutModel(this.layerModel, DAMP_LAYER, poseStack, bufferSource, packedLight, renderState, -1);
        // Undoes the translate and scale so that later layers draw with the unchanged pose; every
        // push needs a matching pop.
        poseStack.popPose();
    }
}
