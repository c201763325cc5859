/*
 * Draws the creeper guardian, a guardian-shaped mob that swells and flashes white like a creeper,
 * has a powered layer and fires the same beam as the lava guardian. extractRenderState copies the
 * swelling, look and attack data from the entity into a CreeperGuardianRenderState. scale and
 * getWhiteOverlayProgress read the swelling from that state. render draws the body and then passes
 * the same state to LavaGuardianRenderer.renderBeam, which reads the attack fields.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities.guardians;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norrofen.yakurum.client.renderer.layers.CreeperGuardianPowerLayer;
import com.norrofen.yakurum.client.renderer.models.CreeperGuardianModel;
import com.norrofen.yakurum.client.renderer.states.CreeperGuardianRenderState;
import com.norrofen.yakurum.entities.guardians.CreeperGuardian;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class CreeperGuardianRenderer extends MobRenderer<CreeperGuardian, CreeperGuardianRenderState, CreeperGuardianModel> {
    private static final ResourceLocation CREEPER_GUARDIAN_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/creeper_guardian/creeper_guardian.png");

    public CreeperGuardianRenderer(EntityRendererProvider.Context context) {
        // Uses the vanilla guardian model layer, with a shadow radius of 0.5.
        super(context, new CreeperGuardianModel(context.bakeLayer(ModelLayers.GUARDIAN)), 0.5F);
        this.addLayer(new CreeperGuardianPowerLayer(this, context.getModelSet()));
    }

    @Override
    protected void scale(@NotNull CreeperGuardianRenderState renderState, @NotNull PoseStack poseStack) {
        float swelling = renderState.swelling;
        // The wobble is computed from the raw, unclamped swelling. It is a fast sine whose
        // amplitude grows with swelling, reaching 1 percent at a swelling of 1.
        float wobble = 1.0F + Mth.sin(swelling * 100.0F) * swelling * 0.01F;
        swelling = Mth.clamp(swelling, 0.0F, 1.0F);
        // Squaring twice raises the clamped swelling to the fourth power, so the size stays close
        // to normal until late: 0.5 becomes 0.0625.
        swelling *= swelling;
        swelling *= swelling;
        float horizontal = (1.0F + swelling * 0.4F) * wobble;
        // Width grows by up to 40 percent and height by up to 10 percent, and dividing by the
        // wobble makes height shrink as width grows. At swelling 0.5, wobble is about 0.9987,
        // horizontal about 1.0237 and vertical about 1.0076.
        float vertical = (1.0F + swelling * 0.1F) / wobble;
        poseStack.scale(horizontal, vertical, horizontal);
    }

    @Override
    protected float getWhiteOverlayProgress(@NotNull CreeperGuardianRenderState renderState) {
        float swelling = renderState.swelling;
        // The flash changes in steps of 0.1 swelling. An even tenth gives no white, and an odd
        // tenth gives the swelling clamped to at least 0.5, so 0.35 yields 0.5 and 0.45 yields 0.
        return (int) (swelling * 10.0F) % 2 == 0 ? 0.0F : Mth.clamp(swelling, 0.5F, 1.0F);
    }

    @Override
    public void render(@NotNull CreeperGuardianRenderState renderState, @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight) {
        super.render(renderState, poseStack, bufferSource, packedLight);
        // The beam is drawn after the body in a pose it pushes itself, and only when the state
        // holds an attack target position.
        LavaGuardianRenderer.renderBeam(renderState, poseStack, bufferSource);
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull CreeperGuardianRenderState renderState) {
        return CREEPER_GUARDIAN_LOCATION;
    }

    @Override
    public @NotNull CreeperGuardianRenderState createRenderState() {
        return new CreeperGuardianRenderState();
    }

    @Override
    public void extractRenderState(@NotNull CreeperGuardian creeperGuardian, @NotNull CreeperGuardianRenderState renderState, float partialTick) {
        super.extractRenderState(creeperGuardian, renderState, partialTick);
        renderState.spikesAnimation = creeperGuardian.getSpikesAnimation(partialTick);
        renderState.tailAnimation = creeperGuardian.getTailAnimation(partialTick);
        renderState.eyePosition = creeperGuardian.getEyePosition(partialTick);
        LivingEntity target = creeperGuardian.getActiveAttackTarget();
        // Without an attack target, the guardian's eye follows the camera entity. If the camera
        // entity is also null, both look fields are cleared.
        Entity lookAt = target != null ? target : Minecraft.getInstance().getCameraEntity();
        if (lookAt != null) {
            renderState.lookDirection = creeperGuardian.getViewVector(partialTick);
            renderState.lookAtPosition = lookAt.getEyePosition(partialTick);
        } else {
            renderState.lookDirection = null;
            renderState.lookAtPosition = null;
        }

        // Attack fields are written only when there is a target. A null target position is what
        // makes renderBeam skip the beam.
        if (target != null) {
            renderState.attackScale = creeperGuardian.getAttackAnimationScale(partialTick);
            renderState.attackTime = creeperGuardian.getClientSideAttackTime() + partialTick;
            // The beam aims at the target's interpolated position, raised by half the target's
            // bounding-box height.
            renderState.attackTargetPosition = LavaGuardianRenderer.getPosition(target, (double) target.getBbHeight() * 0.5, partialTick);
        } else {
            renderState.attackTargetPosition = null;
        }

        renderState.swelling = creeperGuardian.getSwelling(partialTick);
        renderState.isPowered = creeperGuardian.isPowered();
    }
}
