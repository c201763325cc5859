/*
 * Gives the quick guardian the unchanged vanilla guardian look, model layer and shadow, differing
 * only in the texture, which is one constant image for all instances.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities.guardians;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.GuardianRenderer;
import net.minecraft.client.renderer.entity.state.GuardianRenderState;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class QuickGuardianRenderer extends GuardianRenderer {
    private static final ResourceLocation QUICK_GUARDIAN_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum","textures/entity/quick_guardian.png");

    public QuickGuardianRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * The render state parameter is unused; every call yields the same quick_guardian.png location
     * under the yakurum namespace.
     */
    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull GuardianRenderState renderState) {
        return QUICK_GUARDIAN_LOCATION;
    }
}
