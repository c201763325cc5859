/*
 * Draws the icy creeper through vanilla creeper rendering with its own texture. It adds a
 * charged-creeper power layer and shows a stepped white flicker while the creeper swells.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities;

import net.minecraft.client.renderer.entity.CreeperRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.CreeperPowerLayer;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings({"unchecked"})
public class IcyCreeperRenderer extends CreeperRenderer {
	public static final ResourceLocation ICY_CREEPER_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/icy_creeper.png");

	public IcyCreeperRenderer(EntityRendererProvider.Context pContext) {
		super(pContext);
		this.addLayer(new CreeperPowerLayer(this, pContext.getModelSet()));
	}

	@Override
	protected float getWhiteOverlayProgress(CreeperRenderState pLivingEntity) {
		float f = pLivingEntity.swelling;
		// Truncated tenths of swelling alternate the flash. For example, 0.15 gives 1, which is
		// odd, so it is clamped up to 0.5; 0.6 gives 6, which is even, so there is no white; 0.95
		// gives 9 and returns 0.95.
		return (int)(f * 10.0F) % 2 == 0 ? 0.0F : Mth.clamp(f, 0.5F, 1.0F);
	}

	@Override
	public @NotNull ResourceLocation getTextureLocation(@NotNull CreeperRenderState CreeperRenderState) {
		return ICY_CREEPER_LOCATION;
	}
}
