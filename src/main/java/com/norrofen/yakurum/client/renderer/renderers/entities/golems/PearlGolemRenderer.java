package com.norrofen.yakurum.client.renderer.renderers.entities.golems;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.norrofen.yakurum.client.renderer.layers.PearlGolemCrackinessLayer;
import com.norrofen.yakurum.client.renderer.models.golems.PearlGolemModel;
import com.norrofen.yakurum.client.renderer.states.YakurumGolemRenderState;
import com.norrofen.yakurum.entities.golems.PearlGolem;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * Draws the pearl golem with its own model and texture, plus a crackiness layer that has this
 * renderer as its parent. Per frame, extractRenderState copies the inherited living-entity data
 * and then the golem's aggression flag and crackiness into a reused golem state. The model and
 * layer render from that state. setupRotations adds a walk-driven Z roll of up to 6.5 degrees on
 * top of the normal body rotation.
 */
public class PearlGolemRenderer extends MobRenderer<PearlGolem, YakurumGolemRenderState, PearlGolemModel> {

    private static final ResourceLocation PEARL_GOLEM_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/pearl_golem/pearl_golem.png");

    public PearlGolemRenderer(EntityRendererProvider.Context context) {
        // The shadow radius is 0.7 blocks.
        super(context, new PearlGolemModel(context.bakeLayer(PearlGolemModel.LAYER_LOCATION)), 0.7F);
        this.addLayer(new PearlGolemCrackinessLayer(this));
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull YakurumGolemRenderState renderState) {
        return PEARL_GOLEM_LOCATION;
    }

    @Override
    public @NotNull YakurumGolemRenderState createRenderState() {
        return new YakurumGolemRenderState();
    }

    @Override
    public void extractRenderState(@NotNull PearlGolem pearlGolem, @NotNull YakurumGolemRenderState reusedState, float partialTick) {
        // Call super before setting the golem fields. Both fields are reassigned on every call
        // because the same state instance is reused.
        super.extractRenderState(pearlGolem, reusedState, partialTick);
        reusedState.isAggressive = pearlGolem.isAggressive();
        reusedState.crackiness = pearlGolem.getCrackiness();
    }

    @Override
    protected void setupRotations(@NotNull YakurumGolemRenderState renderState, @NotNull PoseStack poseStack, float bodyRot, float scale) {
        super.setupRotations(renderState, poseStack, bodyRot, scale);
        // Skips the sway when walk speed is under 0.01, leaving the idle pose unrolled.
        if (!(renderState.walkAnimationSpeed < 0.01)) {
            float walkPos = renderState.walkAnimationPos + 6.0F;
            // Triangle wave: walkPos 6.5 gives a remainder of 6.5, so |0| - 3.25 = -3.25 and sway
            // is -1, a roll of -6.5 degrees. At walkPos 13 the remainder is 0, so sway is +1, a
            // roll of +6.5 degrees.
            float sway = (Math.abs(walkPos % 13.0F - 6.5F) - 3.25F) / 3.25F;
            poseStack.mulPose(Axis.ZP.rotationDegrees(6.5F * sway));
        }

    }

}
