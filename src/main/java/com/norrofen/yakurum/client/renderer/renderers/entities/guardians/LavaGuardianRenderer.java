/*
 * Renders the lava guardian with the vanilla guardian model and holds the beam code that the other
 * guardian renderers share. extractGuardianState copies spike, tail, eye, look and attack data
 * from the entity into a GuardianRenderState. renderBeam later reads only that state to draw a
 * spinning beam from the eye to the target, made of two crossing quads and an end cap. getPosition
 * interpolates an entity's position between ticks to find where the beam ends. The class is
 * abstract and defines no texture of its own.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities.guardians;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.norrofen.yakurum.entities.guardians.LavaGuardian;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.GuardianModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.GuardianRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public abstract class LavaGuardianRenderer extends MobRenderer<LavaGuardian, GuardianRenderState, GuardianModel> {
    private static final ResourceLocation GUARDIAN_BEAM_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/guardian_beam.png");
    /**
     * A cutout render type without face culling, so the beam quads are visible from both sides.
     */
    private static final RenderType BEAM_RENDER_TYPE = RenderType.entityCutoutNoCull(GUARDIAN_BEAM_LOCATION);

    public LavaGuardianRenderer(EntityRendererProvider.Context context) {
        super(context, new GuardianModel(context.bakeLayer(ModelLayers.GUARDIAN)), 0.5F);
    }

    @Override
    public void render(@NotNull GuardianRenderState renderState, @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight) {
        super.render(renderState, poseStack, bufferSource, packedLight);
        // The beam is drawn after the body in the same call. renderBeam pushes and pops its own
        // pose.
        renderBeam(renderState, poseStack, bufferSource);
    }

    @Override
    public @NotNull GuardianRenderState createRenderState() {
        return new GuardianRenderState();
    }

    @Override
    public void extractRenderState(@NotNull LavaGuardian lavaGuardian, @NotNull GuardianRenderState renderState, float partialTick) {
        super.extractRenderState(lavaGuardian, renderState, partialTick);
        // Guardian-specific fields are filled in after the parent has filled the common
        // living-entity fields.
        extractGuardianState(lavaGuardian, renderState, partialTick);
    }

    /**
     * Package-private so the wither guardian renderer can reuse the same extraction. Both callers
     * run the parent extraction first, which supplies the eyeHeight that renderBeam reads.
     */
    static void extractGuardianState(LavaGuardian lavaGuardian, GuardianRenderState renderState, float partialTick) {
        renderState.spikesAnimation = lavaGuardian.getSpikesAnimation(partialTick);
        renderState.tailAnimation = lavaGuardian.getTailAnimation(partialTick);
        renderState.eyePosition = lavaGuardian.getEyePosition(partialTick);
        LivingEntity target = lavaGuardian.getActiveAttackTarget();
        // Without a target the eye tracks the camera entity, and with neither, the look fields are
        // set to null.
        Entity lookAt = target != null ? target : Minecraft.getInstance().getCameraEntity();
        if (lookAt != null) {
            renderState.lookDirection = lavaGuardian.getViewVector(partialTick);
            renderState.lookAtPosition = lookAt.getEyePosition(partialTick);
        } else {
            renderState.lookDirection = null;
            renderState.lookAtPosition = null;
        }

        // Attack fields are only written when there is a target. Otherwise the null target
        // position is what turns the beam off.
        if (target != null) {
            renderState.attackScale = lavaGuardian.getAttackAnimationScale(partialTick);
            renderState.attackTime = lavaGuardian.getClientSideAttackTime() + partialTick;
            renderState.attackTargetPosition = getPosition(target, (double) target.getBbHeight() * 0.5, partialTick);
        } else {
            renderState.attackTargetPosition = null;
        }
    }

    /**
     * Interpolates from the previous tick's position to the current one and adds yOffset to y.
     * With partialTick 0.25, xOld 10 and x 14, x comes out as 11.
     */
    public static Vec3 getPosition(LivingEntity entity, double yOffset, float partialTick) {
        double x = Mth.lerp(partialTick, entity.xOld, entity.getX());
        double y = Mth.lerp(partialTick, entity.yOld, entity.getY()) + yOffset;
        double z = Mth.lerp(partialTick, entity.zOld, entity.getZ());
        return new Vec3(x, y, z);
    }

    public static void renderBeam(GuardianRenderState renderState, PoseStack poseStack, MultiBufferSource bufferSource) {
        Vec3 targetPosition = renderState.attackTargetPosition;
        // With no target position, nothing is drawn and the pose stack is left untouched.
        if (targetPosition == null) {
            return;
        }

        poseStack.pushPose();
        // Raises the origin to eye height so that it lines up with eyePosition, the point the beam
        // direction is measured from.
        poseStack.translate(0.0F, renderState.eyeHeight, 0.0F);
        Vec3 beam = targetPosition.subtract(renderState.eyePosition);
        // The length is the eye-to-target distance plus one block. The direction is normalised
        // only after the length has been taken.
        float length = (float) (beam.length() + 1.0);
        beam = beam.normalize();
        float xRot = (float) Math.acos(beam.y);
        // xRot tilts the beam away from straight up by the angle whose cosine is the beam's y, and
        // yRot turns it toward the beam's horizontal heading. A level beam along +X, (1,0,0),
        // gives xRot 90 degrees and yRot 90 degrees.
        float yRot = ((float) Math.PI / 2F) - (float) Math.atan2(beam.z, beam.x);
        poseStack.mulPose(Axis.YP.rotationDegrees(yRot * (180F / (float) Math.PI)));
        poseStack.mulPose(Axis.XP.rotationDegrees(xRot * (180F / (float) Math.PI)));

        // The spin angle, in radians, decreases by 0.075 per tick of attack time, so at attackTime
        // 20 the beam is turned by -1.5.
        float spin = renderState.attackTime * 0.05F * -1.5F;
        float colorScale = renderState.attackScale * renderState.attackScale;
        // The colour follows the square of attackScale, going from (64, 32, 128) at 0 to (255,
        // 223, 64) at 1.
        int red = 64 + (int) (colorScale * 191.0F);
        int green = 32 + (int) (colorScale * 191.0F);
        int blue = 128 - (int) (colorScale * 64.0F);
        float innerRadius = 0.2F;
        float outerRadius = 0.282F;
        // Multiplication binds before modulo, so minV is -1 plus the fractional part of half the
        // attack time, which scrolls the texture along the beam. maxV repeats the texture 2.5
        // times per block of length.
        float minV = -1.0F + renderState.attackTime * 0.5F % 1.0F;
        float maxV = length * 2.5F + minV;
        // The cap switches between the 0.5 and 0 halves of the texture on each whole tick of
        // attack time.
        float capV = Mth.floor(renderState.attackTime) % 2 == 0 ? 0.5F : 0.0F;

        VertexConsumer consumer = bufferSource.getBuffer(BEAM_RENDER_TYPE);
        PoseStack.Pose pose = poseStack.last();
        // The first eight vertices form two crossing quads of radius 0.2 that run from y 0 to the
        // beam length. Each quad joins opposite points of the circle and uses u from 0 to 0.4999.
        beamVertex(consumer, pose, Mth.cos(spin + (float) Math.PI) * innerRadius, length, Mth.sin(spin + (float) Math.PI) * innerRadius, red, green, blue, 0.4999F, maxV);
        beamVertex(consumer, pose, Mth.cos(spin + (float) Math.PI) * innerRadius, 0.0F, Mth.sin(spin + (float) Math.PI) * innerRadius, red, green, blue, 0.4999F, minV);
        beamVertex(consumer, pose, Mth.cos(spin) * innerRadius, 0.0F, Mth.sin(spin) * innerRadius, red, green, blue, 0.0F, minV);
        beamVertex(consumer, pose, Mth.cos(spin) * innerRadius, length, Mth.sin(spin) * innerRadius, red, green, blue, 0.0F, maxV);
        beamVertex(consumer, pose, Mth.cos(spin + (float) Math.PI / 2F) * innerRadius, length, Mth.sin(spin + (float) Math.PI / 2F) * innerRadius, red, green, blue, 0.4999F, maxV);
        beamVertex(consumer, pose, Mth.cos(spin + (float) Math.PI / 2F) * innerRadius, 0.0F, Mth.sin(spin + (float) Math.PI / 2F) * innerRadius, red, green, blue, 0.4999F, minV);
        beamVertex(consumer, pose, Mth.cos(spin + (float) Math.PI * 1.5F) * innerRadius, 0.0F, Mth.sin(spin + (float) Math.PI * 1.5F) * innerRadius, red, green, blue, 0.0F, minV);
        beamVertex(consumer, pose, Mth.cos(spin + (float) Math.PI * 1.5F) * innerRadius, length, Mth.sin(spin + (float) Math.PI * 1.5F) * innerRadius, red, green, blue, 0.0F, maxV);
        // The last four vertices form a square cap at the far end, with radius 0.282 and turned 45
        // degrees from the side quads, and use the right half of the texture.
        beamVertex(consumer, pose, Mth.cos(spin + (float) Math.PI * 0.75F) * outerRadius, length, Mth.sin(spin + (float) Math.PI * 0.75F) * outerRadius, red, green, blue, 0.5F, capV + 0.5F);
        beamVertex(consumer, pose, Mth.cos(spin + (float) Math.PI * 0.25F) * outerRadius, length, Mth.sin(spin + (float) Math.PI * 0.25F) * outerRadius, red, green, blue, 1.0F, capV + 0.5F);
        beamVertex(consumer, pose, Mth.cos(spin + (float) Math.PI * 1.75F) * outerRadius, length, Mth.sin(spin + (float) Math.PI * 1.75F) * outerRadius, red, green, blue, 1.0F, capV);
        beamVertex(consumer, pose, Mth.cos(spin + (float) Math.PI * 1.25F) * outerRadius, length, Mth.sin(spin + (float) Math.PI * 1.25F) * outerRadius, red, green, blue, 0.5F, capV);
        poseStack.popPose();
    }

    /**
     * Every beam vertex is fully opaque, uses full-brightness packed light whatever the world
     * light is, and has an upward normal.
     */
    private static void beamVertex(VertexConsumer consumer, PoseStack.Pose pose, float x, float y, float z, int red, int green, int blue, float u, float v) {
        consumer.addVertex(pose, x, y, z)
                .setColor(red, green, blue, 255)
                .setUv(u, v)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(0xF000F0)
                .setNormal(pose, 0.0F, 1.0F, 0.0F);
    }
}
