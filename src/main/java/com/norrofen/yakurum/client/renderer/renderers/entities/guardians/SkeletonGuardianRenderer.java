/*
 * Renders the skeleton guardian with the vanilla guardian model, shadow and animation, swapping in
 * a single mod texture that is returned for every render state.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities.guardians;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.GuardianRenderer;
import net.minecraft.client.renderer.entity.state.GuardianRenderState;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class SkeletonGuardianRenderer extends GuardianRenderer {
    /**
     * Resolves to assets/yakurum/textures/entity/skeleton_guardian.png, laid out for the default
     * guardian model layer the superclass constructor uses.
     */
    private static final ResourceLocation SKELETON_GUARDIAN_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum","textures/entity/skeleton_guardian.png");

    public SkeletonGuardianRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull GuardianRenderState renderState) {
        return SKELETON_GUARDIAN_LOCATION;
    }
}
