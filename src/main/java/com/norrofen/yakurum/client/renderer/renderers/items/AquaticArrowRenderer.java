/*
 * Draws the AquaticArrow projectile through Minecraft's standard arrow renderer, changing only the
 * texture. The base ArrowRenderer works from a plain ArrowRenderState made by createRenderState
 * and asks this class which texture to bind.
 */
package com.norrofen.yakurum.client.renderer.renderers.items;

import com.norrofen.yakurum.entities.projectiles.AquaticArrow;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.ArrowRenderState;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class AquaticArrowRenderer extends ArrowRenderer<AquaticArrow, ArrowRenderState> {

    public static final ResourceLocation AQUATIC_ARROW =
            ResourceLocation.fromNamespaceAndPath("yakurum",
                    "textures/entity/projectiles/aquatic_arrow.png");

    public AquaticArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected @NotNull ResourceLocation getTextureLocation(@NotNull ArrowRenderState renderState) {
        // The same texture is returned for every arrow, whatever the render state holds.
        return AQUATIC_ARROW;
    }

    @Override
    public @NotNull ArrowRenderState createRenderState() {
        return new ArrowRenderState();
    }
}
