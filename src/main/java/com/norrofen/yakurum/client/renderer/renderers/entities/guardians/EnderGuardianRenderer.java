/*
 * Reuses the vanilla guardian renderer with its default model layer and shadow, and swaps only the
 * texture, which stays the same for every entity and frame.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities.guardians;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.GuardianRenderer;
import net.minecraft.client.renderer.entity.state.GuardianRenderState;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class EnderGuardianRenderer extends GuardianRenderer {
    private static final ResourceLocation ENDER_GUARDIAN_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum","textures/entity/ender_guardian.png");

    public EnderGuardianRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * The render state is ignored, so no entity data or animation can change which texture is
     * used.
     */
    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull GuardianRenderState renderState) {
        return ENDER_GUARDIAN_LOCATION;
    }
}
