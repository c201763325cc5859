/*
 * Renders the drowned villager on vanilla zombie villager geometry, baked into
 * DrownedVillagerModel for adult, baby and armor, with a fixed texture and the zombie-villager
 * profession overlay. extractRenderState fills a ZombieVillagerRenderState with conversion,
 * villager data and aggression, which isShaking and the layers then read. setupRotations tilts the
 * body while swimming, and getArmPose picks a spear-throw pose.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.norrofen.yakurum.client.renderer.models.DrownedVillagerModel;
import com.norrofen.yakurum.entities.DrownedVillager;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.VillagerRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.VillagerProfessionLayer;
import net.minecraft.client.renderer.entity.state.ZombieVillagerRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.NotNull;

public class DrownedVillagerRenderer extends HumanoidMobRenderer<DrownedVillager, ZombieVillagerRenderState, DrownedVillagerModel<ZombieVillagerRenderState>> {
	private static final ResourceLocation ZOMBIE_VILLAGER_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/drowned_villager/drowned_villager.png");

	public DrownedVillagerRenderer(EntityRendererProvider.Context context) {
		// The adult and baby models come from the zombie villager layers. CUSTOM_HEAD_TRANSFORMS
		// places items worn on the head the same way VillagerRenderer does.
		super(context, new DrownedVillagerModel<>(context.bakeLayer(ModelLayers.ZOMBIE_VILLAGER)), new DrownedVillagerModel<>(context.bakeLayer(ModelLayers.ZOMBIE_VILLAGER_BABY)), 0.5F, VillagerRenderer.CUSTOM_HEAD_TRANSFORMS);
		// The armor layer takes inner and outer models for adults, then for babies, each baked
		// from the matching zombie villager armor layer.
		this.addLayer(
				new HumanoidArmorLayer<>(
						this,
						new DrownedVillagerModel<>(context.bakeLayer(ModelLayers.ZOMBIE_VILLAGER_INNER_ARMOR)),
						new DrownedVillagerModel<>(context.bakeLayer(ModelLayers.ZOMBIE_VILLAGER_OUTER_ARMOR)),
						new DrownedVillagerModel<>(context.bakeLayer(ModelLayers.ZOMBIE_VILLAGER_BABY_INNER_ARMOR)),
						new DrownedVillagerModel<>(context.bakeLayer(ModelLayers.ZOMBIE_VILLAGER_BABY_OUTER_ARMOR)),
						context.getEquipmentRenderer()
				)
		);
		this.addLayer(new VillagerProfessionLayer<>(this, context.getResourceManager(), "zombie_villager"));
	}

	@Override
	public @NotNull ResourceLocation getTextureLocation(@NotNull ZombieVillagerRenderState pRenderState) {
		return ZOMBIE_VILLAGER_LOCATION;
	}

	@Override
	public @NotNull ZombieVillagerRenderState createRenderState() {
		return new ZombieVillagerRenderState();
	}

	@Override
	protected void setupRotations(
			@NotNull ZombieVillagerRenderState renderState, @NotNull PoseStack poseStack, float bodyRot, float scale
	) {
		super.setupRotations(renderState, poseStack, bodyRot, scale);
		float swimAmount = renderState.swimAmount;
		if (swimAmount > 0.0F) {
			// The tilt target is in degrees and offsets the head pitch. For example, xRot 30 gives
			// -40, and swimAmount 0.5 then lerps 0 to -40 into -20.
			float targetRot = -10.0F - renderState.xRot;
			float rot = Mth.lerp(swimAmount, 0.0F, targetRot);
			// The rotation is about the X axis, pivoting at mid-height of the bounding box. The
			// height is divided by scale so the pivot stays at the body's middle when the stack is
			// scaled.
			poseStack.rotateAround(Axis.XP.rotationDegrees(rot), 0.0F, renderState.boundingBoxHeight / 2.0F / scale, 0.0F);
		}
	}

	@Override
	protected HumanoidModel.@NotNull ArmPose getArmPose(DrownedVillager drownedVillager, @NotNull HumanoidArm arm) {
		ItemStack itemstack = drownedVillager.getItemHeldByArm(arm);
		// Only the main arm of an aggressive mob holding a trident raises it to throw. Every other
		// arm, or any other item, uses EMPTY.
		return drownedVillager.getMainArm() == arm && drownedVillager.isAggressive() && itemstack.is(Items.TRIDENT)
				? HumanoidModel.ArmPose.THROW_SPEAR
				: HumanoidModel.ArmPose.EMPTY;
	}

	@Override
	public void extractRenderState(
			@NotNull DrownedVillager drownedVillager,
			@NotNull ZombieVillagerRenderState renderState,
			float partialTick
	) {
		super.extractRenderState(drownedVillager, renderState, partialTick);
		renderState.isConverting = drownedVillager.isConverting();
		renderState.villagerData = drownedVillager.getVillagerData();
		renderState.isAggressive = drownedVillager.isAggressive();
	}

	@Override
	protected boolean isShaking(@NotNull ZombieVillagerRenderState pRenderState) {
		// Conversion forces the shake even when the base check would not.
		return super.isShaking(pRenderState) || pRenderState.isConverting;
	}
}
