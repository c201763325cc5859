/*
 * Reuses the vanilla squid renderer, with its adult and baby models, for the octopus, changing
 * only the texture.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities;

import com.norrofen.yakurum.entities.Octopus;

import net.minecraft.client.model.SquidModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SquidRenderer;
import net.minecraft.client.renderer.entity.state.SquidRenderState;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class OctopusRenderer extends SquidRenderer<Octopus> {
    private static final ResourceLocation OCTOPUS_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/octopus.png");

    /**
     * Both models come from the caller, so whoever builds this renderer chooses the adult and baby
     * geometry.
     */
    public OctopusRenderer(EntityRendererProvider.Context context, SquidModel model, SquidModel babyModel) {
        super(context, model, babyModel);
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull SquidRenderState renderState) {
        // One texture serves every state, so baby and adult octopuses share it.
        return OCTOPUS_LOCATION;
    }
}
