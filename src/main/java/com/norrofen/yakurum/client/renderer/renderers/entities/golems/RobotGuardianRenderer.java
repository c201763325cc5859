/*
 * Renders the robot guardian with the vanilla guardian model and its own texture, then draws an
 * attack beam through LavaGuardianRenderer.renderBeam. extractRenderState fills the guardian state
 * with spike, tail and eye values and a look direction toward the attack target, or else toward
 * the camera entity. Beam target data is filled in only while a target exists, and render then
 * passes the filled state to the beam call.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities.golems;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norrofen.yakurum.client.renderer.renderers.entities.guardians.LavaGuardianRenderer;
import com.norrofen.yakurum.entities.golems.RobotGuardian;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.GuardianModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.GuardianRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class RobotGuardianRenderer extends MobRenderer<RobotGuardian, GuardianRenderState, GuardianModel> {
    private static final ResourceLocation ROBOT_GUARDIAN_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/robot_guardian.png");

    public RobotGuardianRenderer(EntityRendererProvider.Context context) {
        // The body reuses the baked vanilla guardian layer, and 0.5 is the shadow radius.
        super(context, new GuardianModel(context.bakeLayer(ModelLayers.GUARDIAN)), 0.5F);
    }

    @Override
    public void render(@NotNull GuardianRenderState renderState, @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight) {
        super.render(renderState, poseStack, bufferSource, packedLight);
        // The beam is drawn after the body, in the same pose stack and buffers, from the state
        // filled by extractRenderState.
        LavaGuardianRenderer.renderBeam(renderState, poseStack, bufferSource);
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull GuardianRenderState renderState) {
        return ROBOT_GUARDIAN_LOCATION;
    }

    @Override
    public @NotNull GuardianRenderState createRenderState() {
        return new GuardianRenderState();
    }

    @Override
    public void extractRenderState(@NotNull RobotGuardian robotGuardian, @NotNull GuardianRenderState renderState, float partialTick) {
        super.extractRenderState(robotGuardian, renderState, partialTick);
        renderState.spikesAnimation = robotGuardian.getSpikesAnimation(partialTick);
        renderState.tailAnimation = robotGuardian.getTailAnimation(partialTick);
        renderState.eyePosition = robotGuardian.getEyePosition(partialTick);
        LivingEntity target = robotGuardian.getActiveAttackTarget();
        // With no attack target, the eyes track the camera entity instead.
        Entity lookAt = target != null ? target : Minecraft.getInstance().getCameraEntity();
        if (lookAt != null) {
            renderState.lookDirection = robotGuardian.getViewVector(partialTick);
            renderState.lookAtPosition = lookAt.getEyePosition(partialTick);
        } else {
            // Clearing both fields keeps values from an earlier extraction from lingering in the
            // state when there is nothing to look at.
            renderState.lookDirection = null;
            renderState.lookAtPosition = null;
        }

        if (target != null) {
            renderState.attackScale = robotGuardian.getAttackAnimationScale(partialTick);
            // Adding partialTick to the client-side attack timer gives smooth progress between
            // ticks.
            renderState.attackTime = robotGuardian.getClientSideAttackTime() + partialTick;
            // Half the target's bounding-box height is passed as the vertical offset, so the
            // target position is taken partway up the target's body.
            renderState.attackTargetPosition = LavaGuardianRenderer.getPosition(target, (double) target.getBbHeight() * 0.5, partialTick);
        } else {
            // Without a target, the target position is cleared.
            renderState.attackTargetPosition = null;
        }
    }
}
