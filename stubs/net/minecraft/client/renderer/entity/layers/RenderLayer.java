// Stand-in for Minecraft: an extra layer drawn over an entity's model (drawing does nothing here).
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public abstract class RenderLayer<S extends EntityRenderState, M extends EntityModel<? super S>> {
    private final RenderLayerParent<S, M> renderer;

    public RenderLayer(RenderLayerParent<S, M> renderer) {
        this.renderer = renderer;
    }

    protected static <S extends LivingEntityRenderState> void coloredCutoutModelCopyLayerRender(EntityModel<S> model, ResourceLocation texture,
            PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, S renderState, int color) {
        if (!renderState.isInvisible) {
            model.setupAnim(renderState);
            renderColoredCutoutModel(model, texture, poseStack, bufferSource, packedLight, renderState, color);
        }
    }

    protected static <S extends LivingEntityRenderState> void renderColoredCutoutModel(EntityModel<S> model, ResourceLocation texture,
            PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, S renderState, int color) {
        // Minecraft uses an entity cutout no-cull render type and the entity's hurt overlay here;
        // this stub takes the model's render type and no overlay.
        model.renderToBuffer(poseStack, bufferSource.getBuffer(model.renderType(texture)), packedLight, OverlayTexture.NO_OVERLAY, color);
    }

    public M getParentModel() {
        return this.renderer.getModel();
    }

    public abstract void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, S renderState, float yRot, float xRot);
}
