/*
 * Builds and animates a client-side model of a low, eight-legged golem with two arms, a finned
 * head and a raised tail, driven by a YakurumGolemRenderState. createBodyLayer describes each
 * part's boxes, texture offsets and pivots on a 64 by 64 texture. The constructor expects the
 * baked form of that mesh as its root and looks children up by the same names. setupAnim reads the
 * state and turns its head angles into head rotations. It swings the legs and arms in a diagonal
 * gait from the walk data, and while the golem is aggressive it replaces the arm pose with a
 * raised swing timed by attackTime.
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

public class PrismarineGolemModel extends EntityModel<YakurumGolemRenderState> {

	/**
	 * Names the layer yakurum:prismarine_golem with layer "main"; the root baked for it must
	 * contain every child the constructor asks for by name.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("yakurum", "prismarine_golem"), "main");
	private final ModelPart LeftArm;
	private final ModelPart RightArm;
	private final ModelPart Head;
	private final ModelPart root;
	/**
	 * Four legs per side, numbered from the rear (z 6) to the front (z -3); the head sits at
	 * negative z, so lower numbers are further back.
	 */
	private final ModelPart right_leg1;
	private final ModelPart right_leg2;
	private final ModelPart left_leg1;
	private final ModelPart left_leg2;
	private final ModelPart left_leg3;
	private final ModelPart left_leg4;
	private final ModelPart right_leg3;
	private final ModelPart right_leg4;

	public PrismarineGolemModel(ModelPart root) {
		super(root);
		this.root = root;
		// body and tail are looked up but not stored, so these calls only require that the parts
		// exist in the baked root; setupAnim never moves them, and they keep the pose
		// createBodyLayer gave them.
		root.getChild("body");
		this.LeftArm = root.getChild("LeftArm");
		this.RightArm = root.getChild("RightArm");
		this.Head = root.getChild("Head");
		root.getChild("tail");
		this.right_leg1 = root.getChild("right_leg1");
		this.right_leg2 = root.getChild("right_leg2");
		this.left_leg1 = root.getChild("left_leg1");
		this.left_leg2 = root.getChild("left_leg2");
		this.left_leg3 = root.getChild("left_leg3");
		this.left_leg4 = root.getChild("left_leg4");
		this.right_leg3 = root.getChild("right_leg3");
		this.right_leg4 = root.getChild("right_leg4");
	}

	/**
	 * Each addOrReplaceChild name must stay unique under its parent, since a repeated name
	 * replaces the earlier part. The top-level names must match the constructor's getChild strings
	 * exactly.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Body pivot at (0, 19.9, -3.75); the first box is a flat base 11 long on z, and the
		// second is a torso 10 tall reaching from y -11.5 to -1.5, above the pivot, since negative
		// y points up in model space.
		PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(30, 0).addBox(-3.0F, -1.8F, -0.25F, 6.0F, 3.0F, 11.0F, new CubeDeformation(0.0F))
		.texOffs(0, 51).addBox(-2.5F, -11.5F, -1.7F, 5.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 19.9F, -3.75F));

		// As a child of body it inherits the body's pivot, and its 0.3491 rad turn about x tilts
		// this small box against the torso.
		body.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(0, 14).addBox(-2.0F, -2.0F, -1.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.offsetAndRotation(0.0F, -1.0F, 0.0F, 0.3491F, 0.0f, 0.0f));

		// A zero offset means these spike coordinates are read directly in the body's frame: one
		// row runs along the base at z 2, 5 and 8, and another climbs the back of the torso.
		body.addOrReplaceChild("spikes_body", CubeListBuilder.create().texOffs(56, 61).addBox(-1.0F, -2.8F, 2.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(56, 61).addBox(-1.0F, -2.8F, 5.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(56, 61).addBox(-1.0F, -2.8F, 8.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(58, 58).addBox(-1.0F, -5.4F, 1.25F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(58, 58).addBox(-1.0F, -8.4F, 1.25F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(58, 58).addBox(-1.0F, -11.4F, 1.25F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(56, 61).addBox(-1.0F, -17.4F, -3.85F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(56, 61).addBox(-1.0F, -17.4F, -0.85F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(58, 58).addBox(-1.0F, -14.9F, 1.75F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.offset(0.0F, 0.0F, 0.0F));

		// Arms pivot at the shoulder (y 9), so xRot swings the whole 8-high limb from its top. The
		// 1-unit nubs sit at x -2 here and at x 1 on RightArm, which puts them on each arm's outer
		// side given pivots at x -3.5 and 3.5.
		partdefinition.addOrReplaceChild("LeftArm", CubeListBuilder.create().texOffs(21, 54).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(29, 62).addBox(-1.0F, 8.0F, 0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(29, 62).addBox(-1.0F, 8.0F, -1.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(29, 60).addBox(-2.0F, 0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(29, 60).addBox(-2.0F, 2.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(29, 60).addBox(-2.0F, 4.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(29, 60).addBox(-2.0F, 6.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.offset(-3.5F, 9.0F, -4.0F));

		partdefinition.addOrReplaceChild("RightArm", CubeListBuilder.create().texOffs(21, 54).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(29, 62).addBox(-1.0F, 8.0F, 0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(29, 62).addBox(-1.0F, 8.0F, -1.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(29, 60).addBox(1.0F, 0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(29, 60).addBox(1.0F, 2.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(29, 60).addBox(1.0F, 4.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(29, 60).addBox(1.0F, 6.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.offset(3.5F, 9.0F, -4.0F));

		// The pivot offset and box corner cancel on x: -3.4778 plus 0.4778 gives -3, so the 6-wide
		// box spans x -3 to 3 in root space, centred like the body, while the point it turns about
		// lies slightly off-centre.
		PartDefinition Head = partdefinition.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 0).addBox(-3.4778F, -2.9583F, -2.3289F, 6.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
		.texOffs(60, 1).addBox(-4.4778F, -2.4583F, 0.6711F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(60, 1).addBox(2.5222F, -2.4583F, 0.6711F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(60, 1).addBox(-4.4778F, -0.4583F, 0.6711F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(60, 1).addBox(2.5222F, -0.4583F, 0.6711F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(60, 1).addBox(0.5222F, 1.5417F, -1.8289F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(60, 1).addBox(-2.4778F, 1.5417F, -1.8289F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.offset(0.4778F, 6.4583F, -5.6711F));

		// The left fins share one pivot at x -4.9276 and are splayed by 0.48 rad about y, and
		// fanned by plus or minus 0.1309 rad about x; the right fins below use the mirrored -0.48
		// or -0.5236 yaw.
		Head.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(54, 0).addBox(-0.5502F, 1.2604F, -2.1968F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.offsetAndRotation(-4.9276F, -0.4687F, -0.4821F, 0.1309F, 0.48F, 0.0F));

		Head.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(54, 0).addBox(-0.5502F, -0.4897F, -2.1144F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.offsetAndRotation(-4.9276F, -0.4687F, -0.4821F, 0.002F, 0.48F, 0.0022F));

		Head.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(54, 0).addBox(-0.5802F, -2.2646F, -2.1968F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.offsetAndRotation(-4.9276F, -0.4687F, -0.4821F, -0.1309F, 0.48F, 0.0F));

		Head.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(54, 0).addBox(-0.5F, -0.5F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.offsetAndRotation(4.0151F, 1.3138F, -0.3831F, 0.1309F, -0.48F, 0.0F));

		Head.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(54, 0).addBox(-0.5F, -0.3896F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.offsetAndRotation(4.1299F, -0.5688F, -0.5811F, 0.0F, -0.5236F, 0.0022F));

		Head.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(54, 0).addBox(-0.5F, -0.5F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.offsetAndRotation(4.0276F, -2.2512F, -0.3847F, -0.1309F, -0.48F, 0.0F));

		// Tail has the same pivot as body, so both share one frame; as a sibling rather than a
		// child of body, it would not follow a body rotation.
		PartDefinition tail = partdefinition.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(52, 38).addBox(-1.5F, -12.1F, 8.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(29, 57).addBox(-0.5F, -11.1F, 6.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.offset(0.0F, 19.9F, -3.75F));

		// These spikes and the two segments below are tilted by 0.6981 rad and -0.8727 rad about
		// x, bending the tail into an angle; cube_r9 and cube_r10 share a pivot, so they meet at
		// one joint.
		tail.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(29, 60).addBox(-0.5F, 7.475F, 9.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(29, 60).addBox(-0.5F, 7.475F, 11.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(29, 60).addBox(-0.5F, 7.475F, 13.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(29, 60).addBox(-0.5F, 5.85F, 15.675F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(29, 60).addBox(-0.5F, 3.85F, 15.675F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(29, 60).addBox(-0.5F, -0.15F, 15.675F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(29, 60).addBox(-0.5F, 1.85F, 15.675F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.6981F, 0.0F, 0.0F));

		tail.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(8, 34).addBox(-1.0F, -9.0F, 2.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.offsetAndRotation(0.0F, -2.5453F, 13.1195F, 0.6981F, 0.0F, 0.0F));

		tail.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(0, 34).addBox(-1.0F, -4.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.offsetAndRotation(0.0F, -2.5453F, 13.1195F, -0.8727F, 0.0F, 0.0F));

		// Every leg uses the same 1 by 4 by 2 box hanging from its pivot at y 20 down to y 24;
		// with the pivot at the top, xRot swings the foot about the hip.
		partdefinition.addOrReplaceChild("right_leg1", CubeListBuilder.create().texOffs(58, 48).addBox(-0.5F, 0.0F, -1.0F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.offset(3.5F, 20.0F, 6.0F));

		partdefinition.addOrReplaceChild("right_leg2", CubeListBuilder.create().texOffs(58, 48).addBox(-0.5F, 0.0F, -1.0F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.offset(3.5F, 20.0F, 3.0F));

		partdefinition.addOrReplaceChild("left_leg1", CubeListBuilder.create().texOffs(58, 48).addBox(-0.5F, 0.0F, -1.0F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.offset(-3.5F, 20.0F, 6.0F));

		partdefinition.addOrReplaceChild("left_leg2", CubeListBuilder.create().texOffs(58, 48).addBox(-0.5F, 0.0F, -1.0F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.offset(-3.5F, 20.0F, 3.0F));

		partdefinition.addOrReplaceChild("left_leg3", CubeListBuilder.create().texOffs(58, 48).addBox(-0.5F, 0.0F, -1.0F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.offset(-3.5F, 20.0F, 0.0F));

		partdefinition.addOrReplaceChild("left_leg4", CubeListBuilder.create().texOffs(58, 48).addBox(-0.5F, 0.0F, -1.0F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.offset(-3.5F, 20.0F, -3.0F));

		partdefinition.addOrReplaceChild("right_leg3", CubeListBuilder.create().texOffs(58, 48).addBox(-0.5F, 0.0F, -1.0F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.offset(3.5F, 20.0F, 0.0F));

		partdefinition.addOrReplaceChild("right_leg4", CubeListBuilder.create().texOffs(58, 48).addBox(-0.5F, 0.0F, -1.0F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.offset(3.5F, 20.0F, -3.0F));

		// 64 by 64 is the texture size that every texOffs above is mapped against; the largest
		// offsets used are (60, 1) and (56, 61).
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void setupAnim(YakurumGolemRenderState entity) {
		// Runs the base model's setup before any rotation here is written, so the angles set below
		// are not overwritten by it.
		super.setupAnim(entity);
		float limbSwing = entity.walkAnimationPos;
		float limbSwingAmount = entity.walkAnimationSpeed;
		float ageInTicks = entity.ageInTicks;
		float netHeadYaw = entity.yRot;
		float headPitch = entity.xRot;
		// The state holds angles in degrees, and ModelPart rotations take radians; for example, a
		// yRot of 90 becomes about 1.5708.
		this.Head.yRot = netHeadYaw * ((float) Math.PI / 180F);
		this.Head.xRot = headPitch * ((float) Math.PI / 180F);
		// Each limb gets cos(limbSwing * 0.6662) * 1.4 * limbSwingAmount, and adding π flips its
		// sign. right_leg4, right_leg3, left_leg2 and left_leg1 take the plain phase and the other
		// four take the flipped one, so the front right pair moves with the rear left pair. With
		// limbSwing 0 and amount 1, that is 1.4 rad against -1.4 rad; an amount of 0 zeroes every
		// limb.
		this.right_leg4.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.right_leg3.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.right_leg2.xRot = Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.right_leg1.xRot = Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.left_leg4.xRot = Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.left_leg3.xRot = Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.left_leg2.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.left_leg1.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        // The arms swing opposite each other, with the right arm in step with the front right
        // legs.
        this.RightArm.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.LeftArm.xRot = Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
		
		// While aggressive, the arm xRot values from the walk cycle are discarded, and both arms
		// are re-posed forward with a swing driven by attackTime.
		if (entity.isAggressive) {
			// f rises from 0 at attackTime 0 to 1 at 0.5, and falls back to 0 at 1.
			float f = Mth.sin(entity.attackTime * (float) Math.PI);
			// f1 eases attackTime as 1 - (1 - t)² before the sine, so it leads f early in the
			// swing: at attackTime 0.5 it is sin(0.75π), about 0.707.
			float f1 = Mth.sin((1.0F - (1.0F - entity.attackTime) * (1.0F - entity.attackTime)) * (float) Math.PI);
			// zRot is cleared here because bobArms adds to it rather than setting it.
			this.RightArm.zRot = 0.0F;
			this.LeftArm.zRot = 0.0F;
			// Yaw is mirrored between the arms. At attackTime 0 the right arm is at -0.1 and the
			// left at 0.1; at 0.5 (f = 1) they are at 0.5 and -0.5, swinging across each other.
			this.RightArm.yRot = -(0.1F - f * 0.6F);
			this.LeftArm.yRot = 0.1F - f * 0.6F;
			// Both arms start from -π/2, pointing level forward, before the swing is subtracted.
			this.RightArm.xRot = -((float) Math.PI / 2F);
			this.LeftArm.xRot = -((float) Math.PI / 2F);
			// Subtracts f * 1.2 - f1 * 0.4; at attackTime 0.5 that is 1.2 - 0.283 = 0.917, so xRot
			// reaches about -2.488.
			this.RightArm.xRot -= f * 1.2F - f1 * 0.4F;
			this.LeftArm.xRot -= f * 1.2F - f1 * 0.4F;

			// bobArms adds a small sway driven by ageInTicks on top of the pose; it must come
			// after the assignments above, which would otherwise overwrite it.
			AnimationUtils.bobArms(this.RightArm, this.LeftArm, ageInTicks);

		}
	}
}
