/*
 * Renders the kraken as an enlarged squid using SquidRenderState. extractRenderState copies
 * interpolated tentacle and body angles from the entity, setupRotations turns the body by them,
 * and scale stretches the model.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.norrofen.yakurum.client.renderer.models.KrakenModel;
import com.norrofen.yakurum.entities.Kraken;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.SquidRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class KrakenRenderer extends MobRenderer<Kraken, SquidRenderState, KrakenModel> {
	private static final ResourceLocation KRAKEN_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/kraken.png");

	public KrakenRenderer(EntityRendererProvider.Context pContext) {
		super(pContext, new KrakenModel(pContext.bakeLayer(KrakenModel.LAYER_LOCATION)), 0.5F);
	}

	@Override
	protected void setupRotations(SquidRenderState squidEntityRenderState, PoseStack matrixStackIn, float bodyRot, float scale) {
		// This replaces the standard rotations without calling super. It lifts the model half a
		// block, faces it by body yaw, applies xBodyRot about X and zBodyRot about Y around that
		// point, then drops it back down.
		matrixStackIn.translate(0.0F, 0.5F, 0.0F);
		matrixStackIn.mulPose(Axis.YP.rotationDegrees(180.0F - bodyRot));
		matrixStackIn.mulPose(Axis.XP.rotationDegrees(squidEntityRenderState.xBodyRot));
		matrixStackIn.mulPose(Axis.YP.rotationDegrees(squidEntityRenderState.zBodyRot));
		// Babies drop half as far: 0.6 instead of 1.2.
		matrixStackIn.translate(0.0F, squidEntityRenderState.isBaby ? -0.6F : -1.2F, 0.0F);
	}

	@Override
	protected void scale(@NotNull SquidRenderState pRenderState, PoseStack pPoseStack) {
		// These are fixed factors, four wide and 5.5 tall, and they are the same for adults and
		// babies.
		pPoseStack.scale(4.0F, 5.5F, 4.0F);
	}

	@Override
	public @NotNull ResourceLocation getTextureLocation(@NotNull SquidRenderState pEntity) {
		return KRAKEN_LOCATION;
	}

	@Override
	public @NotNull SquidRenderState createRenderState() {
		return new SquidRenderState();
	}

	@Override
	public void extractRenderState(@NotNull Kraken kraken, @NotNull SquidRenderState reusedState, float partialTick) {
		super.extractRenderState(kraken, reusedState, partialTick);
		// Each angle is blended from last tick to this tick by partialTick. For example, xBodyRotO
		// 0, xBodyRot 40 and partialTick 0.5 give 20.
		reusedState.tentacleAngle = Mth.lerp(partialTick, kraken.oldTentacleAngle, kraken.tentacleAngle);
		reusedState.xBodyRot = Mth.lerp(partialTick, kraken.xBodyRotO, kraken.xBodyRot);
		reusedState.zBodyRot = Mth.lerp(partialTick, kraken.zBodyRotO, kraken.zBodyRot);
	}
}
