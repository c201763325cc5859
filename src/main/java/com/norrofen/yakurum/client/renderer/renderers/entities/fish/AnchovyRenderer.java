/*
 * Draws the anchovy mob with its own model and texture at three-quarter size. Each frame the
 * engine gets a plain living-entity render state from createRenderState and scales the pose stack.
 * setupRotations then adds a small side-to-side yaw wobble on top of the standard body rotation.
 * When the state says the fish is out of water, the body is also shifted and rolled onto its side.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities.fish;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.norrofen.yakurum.client.renderer.models.AnchovyModel;
import com.norrofen.yakurum.entities.fish.Anchovy;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class AnchovyRenderer extends MobRenderer<Anchovy, LivingEntityRenderState, AnchovyModel> {

    public static final ResourceLocation ANCHOVY_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum",
            "textures/entity/fish/anchovy.png");

    public AnchovyRenderer(EntityRendererProvider.Context context) {
        // The last argument is the shadow radius of 0.2 blocks.
        super(context, new AnchovyModel(context.bakeLayer(AnchovyModel.LAYER_LOCATION)), 0.2F);
    }

    @Override
    protected void scale(@NotNull LivingEntityRenderState livingEntityRenderState, PoseStack poseStack) {
        // Uniform factors keep the model's proportions, and 0.75 shrinks each axis by a quarter.
        poseStack.scale(0.75F, 0.75F, 0.75F);
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull LivingEntityRenderState livingEntityRenderState) {
        return ANCHOVY_LOCATION;
    }

    @Override
    public @NotNull LivingEntityRenderState createRenderState() {
        return new LivingEntityRenderState();
    }

    @Override
    protected void setupRotations(@NotNull LivingEntityRenderState livingEntityRenderState, @NotNull PoseStack poseStack, float bodyRot, float scale) {
        super.setupRotations(livingEntityRenderState, poseStack, bodyRot, scale);
        // Wobble angle in degrees swings between -4.3 and 4.3 with a period of 2π/0.6, about 10.5
        // ticks. For example, at ageInTicks 2.618 the argument is 1.571, the sine is 1, and the
        // yaw is 4.3 degrees.
        float f = 4.3F * Mth.sin(0.6F * livingEntityRenderState.ageInTicks);

        poseStack.mulPose(Axis.YP.rotationDegrees(f));

        // Out of water, the small offset is applied before the 90-degree Z roll, so it moves along
        // the unrolled axes and the fish then lies on its side.
        if (!livingEntityRenderState.isInWater) {
            poseStack.translate(0.1F, 0.1F, -0.1F);
            poseStack.mulPose(Axis.ZP.rotationDegrees(90.0F));
        }
    }

}
