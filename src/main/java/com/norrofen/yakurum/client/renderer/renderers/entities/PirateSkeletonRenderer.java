/*
 * Renders the pirate skeleton on the vanilla skeleton model and armor layers with one fixed
 * texture, and adds PirateClothingLayer on top. extractRenderState copies the variant and shake
 * flag into PirateSkeletonRenderState. setupRotations tilts the body forward while swimming.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.norrofen.yakurum.client.renderer.layers.PirateClothingLayer;
import com.norrofen.yakurum.client.renderer.states.PirateSkeletonRenderState;
import com.norrofen.yakurum.entities.PirateSkeleton;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.AbstractSkeletonRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class PirateSkeletonRenderer extends AbstractSkeletonRenderer<PirateSkeleton, PirateSkeletonRenderState> {
	public static final ResourceLocation PIRATE_SKELETON_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/pirate_skeleton/pirate_skeleton.png");
	/**
	 * This is a model layer id in the yakurum namespace, with path pirate_skeleton and layer
	 * outer.
	 */
	public static final ModelLayerLocation PIRATE_SKELETON_LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("yakurum", "pirate_skeleton"), "outer");

	public PirateSkeletonRenderer(EntityRendererProvider.Context context) {
		// The three layers supply the body model and the inner and outer armor models.
		super(context, ModelLayers.SKELETON, ModelLayers.SKELETON_INNER_ARMOR, ModelLayers.SKELETON_OUTER_ARMOR);
		addLayer(new PirateClothingLayer(this, context.getModelSet()));
	}

	@Override
	protected void setupRotations(@NotNull PirateSkeletonRenderState renderState, @NotNull PoseStack poseStack, float bodyRot, float scale) {
		super.setupRotations(renderState, poseStack, bodyRot, scale);
		float swimAmount = renderState.swimAmount;
		if (swimAmount > 0.0F) {
			// The target tilt is in degrees and offset by head pitch. For example, xRot 0 with
			// swimAmount 1 gives -10, while swimAmount 0.25 gives -2.5.
			float targetRot = -10.0F - renderState.xRot;
			float rot = Mth.lerp(swimAmount, 0.0F, targetRot);
			// The pivot sits at half the bounding box height, divided by scale so it matches the
			// already scaled stack.
			poseStack.rotateAround(Axis.XP.rotationDegrees(rot), 0.0F, renderState.boundingBoxHeight / 2.0F / scale, 0.0F);
		}

	}

	@Override
	public @NotNull ResourceLocation getTextureLocation(@NotNull PirateSkeletonRenderState entity) {
		// The same texture is returned for every variant; the variant stored in the state is not
		// read here.
		return PIRATE_SKELETON_LOCATION;
	}

	@Override
	public @NotNull PirateSkeletonRenderState createRenderState() {
		return new PirateSkeletonRenderState();
	}

	@Override
	public void extractRenderState(
			@NotNull PirateSkeleton pirateSkeleton,
			@NotNull PirateSkeletonRenderState renderState,
			float partialTick
	) {
		super.extractRenderState(pirateSkeleton, renderState, partialTick);
		renderState.variant = pirateSkeleton.getVariant();
		renderState.isShaking = pirateSkeleton.isShaking();
	}
}
