/*
 * Draws a fishing hook owned by a player as a camera-facing textured square, plus a black line
 * curving from the hook back to the owner's hand. extractRenderState finds the hand position, from
 * the camera's near plane in first person and from the body yaw otherwise, and stores the
 * hand-minus-hook offset. render then samples a curve along that offset. shouldRender skips hooks
 * without a player owner, and those hooks get a zero offset.
 */
package com.norrofen.yakurum.client.renderer.renderers.items;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.norrofen.yakurum.entities.projectiles.AncestralFishingHook;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.FishingHookRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class AncestralFishingHookRenderer extends EntityRenderer<AncestralFishingHook, FishingHookRenderState> {
    private static final ResourceLocation ANCESTRAL_FISHING_HOOK_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/projectiles/ancestral_fishing_hook.png");
    private static final RenderType RENDER_TYPE = RenderType.entityCutout(ANCESTRAL_FISHING_HOOK_LOCATION);
    /**
     * The number of segments in the line. The loop below emits one more vertex than this.
     */
    private static final int LINE_SEGMENTS = 16;

    public AncestralFishingHookRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public boolean shouldRender(@NotNull AncestralFishingHook hook, @NotNull Frustum frustum, double camX, double camY, double camZ) {
        // Beyond the parent's checks, a hook is only drawn while it has a player owner.
        return super.shouldRender(hook, frustum, camX, camY, camZ) && hook.getPlayerOwner() != null;
    }

    @Override
    public void render(@NotNull FishingHookRenderState renderState, @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight) {
        poseStack.pushPose();
        // The pose is pushed twice. The inner pose carries the hook's half scale and its turn
        // toward the camera; popping it leaves the outer pose for the line, which is neither
        // scaled nor turned.
        poseStack.pushPose();
        poseStack.scale(0.5F, 0.5F, 0.5F);
        poseStack.mulPose(this.entityRenderDispatcher.cameraOrientation());
        PoseStack.Pose hookPose = poseStack.last();
        VertexConsumer hookConsumer = bufferSource.getBuffer(RENDER_TYPE);
        // The four corners of a unit square. A y of 0 maps to a v of 1, so the texture is drawn
        // upright.
        hookVertex(hookConsumer, hookPose, packedLight, 0.0F, 0, 0, 1);
        hookVertex(hookConsumer, hookPose, packedLight, 1.0F, 0, 1, 1);
        hookVertex(hookConsumer, hookPose, packedLight, 1.0F, 1, 1, 0);
        hookVertex(hookConsumer, hookPose, packedLight, 0.0F, 1, 0, 0);
        poseStack.popPose();

        float lineX = (float) renderState.lineOriginOffset.x;
        float lineY = (float) renderState.lineOriginOffset.y;
        float lineZ = (float) renderState.lineOriginOffset.z;
        VertexConsumer lineConsumer = bufferSource.getBuffer(RenderType.lineStrip());
        PoseStack.Pose linePose = poseStack.last();
        // Runs from 0 to 16 inclusive, giving 17 points on a line strip at t = segment / 16.
        for (int segment = 0; segment <= LINE_SEGMENTS; segment++) {
            lineVertex(lineX, lineY, lineZ, lineConsumer, linePose, (float) segment / LINE_SEGMENTS, (float) (segment + 1) / LINE_SEGMENTS);
        }
        poseStack.popPose();
        // The parent render runs only after both of this renderer's pushes have been popped.
        super.render(renderState, poseStack, bufferSource, packedLight);
    }

    /**
     * Subtracting 0.5 centres the square on the origin, so after the 0.5 scale it is half a block
     * wide. A colour of -1 has all bits set, which is opaque white, so the texture is not tinted.
     */
    private static void hookVertex(VertexConsumer consumer, PoseStack.Pose pose, int packedLight, float x, int y, int u, int v) {
        consumer.addVertex(pose, x - 0.5F, (float) y - 0.5F, 0.0F)
                .setColor(-1)
                .setUv((float) u, (float) v)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(packedLight)
                .setNormal(pose, 0.0F, 1.0F, 0.0F);
    }

    /**
     * Gives the point at parameter start along the offset. x and z grow linearly, while y follows
     * (t*t + t) / 2 so the line sags: t 0.5 gives 0.375 of lineY instead of 0.5. The 0.25 lift
     * makes up for the 0.25 subtracted from the hook position, so t 1 lands on the hand.
     */
    private static void lineVertex(float lineX, float lineY, float lineZ, VertexConsumer consumer, PoseStack.Pose pose, float start, float end) {
        float x = lineX * start;
        float y = lineY * (start * start + start) * 0.5F + 0.25F;
        float z = lineZ * start;
        // The normal is the direction from this point to the point at end, normalised by the
        // length computed below.
        float normalX = lineX * end - x;
        float normalY = lineY * (end * end + end) * 0.5F + 0.25F - y;
        float normalZ = lineZ * end - z;
        float length = Mth.sqrt(normalX * normalX + normalY * normalY + normalZ * normalZ);
        // -16777216 is 0xFF000000, which is opaque black.
        consumer.addVertex(pose, x, y, z).setColor(-16777216).setNormal(pose, normalX / length, normalY / length, normalZ / length);
    }

    private Vec3 getPlayerHandPos(Player player, float swing, float partialTick) {
        // side is +1 for a right main arm and -1 for a left one. It is flipped when the main hand
        // holds no fishing rod, so the line then leaves the other hand.
        int side = player.getMainArm() == HumanoidArm.RIGHT ? 1 : -1;
        if (!(player.getMainHandItem().getItem() instanceof FishingRodItem)) {
            side = -side;
        }

        // In first person for the local player, the hand is a point on the camera's near plane,
        // scaled by 960 / fov (about 13.7 at fov 70), turned by the swing and added to the eye
        // position.
        if (this.entityRenderDispatcher.options.getCameraType().isFirstPerson() && player == Minecraft.getInstance().player) {
            double fovScale = 960.0 / (double) this.entityRenderDispatcher.options.fov().get().intValue();
            Vec3 offset = this.entityRenderDispatcher.camera
                    .getNearPlane()
                    .getPointOnPlane((float) side * 0.525F, -0.1F)
                    .scale(fovScale)
                    .yRot(swing * 0.5F)
                    .xRot(-swing * 0.7F);
            return player.getEyePosition(partialTick).add(offset);
        } else {
            // In other views, the offset from the eye uses the interpolated body yaw in radians.
            // With yaw 0, scale 1 and side 1, the offset is (-0.35, -0.45, 0.8), lowered by
            // another 0.1875 when crouching.
            float bodyRot = Mth.lerp(partialTick, player.yBodyRotO, player.yBodyRot) * ((float) Math.PI / 180F);
            double sin = Mth.sin(bodyRot);
            double cos = Mth.cos(bodyRot);
            float scale = player.getScale();
            double sideOffset = (double) side * 0.35 * (double) scale;
            double forwardOffset = 0.8 * (double) scale;
            float crouchOffset = player.isCrouching() ? -0.1875F : 0.0F;
            return player.getEyePosition(partialTick).add(-cos * sideOffset - sin * forwardOffset, (double) crouchOffset - 0.45 * (double) scale, -sin * sideOffset + cos * forwardOffset);
        }
    }

    @Override
    public @NotNull FishingHookRenderState createRenderState() {
        return new FishingHookRenderState();
    }

    @Override
    public void extractRenderState(@NotNull AncestralFishingHook hook, @NotNull FishingHookRenderState renderState, float partialTick) {
        super.extractRenderState(hook, renderState, partialTick);
        Player player = hook.getPlayerOwner();
        if (player == null) {
            renderState.lineOriginOffset = Vec3.ZERO;
        } else {
            // swing is sin(sqrt(attackAnim) * pi), which is 0 at rest, 1 at an attackAnim of 0.25
            // and 0 again at 1.
            float swing = Mth.sin(Mth.sqrt(player.getAttackAnim(partialTick)) * (float) Math.PI);
            Vec3 handPos = this.getPlayerHandPos(player, swing, partialTick);
            // The offset is measured from 0.25 above the hook, the same lift that lineVertex adds
            // back.
            Vec3 hookPos = hook.getPosition(partialTick).add(0.0, 0.25, 0.0);
            renderState.lineOriginOffset = handPos.subtract(hookPos);
        }
    }

    @Override
    protected boolean affectedByCulling(@NotNull AncestralFishingHook hook) {
        // Returning false skips the frustum test in the parent's shouldRender, so the hook and its
        // line are still drawn when the hook is outside the view.
        return false;
    }
}
