/*
 * Draws a thrown entity as the item it supplies, spinning in the camera plane. extractRenderState
 * resolves the item model from the entity's item in the ground display context. render turns it to
 * face the camera and spins it about Z before drawing, then hands over to the base renderer.
 */
package com.norrofen.yakurum.client.renderer.renderers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.ThrownItemRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemDisplayContext;

import org.jetbrains.annotations.NotNull;

public class YThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T, ThrownItemRenderState> {
    /**
     * The item model resolver is taken from the context once, then reused on every extraction.
     */
    private final ItemModelResolver itemModelResolver;

    public YThrownItemRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemModelResolver = context.getItemModelResolver();
    }

    @Override
    public void render(@NotNull ThrownItemRenderState renderState, @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight) {
        poseStack.pushPose();
        // Applying the camera orientation makes the item face the viewer from any angle.
        poseStack.mulPose(this.entityRenderDispatcher.cameraOrientation());
        // The spin runs at 30 degrees per tick, so a full turn takes 12 ticks; ageInTicks carries
        // the partial tick, so the spin stays smooth between ticks.
        poseStack.mulPose(Axis.ZP.rotationDegrees(renderState.ageInTicks * 30.0F));
        renderState.item.render(poseStack, bufferSource, packedLight, OverlayTexture.NO_OVERLAY);
        poseStack.popPose();
        // popPose runs before super.render, so the billboard and spin do not affect anything the
        // base renderer draws.
        super.render(renderState, poseStack, bufferSource, packedLight);
    }

    @Override
    public @NotNull ThrownItemRenderState createRenderState() {
        return new ThrownItemRenderState();
    }

    @Override
    public void extractRenderState(@NotNull T entity, @NotNull ThrownItemRenderState renderState, float partialTick) {
        super.extractRenderState(entity, renderState, partialTick);
        // The item state is refilled from the entity's current item each frame, so a change of
        // item shows on the next frame.
        this.itemModelResolver.updateForNonLiving(renderState.item, entity.getItem(), ItemDisplayContext.GROUND, entity);
    }
}
