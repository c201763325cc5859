// Stand-in for Minecraft: renders a living entity with its model and layers (drawing does nothing here).
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>>
        extends EntityRenderer<T, S> implements RenderLayerParent<S, M> {
    protected M model;
    protected final ItemModelResolver itemModelResolver;
    protected final List<RenderLayer<S, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.itemModelResolver = context.getItemModelResolver();
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public final boolean addLayer(RenderLayer<S, M> layer) {
        return this.layers.add(layer);
    }

    @Override
    public M getModel() {
        return this.model;
    }

    public abstract ResourceLocation getTextureLocation(S renderState);

    protected void scale(S renderState, PoseStack poseStack) {
    }

    /** Turns the model to the body; a shaking one turns a few degrees one way, then the other, tick by tick. */
    protected void setupRotations(S renderState, PoseStack poseStack, float bodyRot, float scale) {
        if (this.isShaking(renderState)) {
            bodyRot += renderState.ageInTicks % 2.0F < 1.0F ? 4.0F : -4.0F;
        }
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - bodyRot));
    }

    /** Poses the model from the state and hands it, then each layer, the buffer of its render type (drawing does nothing here). */
    @Override
    public void render(S renderState, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Minecraft also flips the pose with a negative scale and shifts it down before drawing,
        // and uses hurt-flash overlay coordinates; this stub does neither.
        poseStack.pushPose();
        this.setupRotations(renderState, poseStack, renderState.bodyRot, renderState.scale);
        this.scale(renderState, poseStack);
        this.model.setupAnim(renderState);
        if (!renderState.isInvisible) {
            this.model.renderToBuffer(poseStack, bufferSource.getBuffer(this.model.renderType(this.getTextureLocation(renderState))), packedLight,
                    OverlayTexture.NO_OVERLAY);
        }
        for (RenderLayer<S, M> layer : this.layers) {
            layer.render(poseStack, bufferSource, packedLight, renderState, renderState.yRot, renderState.xRot);
        }
        poseStack.popPose();
    }

    protected float getWhiteOverlayProgress(S renderState) {
        return 0.0F;
    }

    /**
     * Always false here; Minecraft shakes a fully frozen entity.
     */
    protected boolean isShaking(S renderState) {
        return false;
    }

    protected float getFlipDegrees() {
        return 90.0F;
    }

    @Override
    public void extractRenderState(T entity, S renderState, float partialTick) {
        super.extractRenderState(entity, renderState, partialTick);
        // Minecraft interpolates body and head yaw by partialTick; here the current values are
        // used as they are.
        float headYaw = entity.getYHeadRot() - entity.yBodyRot;
        renderState.bodyRot = entity.yBodyRot;
        renderState.yRot = ((headYaw % 360.0F) + 540.0F) % 360.0F - 180.0F;
        renderState.xRot = entity.getXRot(partialTick);
        renderState.walkAnimationPos = entity.walkAnimation.position(partialTick);
        renderState.walkAnimationSpeed = entity.walkAnimation.speed(partialTick);
        renderState.scale = entity.getScale();
        renderState.isBaby = entity.isBaby();
        renderState.isInWater = entity.isInWater();
    }
}
