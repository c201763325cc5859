/*
 * Draws the golden fish by reusing the vanilla cod model layer with its own texture, at 0.8 scale.
 * Each frame the engine gets a plain living-entity render state and scales the pose stack.
 * setupRotations adds a periodic yaw wobble after the inherited body rotation. When the state
 * reports the fish out of water, the body is also shifted and rolled 90 degrees onto its side.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities.fish;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.norrofen.yakurum.entities.fish.GoldenFish;

import net.minecraft.client.model.CodModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class GoldenFishRenderer extends MobRenderer<GoldenFish, LivingEntityRenderState, CodModel> {

    public static final ResourceLocation GOLDEN_FISH_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum",
            "textures/entity/fish/golden_fish.png");

    public GoldenFishRenderer(EntityRendererProvider.Context context) {
        // Baking ModelLayers.COD reuses the cod geometry, so the golden fish texture must match
        // the cod model's UV layout. The last argument, 0.3, is the shadow radius.
        super(context, new CodModel(context.bakeLayer(ModelLayers.COD)), 0.3F);
    }

    @Override
    protected void scale(@NotNull LivingEntityRenderState livingEntityRenderState, PoseStack poseStack) {
        poseStack.scale(0.8F, 0.8F, 0.8F);
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull LivingEntityRenderState livingEntityRenderState) {
        return GOLDEN_FISH_LOCATION;
    }

    @Override
    public @NotNull LivingEntityRenderState createRenderState() {
        return new LivingEntityRenderState();
    }

    @Override
    protected void setupRotations(@NotNull LivingEntityRenderState livingEntityRenderState, @NotNull PoseStack poseStack, float bodyRot, float scale) {
        super.setupRotations(livingEntityRenderState, poseStack, bodyRot, scale);
        // Yaw in degrees, bounded by ±4.3. At ageInTicks 0 it is 0, and at 7.854 ticks the
        // argument is 4.712, the sine is -1, and the yaw is -4.3 degrees.
        float f = 4.3F * Mth.sin(0.6F * livingEntityRenderState.ageInTicks);

        poseStack.mulPose(Axis.YP.rotationDegrees(f));

        // Only out of water: shift first, then apply the Z roll, so the offset is taken along the
        // unrolled axes.
        if (!livingEntityRenderState.isInWater) {
            poseStack.translate(0.1F, 0.1F, -0.1F);
            poseStack.mulPose(Axis.ZP.rotationDegrees(90.0F));
        }
    }

}
