/*
 * Defines a golem model of legs, body, arms and head, each carrying small spike boxes as child
 * parts, and poses it from a YakurumGolemRenderState. createBodyLayer sets the rest geometry on a
 * 64x64 texture, and the constructor keeps the legs, arms and head, the only parts setupAnim
 * moves. Spike groups are children of those parts or of the body, so they follow their parent's
 * rotation and never move on their own. setupAnim turns the head, swings arms and legs with the
 * walk cycle, and while the state is aggressive replaces the arm pose with a raised attack swing.
 */
package com.norrofen.yakurum.client.renderer.models.golems;

import com.norrofen.yakurum.client.renderer.states.YakurumGolemRenderState;

import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class AquamarineGolemModel extends EntityModel<YakurumGolemRenderState> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("yakurum", "aquamarine_golem"), "main");
	private final ModelPart LeftLeg;
	private final ModelPart RightLeg;
	private final ModelPart RightArm;
	private final ModelPart LeftArm;
	private final ModelPart Head;
	private final ModelPart root;

	public AquamarineGolemModel(ModelPart root) {
		super(root);
		this.root = root;
		this.LeftLeg = root.getChild("LeftLeg");
		this.RightLeg = root.getChild("RightLeg");
		root.getChild("Body");
		this.RightArm = root.getChild("RightArm");
		this.LeftArm = root.getChild("LeftArm");
		this.Head = root.getChild("Head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// mirror() flips the UV mapping of boxes added after it, and mirror(false) ends that, so
		// only boxes between the two calls are mirrored.
		PartDefinition LeftLeg = partdefinition.addOrReplaceChild("LeftLeg", CubeListBuilder.create().texOffs(52, 53).mirror().addBox(-1.5F, 0.0F, -1.5F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offset(-3.5F, 16.0F, 0.5F));

		// Through Spikes3's offset and cube_r1's, the two spike boxes span model y 17 to 19 and 21
		// to 23 (16 + 8 - 6, plus box y -1 and 3), the same heights the right leg's spikes reach
		// via 16 + 8 + 11 and box y -18 and -14.
		PartDefinition Spikes3 = LeftLeg.addOrReplaceChild("Spikes3", CubeListBuilder.create(), PartPose.offset(3.5F, 8.0F, -0.5F));

		Spikes3.addOrReplaceChild("cube_r1", CubeListBuilder.create()   .texOffs(52, 0).mirror().addBox(-1.0F, -1.0F, -2.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).mirror(false)   .texOffs(52, 0).addBox(-1.0F, 3.0F, -2.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.offsetAndRotation(-5.4801F, -6.0F, 2.4194F, 0.0F, -0.7854F, 0.0F));

		PartDefinition RightLeg = partdefinition.addOrReplaceChild("RightLeg", CubeListBuilder.create().texOffs(52, 53).mirror().addBox(-1.5F, 0.0F, -1.5F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offset(2.5F, 16.0F, 0.5F));

		PartDefinition Spikes4 = RightLeg.addOrReplaceChild("Spikes4", CubeListBuilder.create(), PartPose.offset(-2.5F, 8.0F, -0.5F));

		Spikes4.addOrReplaceChild("cube_r2", CubeListBuilder.create()   .texOffs(52, 0).mirror().addBox(-1.0F, -18.0F, 4.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).mirror(false)   .texOffs(52, 0).mirror().addBox(-1.0F, -14.0F, 4.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).mirror(false)
		, PartPose.offsetAndRotation(0.0F, 11.0F, -2.0F, 0.0F, 0.7854F, 0.0F));

		// Body gets no animation, so it and its Spikes children keep this pose every frame.
		PartDefinition Body = partdefinition.addOrReplaceChild("Body", CubeListBuilder.create().texOffs(0, 16).addBox(-4.5F, -8.0F, -3.5F, 9.0F, 16.0F, 7.0F, new CubeDeformation(0.0F))
		, PartPose.offset(-0.5F, 8.0F, 0.5F));

		PartDefinition Spikes = Body.addOrReplaceChild("Spikes", CubeListBuilder.create().texOffs(52, 0).addBox(-1.0875F, -7.0F, -1.554F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(52, 0).mirror().addBox(-1.0875F, -3.0F, -1.554F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(52, 0).mirror().addBox(-1.0875F, 1.0F, -1.554F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offset(-0.1625F, 2.0F, 4.054F));

		Spikes.addOrReplaceChild("cube_r3", CubeListBuilder.create()   .texOffs(52, 0).addBox(-1.0F, -1.0F, -2.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.offsetAndRotation(-4.8176F, -6.0F, -0.1346F, 0.0F, -0.7854F, 0.0F));

		Spikes.addOrReplaceChild("cube_r4", CubeListBuilder.create()   .texOffs(52, 0).mirror().addBox(-1.0F, -1.0F, -2.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).mirror(false)   .texOffs(52, 0).mirror().addBox(-1.0F, 3.0F, -2.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).mirror(false)
		, PartPose.offsetAndRotation(-4.8176F, -2.0F, -0.1346F, 0.0F, -0.7854F, 0.0F));

		// cube_r5 sits on the positive-x side turned the opposite way from cube_r3 and cube_r4 on
		// the negative-x side.
		Spikes.addOrReplaceChild("cube_r5", CubeListBuilder.create()   .texOffs(52, 0).mirror().addBox(-1.0F, -1.0F, -2.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).mirror(false)   .texOffs(52, 0).mirror().addBox(-1.0F, 3.0F, -2.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).mirror(false)   .texOffs(52, 0).mirror().addBox(-1.0F, 7.0F, -2.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).mirror(false)
		, PartPose.offsetAndRotation(4.9051F, -6.0F, -0.3114F, 0.0F, 0.7854F, 0.0F));

		partdefinition.addOrReplaceChild("RightArm", CubeListBuilder.create().texOffs(0, 49).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 12.0F, 3.0F, new CubeDeformation(0.0F))
		, PartPose.offset(5.5F, 1.0F, 0.5F));

		partdefinition.addOrReplaceChild("LeftArm", CubeListBuilder.create().texOffs(0, 49).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 12.0F, 3.0F, new CubeDeformation(0.0F))
		, PartPose.offset(-6.5F, 1.0F, 0.5F));

		PartDefinition Head = partdefinition.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 0).mirror().addBox(-4.5F, -3.0F, -4.5F, 9.0F, 6.0F, 9.0F, new CubeDeformation(0.0F)).mirror(false)
		, PartPose.offset(-0.5F, -3.0F, 0.5F));

		// The +27 offset cancels the boxes' large negative y, putting them in head space at y
		// -2.95 and 1 with z 2.5 to 6.5, past the head's back face at 4.5, so they stick out
		// behind and turn with the head.
		PartDefinition Spikes2 = Head.addOrReplaceChild("Spikes2", CubeListBuilder.create().texOffs(52, 0).mirror().addBox(-1.75F, -29.95F, 3.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(52, 0).addBox(-1.75F, -26.0F, 3.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.5F, 27.0F, -0.5F));

		// Shifted by -12 inside Spikes2, these boxes also land at head-space y -2.95 and 1;
		// cube_r6 and cube_r7 use opposite y rotations.
		Spikes2.addOrReplaceChild("cube_r6", CubeListBuilder.create()   .texOffs(52, 0).mirror().addBox(-1.75F, -17.95F, 5.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).mirror(false)   .texOffs(52, 0).mirror().addBox(-1.75F, -14.0F, 5.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).mirror(false)
		, PartPose.offsetAndRotation(0.0F, -12.0F, 0.0F, 0.0F, -0.7854F, 0.0F));

		Spikes2.addOrReplaceChild("cube_r7", CubeListBuilder.create()   .texOffs(52, 0).addBox(-1.0F, -17.95F, 4.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))   .texOffs(52, 0).mirror().addBox(-1.0F, -14.0F, 4.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).mirror(false)
		, PartPose.offsetAndRotation(0.0F, -12.0F, 0.0F, 0.0F, 0.7854F, 0.0F));

		// At z -5 the thorn boxes sit just in front of the head's front face at -4.5; cube_r8 and
		// cube_r9 mirror each other at x ±1.5 with opposite y rotations.
		PartDefinition Thorns = Head.addOrReplaceChild("Thorns", CubeListBuilder.create(), PartPose.offset(0.0F, 2.0F, -5.0F));

		Thorns.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(27, 0).mirror().addBox(-1.0F, -0.5F, -1.5F, 2.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).mirror(false)
		, PartPose.offsetAndRotation(1.5F, 0.0F, 0.0F, 0.0F, -0.3491F, 0.0F));

		Thorns.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(27, 0).mirror().addBox(-1.0F, -0.5F, -1.5F, 2.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).mirror(false)
		, PartPose.offsetAndRotation(-1.5F, 0.0F, 0.0F, 0.0F, 0.3491F, 0.0F));

		// With the +27 offset, box y -32 becomes head-space -5 to -3, resting on the head box's
		// top at -3, as four cubes in a square around the head's centre.
		Head.addOrReplaceChild("ThotnsUp", CubeListBuilder.create().texOffs(54, 2).mirror().addBox(1.0F, -32.0F, -2.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(54, 2).mirror().addBox(-4.0F, -32.0F, -2.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(54, 2).mirror().addBox(-4.0F, -32.0F, 1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(54, 2).mirror().addBox(1.0F, -32.0F, 1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offset(0.5F, 27.0F, -0.5F));

		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void setupAnim(YakurumGolemRenderState entity) {
		super.setupAnim(entity);
		float limbSwing = entity.walkAnimationPos;
		float limbSwingAmount = entity.walkAnimationSpeed;
		float ageInTicks = entity.ageInTicks;
		float netHeadYaw = entity.yRot;
		float headPitch = entity.xRot;
		this.Head.yRot = netHeadYaw * ((float)Math.PI / 180F);
		this.Head.xRot = headPitch * ((float)Math.PI / 180F);
		// Legs and arms share cos(limbSwing * 0.6662) * 1.4 * limbSwingAmount, and adding PI
		// swings the left side opposite the right; with limbSwing 0 and amount 1 the right limbs
		// get 1.4 and the left -1.4, and with amount 0 all four stay at 0.
		this.RightLeg.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.LeftLeg.xRot = Mth.cos(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
		this.RightArm.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.LeftArm.xRot = Mth.cos(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
		// This branch overwrites the walk values on the arms, pointing both forward at -PI/2
		// before the strike is added.
		if (entity.isAggressive) {
			float f = Mth.sin(entity.attackTime * (float)Math.PI);
			// f peaks at attackTime 0.5, while f1's eased input makes it peak earlier; at 0.5, f =
			// 1 and f1 = sin(0.75 PI) ≈ 0.707, giving left yRot -0.5, right yRot 0.5 and arm xRot
			// ≈ -PI/2 - 0.917 ≈ -2.49.
			float f1 = Mth.sin((1.0F - (1.0F - entity.attackTime) * (1.0F - entity.attackTime)) * (float)Math.PI);
			this.RightArm.zRot = 0.0F;
			this.LeftArm.zRot = 0.0F;
			this.RightArm.yRot = -(0.1F - f * 0.6F);
			this.LeftArm.yRot = 0.1F - f * 0.6F;
			this.RightArm.xRot = (-(float)Math.PI / 2F);
			this.LeftArm.xRot = (-(float)Math.PI / 2F);
			this.RightArm.xRot -= f * 1.2F - f1 * 0.4F;
			this.LeftArm.xRot -= f * 1.2F - f1 * 0.4F;
			// bobArms adds an ageInTicks sway on top of the attack pose; calling it last keeps the
			// assignments above from erasing it.
			AnimationUtils.bobArms(this.RightArm, this.LeftArm, ageInTicks);
		}
	}
}
