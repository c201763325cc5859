/*
 * Draws a shrunken guardian: the standard guardian model layer is scaled uniformly to 0.3 and
 * given a matching 0.3 shadow radius, with a fixed mod texture bound for every render state.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities.guardians;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.GuardianRenderer;
import net.minecraft.client.renderer.entity.state.GuardianRenderState;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class MiniGuardianRenderer extends GuardianRenderer {
    private static final ResourceLocation MINI_GUARDIAN_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum","textures/entity/mini_guardian.png");

    public MiniGuardianRenderer(EntityRendererProvider.Context context) {
        // The 0.3 shadow radius matches the 0.3 model scale below; changing one without the other
        // makes the shadow look too large or too small for the body.
        super(context,0.3f, ModelLayers.GUARDIAN);
    }

    @Override
    protected void scale(@NotNull GuardianRenderState renderState, @NotNull PoseStack poseStack) {
        poseStack.scale(0.3F, 0.3F, 0.3F);
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull GuardianRenderState renderState) {
        return MINI_GUARDIAN_LOCATION;
    }
}
