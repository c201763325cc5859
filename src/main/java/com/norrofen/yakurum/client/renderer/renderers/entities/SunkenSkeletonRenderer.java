/*
 * Renders the sunken skeleton on the vanilla skeleton model and armor layers, choosing one of
 * three textures by variant. extractRenderState copies the variant and shake flag from the entity
 * into SunkenSkeletonRenderState. getTextureLocation reads the variant back from that state, so
 * extraction has to run first. The other overrides tilt the body while swimming and pick a
 * spear-throw pose for a trident.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.norrofen.yakurum.client.renderer.renderers.AbstractSunkenSkeletonRenderer;
import com.norrofen.yakurum.client.renderer.states.SunkenSkeletonRenderState;
import com.norrofen.yakurum.entities.SunkenSkeleton;
import com.norrofen.yakurum.entities.variant.SunkenSkeletonVariant;

import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.NotNull;

public class SunkenSkeletonRenderer extends AbstractSunkenSkeletonRenderer<SunkenSkeleton, SunkenSkeletonRenderState> {
	/**
	 * Map.of rejects null or repeated keys when the class loads. The EnumMap copy maps VIOLET, RED
	 * and YELLOW to textures 0, 1 and 2.
	 */
	private static final Map<SunkenSkeletonVariant, ResourceLocation> LOCATION_BY_VARIANT = Maps.newEnumMap(
			Map.of(
					SunkenSkeletonVariant.VIOLET,
					ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/sunken_skeleton/sunken_skeleton_0.png"),
					SunkenSkeletonVariant.RED,
					ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/sunken_skeleton/sunken_skeleton_1.png"),
					SunkenSkeletonVariant.YELLOW,
					ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/sunken_skeleton/sunken_skeleton_2.png")
			)
	);

	public SunkenSkeletonRenderer(EntityRendererProvider.Context context) {
		super(context, ModelLayers.SKELETON, ModelLayers.SKELETON_INNER_ARMOR, ModelLayers.SKELETON_OUTER_ARMOR);
	}

	@Override
	protected void setupRotations(@NotNull SunkenSkeletonRenderState renderState, @NotNull PoseStack poseStack, float bodyRot, float scale) {
		super.setupRotations(renderState, poseStack, bodyRot, scale);
		float swimAmount = renderState.swimAmount;
		if (swimAmount > 0.0F) {
			// For example, xRot -20 with swimAmount 1 gives a target of 10 degrees, which is a
			// lift. At swimAmount 0 the branch is skipped and no tilt applies.
			float targetRot = -10.0F - renderState.xRot;
			float rot = Mth.lerp(swimAmount, 0.0F, targetRot);
			poseStack.rotateAround(Axis.XP.rotationDegrees(rot), 0.0F, renderState.boundingBoxHeight / 2.0F / scale, 0.0F);
		}
	}

	@Override
	protected HumanoidModel.@NotNull ArmPose getArmPose(SunkenSkeleton sunkenSkeleton, @NotNull HumanoidArm arm) {
		ItemStack itemstack = sunkenSkeleton.getItemHeldByArm(arm);
		// The throw pose needs all three conditions: main arm, aggressive, and holding a trident.
		// An off-hand trident or a passive mob shows EMPTY.
		return sunkenSkeleton.getMainArm() == arm && sunkenSkeleton.isAggressive() && itemstack.is(Items.TRIDENT)
				? HumanoidModel.ArmPose.THROW_SPEAR
				: HumanoidModel.ArmPose.EMPTY;
	}

	@Override
	public @NotNull ResourceLocation getTextureLocation(SunkenSkeletonRenderState entity) {
		// The lookup uses the variant stored during extractRenderState.
		return LOCATION_BY_VARIANT.get(entity.variant);
	}

	@Override
	public @NotNull SunkenSkeletonRenderState createRenderState() {
		return new SunkenSkeletonRenderState();
	}

	@Override
	public void extractRenderState(
			@NotNull SunkenSkeleton sunkenSkeleton,
			@NotNull SunkenSkeletonRenderState renderState,
			float partialTick
	) {
		super.extractRenderState(sunkenSkeleton, renderState, partialTick);
		// The variant must be set here, because getTextureLocation reads it for the same frame.
		renderState.variant = sunkenSkeleton.getVariant();
		renderState.isShaking = sunkenSkeleton.isShaking();
	}
}
