/*
 * Renders the damp mob from its baked model with one fixed texture. It uses the plain
 * living-entity render state because it needs no extra per-frame fields, and draws the DampHelmet
 * layer over the body.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities;

import com.norrofen.yakurum.client.renderer.layers.DampHelmet;
import com.norrofen.yakurum.client.renderer.models.DampModel;
import com.norrofen.yakurum.entities.Damp;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class DampRenderer extends MobRenderer<Damp, LivingEntityRenderState, DampModel> {
	public static final ResourceLocation DAMP_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/damp/damp.png");

	public DampRenderer(EntityRendererProvider.Context context) {
		super(context, new DampModel(context.bakeLayer(DampModel.LAYER_LOCATION)), 0.5F);
		// Layers are drawn after the base model each frame, so the helmet is rendered on top of
		// the body.
		this.addLayer(new DampHelmet(this, context.getModelSet()));
	}

	@NotNull
	public ResourceLocation getTextureLocation(@NotNull LivingEntityRenderState DampRenderState) {
		return DAMP_LOCATION;
	}

	@Override
	public @NotNull LivingEntityRenderState createRenderState() {
		return new LivingEntityRenderState();
	}
}
