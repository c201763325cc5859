/*
 * Renders the frozen zombie exactly like a vanilla zombie, using ZombieRenderer's models and
 * layers, and swaps only the skin for one fixed texture returned for every render state.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class FrozenZombieRenderer extends ZombieRenderer {
	private static final ResourceLocation FROZEN_ZOMBIE_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/frozen_zombie.png");

	public FrozenZombieRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public @NotNull ResourceLocation getTextureLocation(@NotNull ZombieRenderState pRenderState) {
		return FROZEN_ZOMBIE_LOCATION;
	}
}
