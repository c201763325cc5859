/*
 * Renders the coral golem with CoralGolemModel, a crackiness overlay layer and a fixed texture.
 * Each frame, extractRenderState copies crackiness and a smoothed attack countdown into the
 * CoralGolemRenderState, which the model uses to raise its arms. setupRotations rocks the body
 * from side to side while the golem walks.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities.golems;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.norrofen.yakurum.client.renderer.layers.CoralGolemCrackinessLayer;
import com.norrofen.yakurum.client.renderer.models.golems.CoralGolemModel;
import com.norrofen.yakurum.client.renderer.states.CoralGolemRenderState;
import com.norrofen.yakurum.entities.golems.CoralGolem;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class CoralGolemRenderer extends MobRenderer<CoralGolem, CoralGolemRenderState, CoralGolemModel> {

    private static final ResourceLocation CORAL_GOLEM_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/coral_golem/coral_golem.png");

    public CoralGolemRenderer(EntityRendererProvider.Context context) {
        // 0.7 is the shadow radius.
        super(context, new CoralGolemModel(context.bakeLayer(CoralGolemModel.LAYER_LOCATION)), 0.7F);
        // The crackiness layer is handed this renderer as its parent, so it draws over the same
        // model.
        this.addLayer(new CoralGolemCrackinessLayer(this));
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull CoralGolemRenderState renderState) {
        return CORAL_GOLEM_LOCATION;
    }

    @Override
    public @NotNull CoralGolemRenderState createRenderState() {
        return new CoralGolemRenderState();
    }

    @Override
    public void extractRenderState(@NotNull CoralGolem coralGolem, @NotNull CoralGolemRenderState reusedState, float partialTick) {
        super.extractRenderState(coralGolem, reusedState, partialTick);
        reusedState.crackiness = coralGolem.getCrackiness();
        // Subtracting partialTick smooths the countdown between ticks: an attack tick of 7 at
        // partialTick 0.4 gives 6.6. A tick of 0 or less gives 0, which makes the model fall back
        // to its walking arm swing.
        reusedState.attackTicksRemaining = coralGolem.getAttackAnimationTick() > 0 ? coralGolem.getAttackAnimationTick() - partialTick : 0.0F;
    }

    @Override
    protected void setupRotations(@NotNull CoralGolemRenderState renderState, @NotNull PoseStack poseStack, float bodyRot, float scale) {
        super.setupRotations(renderState, poseStack, bodyRot, scale);
        // A walk speed below 0.01 skips the sway, so a standing golem stays upright.
        if (!(renderState.walkAnimationSpeed < 0.01)) {
            float walkPos = renderState.walkAnimationPos + 6.0F;
            // Taking the absolute value of walkPos % 13 - 6.5 gives a triangle wave from 6.5 down
            // to 0 and back over 13 units of walk; shifting by 3.25 and dividing by 3.25 maps it
            // to 1 through -1, so the roll swings between +6.5 and -6.5 degrees. E.g.
            // walkAnimationPos 0 gives walkPos 6, |6 - 6.5| = 0.5, sway (0.5 - 3.25) / 3.25 ≈
            // -0.846, about -5.5 degrees.
            float sway = (Math.abs(walkPos % 13.0F - 6.5F) - 3.25F) / 3.25F;
            poseStack.mulPose(Axis.ZP.rotationDegrees(6.5F * sway));
        }

    }

}
