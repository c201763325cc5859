// Stand-in for Minecraft: turns an entity into a render state and draws it (drawing does nothing here).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    protected final EntityRenderDispatcher entityRenderDispatcher;
    protected float shadowRadius;

    protected EntityRenderer(EntityRendererProvider.Context context) {
        this.entityRenderDispatcher = context.getEntityRenderDispatcher();
    }

    public boolean shouldRender(T entity, Frustum frustum, double camX, double camY, double camZ) {
        return !this.affectedByCulling(entity) || frustum.isVisible(entity.getBoundingBox());
    }

    protected boolean affectedByCulling(T entity) {
        return true;
    }

    public Vec3 getRenderOffset(S renderState) {
        return Vec3.ZERO;
    }

    /**
     * Nothing is drawn here; Minecraft's base renderer draws the name tag when the render state
     * has one.
     */
    public void render(S renderState, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
    }

    public abstract S createRenderState();

    public final S createRenderState(T entity, float partialTick) {
        S renderState = this.createRenderState();
        this.extractRenderState(entity, renderState, partialTick);
        return renderState;
    }

    public void extractRenderState(T entity, S renderState, float partialTick) {
        // Only four fields are filled here; Minecraft also fills position, entity type, name tag,
        // distance to the camera and more.
        renderState.ageInTicks = entity.tickCount + partialTick;
        renderState.boundingBoxHeight = entity.getBbHeight();
        renderState.eyeHeight = entity.getEyeHeight();
        renderState.isInvisible = entity.isInvisible();
    }
}
