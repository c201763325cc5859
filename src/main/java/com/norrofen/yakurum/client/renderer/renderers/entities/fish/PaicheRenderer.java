/*
 * Draws the paiche on the vanilla salmon model with its own texture at double size, with a
 * 1.5-block shadow. The renderer's state type is SalmonRenderState because both the generic
 * parameter and the salmon model work with it, so createRenderState must return that type.
 * setupRotations adds a sinusoidal yaw wobble after the inherited rotation. On land, it also rolls
 * the body onto its side.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities.fish;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.norrofen.yakurum.entities.fish.Paiche;

import net.minecraft.client.model.SalmonModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.SalmonRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class PaicheRenderer extends MobRenderer<Paiche, SalmonRenderState, SalmonModel> {

    public static final ResourceLocation PAICHE_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum",
            "textures/entity/fish/paiche.png");

    public PaicheRenderer(EntityRendererProvider.Context context) {
        // The shadow radius of 1.5 matches the doubled model size set in scale.
        super(context, new SalmonModel(context.bakeLayer(ModelLayers.SALMON)), 1.5F);
    }

    @Override
    protected void scale(@NotNull SalmonRenderState salmonRenderState, PoseStack poseStack) {
        // Doubles every axis of the salmon geometry.
        poseStack.scale(2.0F, 2.0F, 2.0F);
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull SalmonRenderState salmonRenderState) {
        return PAICHE_LOCATION;
    }

    @Override
    public @NotNull SalmonRenderState createRenderState() {
        return new SalmonRenderState();
    }

    @Override
    protected void setupRotations(@NotNull SalmonRenderState salmonEntityRenderState, @NotNull PoseStack poseStack, float bodyRot, float scale) {
        super.setupRotations(salmonEntityRenderState, poseStack, bodyRot, scale);
        // Same wobble as the smaller fish, ±4.3 degrees with a period of about 10.5 ticks. At
        // ageInTicks 5.236 the argument is π, the sine is 0, and there is no yaw.
        float f = 4.3F * Mth.sin(0.6F * salmonEntityRenderState.ageInTicks);

        poseStack.mulPose(Axis.YP.rotationDegrees(f));

        // The translate comes before the 90-degree roll, so the offset uses the unrolled axes.
        if (!salmonEntityRenderState.isInWater) {
            poseStack.translate(0.1F, 0.1F, -0.1F);
            poseStack.mulPose(Axis.ZP.rotationDegrees(90.0F));
        }
    }

}
