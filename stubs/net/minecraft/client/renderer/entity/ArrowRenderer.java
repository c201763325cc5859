// Stand-in for Minecraft: renders an arrow.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.state.ArrowRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.AbstractArrow;

public abstract class ArrowRenderer<T extends AbstractArrow, S extends ArrowRenderState> extends EntityRenderer<T, S> {
    public ArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    protected abstract ResourceLocation getTextureLocation(S renderState);

    @Override
    public void render(S renderState, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Only the buffer is fetched and nothing is drawn, unlike Minecraft, which draws the arrow
        // model turned by the render state.
        bufferSource.getBuffer(RenderType.entityCutout(this.getTextureLocation(renderState)));
    }

    @Override
    public void extractRenderState(T arrow, S renderState, float partialTick) {
        super.extractRenderState(arrow, renderState, partialTick);
        renderState.xRot = arrow.getXRot(partialTick);
        renderState.yRot = arrow.getYRot(partialTick);
    }
}
