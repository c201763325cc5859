/*
 * Reuses the vanilla slime renderer and models for the tropical slime, swapping only the texture.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SlimeRenderer;
import net.minecraft.client.renderer.entity.state.SlimeRenderState;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class TropicalSlimeRenderer extends SlimeRenderer {
    private static final ResourceLocation TROPICAL_SLIME_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/tropical_slime.png");

    public TropicalSlimeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull SlimeRenderState renderState) {
        // One texture is returned for every state, whatever the slime's size.
        return TROPICAL_SLIME_LOCATION;
    }
}
