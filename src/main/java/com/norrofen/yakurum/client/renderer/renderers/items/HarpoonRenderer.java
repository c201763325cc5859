/*
 * Renders a thrown harpoon entity by drawing the harpoon model turned to face along its flight.
 * extractRenderState copies the interpolated yaw and pitch into a trident render state. render
 * rotates the pose by those angles and then draws the model with its texture and no damage
 * overlay.
 */
package com.norrofen.yakurum.client.renderer.renderers.items;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.norrofen.yakurum.client.renderer.models.HarpoonModel;
import com.norrofen.yakurum.entities.projectiles.ThrownHarpoon;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.ThrownTridentRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;

import org.jetbrains.annotations.NotNull;

public class HarpoonRenderer extends EntityRenderer<ThrownHarpoon, ThrownTridentRenderState> {
    private final HarpoonModel model;

    public HarpoonRenderer(EntityRendererProvider.Context context) {
        super(context);
        // The model is baked once per renderer, from the model class's own layer.
        this.model = new HarpoonModel(context.bakeLayer(HarpoonModel.LAYER_LOCATION));
    }

    @Override
    public void render(@NotNull ThrownTridentRenderState renderState, @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight) {
        poseStack.pushPose();
        // Rotates by yaw minus 90 about Y, then by pitch plus 90 about Z. The pose is popped
        // before the parent render, so the rotation applies only to the model.
        poseStack.mulPose(Axis.YP.rotationDegrees(renderState.yRot - 90.0F));
        poseStack.mulPose(Axis.ZP.rotationDegrees(renderState.xRot + 90.0F));
        VertexConsumer vertexConsumer = bufferSource.getBuffer(this.model.renderType(HarpoonModel.TEXTURE));
        this.model.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);
        poseStack.popPose();
        super.render(renderState, poseStack, bufferSource, packedLight);
    }

    @Override
    public @NotNull ThrownTridentRenderState createRenderState() {
        return new ThrownTridentRenderState();
    }

    @Override
    public void extractRenderState(@NotNull ThrownHarpoon harpoon, @NotNull ThrownTridentRenderState renderState, float partialTick) {
        super.extractRenderState(harpoon, renderState, partialTick);
        // Both angles are interpolated by partialTick, so the harpoon turns smoothly between
        // ticks.
        renderState.yRot = harpoon.getYRot(partialTick);
        renderState.xRot = harpoon.getXRot(partialTick);
    }
}
