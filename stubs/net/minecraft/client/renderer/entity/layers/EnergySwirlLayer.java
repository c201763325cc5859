// Stand-in for Minecraft: the swirling energy drawn around a powered entity.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public abstract class EnergySwirlLayer<S extends EntityRenderState, M extends EntityModel<S>> extends RenderLayer<S, M> {
    public EnergySwirlLayer(RenderLayerParent<S, M> renderer) {
        super(renderer);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, S renderState, float yRot, float xRot) {
        if (this.isPowered(renderState)) {
            M model = this.model();
            model.setupAnim(renderState);
            // Minecraft uses a scrolling energy-swirl render type shifted by xOffset; this stub
            // skips xOffset and uses the model's render type.
            model.renderToBuffer(poseStack, bufferSource.getBuffer(model.renderType(this.getTextureLocation())), packedLight, OverlayTexture.NO_OVERLAY);
        }
    }

    protected abstract boolean isPowered(S renderState);

    protected abstract float xOffset(float tickCount);

    protected abstract ResourceLocation getTextureLocation();

    protected abstract M model();
}
