/*
 * Renders the shiny guardian through the unchanged vanilla guardian pipeline, replacing only the
 * texture with one fixed mod image that does not vary by entity or frame.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities.guardians;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.GuardianRenderer;
import net.minecraft.client.renderer.entity.state.GuardianRenderState;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class ShinyGuardianRenderer extends GuardianRenderer {
    /**
     * Points at assets/yakurum/textures/entity/shiny_guardian.png; the image must follow the
     * standard guardian model's UV layout.
     */
    private static final ResourceLocation SHINY_GUARDIAN_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum","textures/entity/shiny_guardian.png");

    public ShinyGuardianRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull GuardianRenderState renderState) {
        return SHINY_GUARDIAN_LOCATION;
    }
}
