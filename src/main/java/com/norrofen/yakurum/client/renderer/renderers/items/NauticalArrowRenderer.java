/*
 * Draws the NauticalArrow projectile through Minecraft's standard arrow renderer, changing only
 * the texture. The base ArrowRenderer works from a plain ArrowRenderState made by
 * createRenderState and asks this class which texture to bind.
 */
package com.norrofen.yakurum.client.renderer.renderers.items;

import com.norrofen.yakurum.entities.projectiles.NauticalArrow;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.ArrowRenderState;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class NauticalArrowRenderer extends ArrowRenderer<NauticalArrow, ArrowRenderState> {

    public static final ResourceLocation NAUTICAL_ARROW =
            ResourceLocation.fromNamespaceAndPath("yakurum",
                    "textures/entity/projectiles/nautical_arrow.png");

    public NauticalArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected @NotNull ResourceLocation getTextureLocation(@NotNull ArrowRenderState renderState) {
        // The same texture is returned for every arrow, whatever the render state holds.
        return NAUTICAL_ARROW;
    }

    @Override
    public @NotNull ArrowRenderState createRenderState() {
        return new ArrowRenderState();
    }
}
