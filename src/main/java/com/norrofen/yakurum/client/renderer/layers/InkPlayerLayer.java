/*
 * Overlays an ink texture on a player's head, faded by the alpha that InkOverlayHandler reports
 * for that entity's id. Only the head part of the parent player model is drawn, using a
 * translucent render type so that a partial alpha blends with the face beneath.
 */
package com.norrofen.yakurum.client.renderer.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.norrofen.yakurum.utils.network.InkOverlayHandler;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.PlayerRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.ARGB;

import org.jetbrains.annotations.NotNull;

public class InkPlayerLayer extends RenderLayer<PlayerRenderState, PlayerModel> {
    private static final ResourceLocation INK_TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "yakurum", "textures/entity/player/ink_face_layer.png"
    );

    public InkPlayerLayer(RenderLayerParent<PlayerRenderState, PlayerModel> parent) {
        super(parent);
    }

    @Override
    public void render(
            @NotNull PoseStack poseStack,
            @NotNull MultiBufferSource multiBufferSource,
            int packedLight,
            @NotNull PlayerRenderState state,
            float limbSwing,
            float limbSwingAmount) {

        int entityId = state.id;
        // The alpha is looked up each frame, so the fade follows whatever the handler currently
        // holds for this player.
        float alpha = InkOverlayHandler.getAlphaFor(entityId);

        // At zero alpha the layer is skipped entirely, so no fully transparent pass is submitted.
        if (alpha > 0f) {
            VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.entityTranslucent(INK_TEXTURE));
            // Converts the 0 to 1 alpha to a byte by truncation: an alpha of 0.5 gives 127. White
            // RGB leaves the texture's colors unchanged.
            int alphaInt = (int) (255 * alpha);
            int color = ARGB.color(alphaInt, 255, 255, 255);
            // Uses the parent model's current head pose, so the ink follows head rotation.
            getParentModel().head.render(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY, color);
        }
    }
}
