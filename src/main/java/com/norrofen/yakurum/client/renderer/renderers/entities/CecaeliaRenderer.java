/*
 * Renders the cecaelia mob from its baked model with a fixed texture. Each frame,
 * extractRenderState copies interpolated tentacle and head angles into a CecaeliaRenderState for
 * the model to read. setupRotations lowers the body before the standard mob rotations are applied.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norrofen.yakurum.client.renderer.models.CecaeliaModel;
import com.norrofen.yakurum.client.renderer.states.CecaeliaRenderState;
import com.norrofen.yakurum.entities.Cecaelia;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class CecaeliaRenderer extends MobRenderer<Cecaelia, CecaeliaRenderState, CecaeliaModel> {
	public static final ResourceLocation CECAELIA_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/cecaelia.png");

	public CecaeliaRenderer(EntityRendererProvider.Context pContext) {
		super(pContext, new CecaeliaModel(pContext.bakeLayer(CecaeliaModel.LAYER_LOCATION)), 0.5F);
	}

	@Override
	protected void setupRotations(@NotNull CecaeliaRenderState renderState, @NotNull PoseStack poseStack, float bodyRot, float scale) {
		// This runs before super, so the half-block drop is already on the stack when the body
		// rotations are added after it.
		poseStack.translate(0.0F, -0.5F, 0.0F);
		super.setupRotations(renderState, poseStack, bodyRot, scale);
	}

	@Override
	@NotNull
	public ResourceLocation getTextureLocation(@NotNull CecaeliaRenderState AxolotlRenderState) {
		return CECAELIA_LOCATION;
	}

	@Override
	public @NotNull CecaeliaRenderState createRenderState() {
		return new CecaeliaRenderState();
	}

	@Override
	public void extractRenderState(
			@NotNull Cecaelia entity,
			@NotNull CecaeliaRenderState reusedState,
			float partialTick
	) {
		super.extractRenderState(entity, reusedState, partialTick);
		// Mth.lerp blends last tick's value toward the current one by partialTick, which smooths
		// motion between ticks. For example, old 10, new 20 and partialTick 0.25 give 12.5. The
		// head yaw and pitch below are blended the same way.
		reusedState.tentacleAngle = Mth.lerp(partialTick, entity.oldTentacleAngle, entity.tentacleAngle);
		reusedState.headYaw = Mth.lerp(partialTick, entity.yHeadRotO, entity.getYHeadRot());
		reusedState.headPitch = Mth.lerp(partialTick, entity.xRotO, entity.getXRot());
	}
}
