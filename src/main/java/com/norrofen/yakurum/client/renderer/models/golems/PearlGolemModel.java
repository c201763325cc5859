/*
 * Defines the model of a large golem and animates it. createBodyLayer builds the mesh on a 128x128
 * texture, with legs, arms, head and body as root children and angled extra cubes nested under the
 * arms, head and body. The constructor receives the baked root and looks up five of those children
 * by the same string names, so a renamed part must change in both places. Each frame setupAnim
 * reads the render state: the head follows look yaw and pitch, and the limbs swing from walk
 * values. While the golem is aggressive, the arms are instead held forward and driven by attack
 * progress.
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

public class PearlGolemModel extends EntityModel<YakurumGolemRenderState> {
	/**
	 * Pairs namespace "yakurum" and path "pearl_golem" with the layer name "main".
	 */
	public static final ModelLayerLocation LAYER_LOCATION =
			new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("yakurum", "pearl_golem"), "main");



	/**
	 * Each field holds a child fetched from the baked root; only these five get rotated, and every
	 * other part follows its parent.
	 */
	private final ModelPart LeftLeg;
	private final ModelPart RightLeg;
	private final ModelPart LeftArm;
	private final ModelPart RightArm;
	private final ModelPart Head;
	private final ModelPart root;

	public PearlGolemModel(ModelPart root) {
		// The full root goes to the base class so that the entire tree is drawn, including Body
		// and the cube_r children that have no field here.
		super(root);
		this.root = root;
		this.LeftLeg = root.getChild("LeftLeg");
		this.RightLeg = root.getChild("RightLeg");
		this.LeftArm = root.getChild("LeftArm");
		this.RightArm = root.getChild("RightArm");
		this.Head = root.getChild("Head");
		// Fails early if the layer has no body part
		root.getChild("Body");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The box runs from y 0 to 19 below a pivot at y 5, so xRot swings the leg from its top
		// end; both legs sample the same texture region at (80,0).
		partdefinition.addOrReplaceChild("LeftLeg", CubeListBuilder.create().texOffs(80, 0).addBox(-3.0F, 0.0F, -3.0F, 6.0F, 19.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(-4.0F, 5.0F, 0.0F));

		partdefinition.addOrReplaceChild("RightLeg", CubeListBuilder.create().texOffs(80, 0).addBox(-3.0F, 0.0F, -3.0F, 6.0F, 19.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(4.0F, 5.0F, 0.0F));

		// Arm pivots sit at y -17, the top of the body box, and each box hangs 21 units below its
		// pivot, so the arm swings from the shoulder.
		PartDefinition LeftArm = partdefinition.addOrReplaceChild("LeftArm", CubeListBuilder.create().texOffs(104, 0).addBox(-3.0F, 0.0F, -3.0F, 6.0F, 21.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(-12.0F, -17.0F, 0.0F));

		// As a child of the arm, this strip is tilted -0.192 rad about z relative to the arm and
		// moves with every arm rotation; cube_r2 mirrors it with +0.192.
		LeftArm.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(120, 27).addBox(-4.1F, -9.75F, -1.0F, 2.0F, 20.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.0F, 10.0F, 0.0F, 0.0F, 0.0F, -0.192F));

		PartDefinition RightArm = partdefinition.addOrReplaceChild("RightArm", CubeListBuilder.create().texOffs(104, 0).addBox(-3.0F, 0.0F, -3.0F, 6.0F, 21.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(12.0F, -17.0F, 0.0F));

		RightArm.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(120, 27).addBox(2.1F, -9.75F, -2.0F, 2.0F, 20.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.0F, 10.0F, 1.0F, 0.0F, 0.0F, 0.192F));

		// All head boxes are placed around a pivot at y -24, so head yaw and pitch turn the whole
		// stack of faces together.
		PartDefinition Head = partdefinition.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 0).addBox(-6.0F, -5.0F, -6.0F, 12.0F, 12.0F, 12.0F, new CubeDeformation(0.0F))
				.texOffs(44, 83).addBox(6.0F, -5.0F, -8.0F, 2.0F, 12.0F, 15.0F, new CubeDeformation(0.0F))
				.texOffs(44, 83).addBox(-8.0F, -5.0F, -8.0F, 2.0F, 12.0F, 15.0F, new CubeDeformation(0.0F))
				.texOffs(44, 112).addBox(-6.0F, -5.0F, 5.0F, 12.0F, 12.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(0, 39).addBox(-8.0F, -7.0F, -8.0F, 16.0F, 2.0F, 15.0F, new CubeDeformation(0.0F))
				.texOffs(37, 1).addBox(-6.0F, 2.0F, -7.0F, 12.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -24.0F, 0.0F));

		// cube_r3 to cube_r6 each hold three 10x2x2 bars turned 45 degrees (0.7854 rad) about y,
		// placed at x ±10.8787 and z 5.8787 or -2.1213.
		Head.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(0, 56).addBox(-5.0F, -1.0F, -1.0F, 10.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(0, 56).addBox(-5.0F, 3.0F, -1.0F, 10.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(0, 56).addBox(-5.0F, 7.0F, -1.0F, 10.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-10.8787F, -4.0F, 5.8787F, 0.0F, 0.7854F, 0.0F));

		Head.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(0, 56).addBox(-5.0F, -11.0F, -1.0F, 10.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(0, 56).addBox(-5.0F, -7.0F, -1.0F, 10.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(0, 56).addBox(-5.0F, -3.0F, -1.0F, 10.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(10.8787F, 6.0F, 5.8787F, 0.0F, -0.7854F, 0.0F));

		Head.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(0, 56).addBox(-5.0F, -11.0F, -1.0F, 10.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(0, 56).addBox(-5.0F, -7.0F, -1.0F, 10.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(0, 56).addBox(-5.0F, -3.0F, -1.0F, 10.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(10.8787F, 6.0F, -2.1213F, 0.0F, -0.7854F, 0.0F));

		Head.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(0, 56).addBox(-5.0F, -1.0F, -1.0F, 10.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(0, 56).addBox(-5.0F, -5.0F, -1.0F, 10.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(0, 56).addBox(-5.0F, -9.0F, -1.0F, 10.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-10.8787F, 4.0F, -2.1213F, 0.0F, 0.7854F, 0.0F));

		// The offsets line the body up with the limbs: its top is at -6.711 + -10.289 = -17, the
		// arm pivot; its bottom is at -17 + 22 = 5, the leg pivot; and its front is at -0.4965 +
		// -3.5035 = -4.
		PartDefinition Body = partdefinition.addOrReplaceChild("Body", CubeListBuilder.create().texOffs(0, 98).addBox(-7.0F, -10.289F, -3.5035F, 14.0F, 22.0F, 8.0F, new CubeDeformation(0.0F))
				.texOffs(112, 69).addBox(-7.0F, -10.289F, -5.5035F, 6.0F, 22.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(96, 69).addBox(1.0F, -10.289F, -5.5035F, 6.0F, 22.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(0, 64).addBox(-9.0F, -10.289F, -5.5035F, 2.0F, 22.0F, 12.0F, new CubeDeformation(0.0F))
				.texOffs(0, 64).addBox(7.0F, -10.289F, -5.5035F, 2.0F, 22.0F, 12.0F, new CubeDeformation(0.0F))
				.texOffs(96, 93).addBox(-7.0F, -10.289F, 4.4965F, 14.0F, 22.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -6.711F, -0.4965F));

		// cube_r7 and cube_r8 are mirrored plates tilted ±0.2618 rad (15 degrees) about z; cube_r9
		// and cube_r10 are tilted ±0.2618 about x at the back and front.
		Body.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(16, 60).addBox(-1.5F, -4.0F, -3.0F, 1.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.5F, 15.711F, 0.4965F, 0.0F, 0.0F, 0.2618F));

		Body.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(16, 60).addBox(0.5F, -4.0F, -3.0F, 1.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(7.5F, 15.711F, 0.4965F, 0.0F, 0.0F, -0.2618F));

		Body.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(94, 117).addBox(-8.0F, -2.0F, 0.0F, 16.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 13.711F, 3.9965F, 0.2618F, 0.0F, 0.0F));

		Body.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(94, 117).addBox(-8.0F, -4.0F, -1.5F, 16.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 15.711F, -3.0035F, -0.2618F, 0.0F, 0.0F));

		// The 128x128 size must agree with the texOffs values used above.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	@Override
	public void setupAnim(YakurumGolemRenderState entity) {
		super.setupAnim(entity);
		float limbSwing = entity.walkAnimationPos;
		float limbSwingAmount = entity.walkAnimationSpeed;
		float ageInTicks = entity.ageInTicks;
		float netHeadYaw = entity.yRot;
		float headPitch = entity.xRot;
		// The state angles are in degrees and ModelPart rotations are in radians, hence the PI/180
		// factor.
		this.Head.yRot = netHeadYaw * ((float)Math.PI / 180F);
		this.Head.xRot = headPitch * ((float)Math.PI / 180F);

		// The swing amplitude is 1.4 * limbSwingAmount radians, and left limbs add PI to run in
		// opposite phase; with limbSwing 0 and amount 0.5, the right side gets 0.7 and the left
		// side gets -0.7.
		this.RightLeg.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.LeftLeg.xRot = Mth.cos(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
		this.RightArm.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.LeftArm.xRot = Mth.cos(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;


		// This branch overwrites the walking arm xRot from above. At attackTime 0.5, f is 1 and f1
		// is sin(0.75*PI), about 0.707, so xRot = -1.571 - (1.2 - 0.283), about -2.488, while yRot
		// is 0.5 on the right arm and -0.5 on the left.
		if (entity.isAggressive) {
			float f = Mth.sin(entity.attackTime * (float)Math.PI);
			float f1 = Mth.sin((1.0F - (1.0F - entity.attackTime) * (1.0F - entity.attackTime)) * (float)Math.PI);
			// zRot is zeroed first so that the sway added by bobArms starts from a known value.
			this.RightArm.zRot = 0.0F;
			this.LeftArm.zRot = 0.0F;
			this.RightArm.yRot = -(0.1F - f * 0.6F);
			this.LeftArm.yRot = 0.1F - f * 0.6F;
			this.RightArm.xRot = (-(float)Math.PI / 2F);
			this.LeftArm.xRot = (-(float)Math.PI / 2F);
			this.RightArm.xRot -= f * 1.2F - f1 * 0.4F;
			this.LeftArm.xRot -= f * 1.2F - f1 * 0.4F;
			// bobArms adds a small ageInTicks-driven sway to the arms and must stay last, since
			// any later assignment would erase it.
			AnimationUtils.bobArms(this.RightArm, this.LeftArm, ageInTicks);
		}

	}
}
