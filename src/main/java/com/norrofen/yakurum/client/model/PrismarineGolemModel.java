package com.norrofen.yakurum.client.model;

import com.norrofen.yakurum.entity.PrismarineGolem;

import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.HierarchicalModel;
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

public class PrismarineGolemModel extends HierarchicalModel<PrismarineGolem> {

	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("yakurum", "prismarine_golem"), "main");
	private final ModelPart LeftArm;
	private final ModelPart RightArm;
	private final ModelPart Head;
	private final ModelPart root;
	private final ModelPart right_leg1;
	private final ModelPart right_leg2;
	private final ModelPart left_leg1;
	private final ModelPart left_leg2;
	private final ModelPart left_leg3;
	private final ModelPart left_leg4;
	private final ModelPart right_leg3;
	private final ModelPart right_leg4;

	public PrismarineGolemModel(ModelPart root) {
		this.root = root;
		root.m_171324_("body");
		this.LeftArm = root.m_171324_("LeftArm");
		this.RightArm = root.m_171324_("RightArm");
		this.Head = root.m_171324_("Head");
		root.m_171324_("tail");
		this.right_leg1 = root.m_171324_("right_leg1");
		this.right_leg2 = root.m_171324_("right_leg2");
		this.left_leg1 = root.m_171324_("left_leg1");
		this.left_leg2 = root.m_171324_("left_leg2");
		this.left_leg3 = root.m_171324_("left_leg3");
		this.left_leg4 = root.m_171324_("left_leg4");
		this.right_leg3 = root.m_171324_("right_leg3");
		this.right_leg4 = root.m_171324_("right_leg4");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(30, 0).m_171488_(-3.0F, -1.8F, -0.25F, 6.0F, 3.0F, 11.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 51).m_171488_(-2.5F, -11.5F, -1.7F, 5.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 19.9F, -3.75F));

		body.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 14).m_171488_(-2.0F, -2.0F, -1.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, -1.0F, 0.0F, 0.3491F, 0.0f, 0.0f));

		body.m_171599_("spikes_body", CubeListBuilder.m_171558_().m_171514_(56, 61).m_171488_(-1.0F, -2.8F, 2.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(56, 61).m_171488_(-1.0F, -2.8F, 5.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(56, 61).m_171488_(-1.0F, -2.8F, 8.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(58, 58).m_171488_(-1.0F, -5.4F, 1.25F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(58, 58).m_171488_(-1.0F, -8.4F, 1.25F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(58, 58).m_171488_(-1.0F, -11.4F, 1.25F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(56, 61).m_171488_(-1.0F, -17.4F, -3.85F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(56, 61).m_171488_(-1.0F, -17.4F, -0.85F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(58, 58).m_171488_(-1.0F, -14.9F, 1.75F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		partdefinition.m_171599_("LeftArm", CubeListBuilder.m_171558_().m_171514_(21, 54).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(29, 62).m_171488_(-1.0F, 8.0F, 0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(29, 62).m_171488_(-1.0F, 8.0F, -1.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(29, 60).m_171488_(-2.0F, 0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(29, 60).m_171488_(-2.0F, 2.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(29, 60).m_171488_(-2.0F, 4.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(29, 60).m_171488_(-2.0F, 6.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(-3.5F, 9.0F, -4.0F));

		partdefinition.m_171599_("RightArm", CubeListBuilder.m_171558_().m_171514_(21, 54).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(29, 62).m_171488_(-1.0F, 8.0F, 0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(29, 62).m_171488_(-1.0F, 8.0F, -1.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(29, 60).m_171488_(1.0F, 0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(29, 60).m_171488_(1.0F, 2.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(29, 60).m_171488_(1.0F, 4.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(29, 60).m_171488_(1.0F, 6.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(3.5F, 9.0F, -4.0F));

		PartDefinition Head = partdefinition.m_171599_("Head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.4778F, -2.9583F, -2.3289F, 6.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(60, 1).m_171488_(-4.4778F, -2.4583F, 0.6711F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(60, 1).m_171488_(2.5222F, -2.4583F, 0.6711F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(60, 1).m_171488_(-4.4778F, -0.4583F, 0.6711F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(60, 1).m_171488_(2.5222F, -0.4583F, 0.6711F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(60, 1).m_171488_(0.5222F, 1.5417F, -1.8289F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(60, 1).m_171488_(-2.4778F, 1.5417F, -1.8289F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(0.4778F, 6.4583F, -5.6711F));

		Head.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(54, 0).m_171488_(-0.5502F, 1.2604F, -2.1968F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-4.9276F, -0.4687F, -0.4821F, 0.1309F, 0.48F, 0.0F));

		Head.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(54, 0).m_171488_(-0.5502F, -0.4897F, -2.1144F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-4.9276F, -0.4687F, -0.4821F, 0.002F, 0.48F, 0.0022F));

		Head.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(54, 0).m_171488_(-0.5802F, -2.2646F, -2.1968F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-4.9276F, -0.4687F, -0.4821F, -0.1309F, 0.48F, 0.0F));

		Head.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(54, 0).m_171488_(-0.5F, -0.5F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(4.0151F, 1.3138F, -0.3831F, 0.1309F, -0.48F, 0.0F));

		Head.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(54, 0).m_171488_(-0.5F, -0.3896F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(4.1299F, -0.5688F, -0.5811F, 0.0F, -0.5236F, 0.0022F));

		Head.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(54, 0).m_171488_(-0.5F, -0.5F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(4.0276F, -2.2512F, -0.3847F, -0.1309F, -0.48F, 0.0F));

		PartDefinition tail = partdefinition.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(52, 38).m_171488_(-1.5F, -12.1F, 8.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(29, 57).m_171488_(-0.5F, -11.1F, 6.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(0.0F, 19.9F, -3.75F));

		tail.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(29, 60).m_171488_(-0.5F, 7.475F, 9.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(29, 60).m_171488_(-0.5F, 7.475F, 11.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(29, 60).m_171488_(-0.5F, 7.475F, 13.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(29, 60).m_171488_(-0.5F, 5.85F, 15.675F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(29, 60).m_171488_(-0.5F, 3.85F, 15.675F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(29, 60).m_171488_(-0.5F, -0.15F, 15.675F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(29, 60).m_171488_(-0.5F, 1.85F, 15.675F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.6981F, 0.0F, 0.0F));

		tail.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(8, 34).m_171488_(-1.0F, -9.0F, 2.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, -2.5453F, 13.1195F, 0.6981F, 0.0F, 0.0F));

		tail.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(0, 34).m_171488_(-1.0F, -4.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, -2.5453F, 13.1195F, -0.8727F, 0.0F, 0.0F));

		partdefinition.m_171599_("right_leg1", CubeListBuilder.m_171558_().m_171514_(58, 48).m_171488_(-0.5F, 0.0F, -1.0F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(3.5F, 20.0F, 6.0F));

		partdefinition.m_171599_("right_leg2", CubeListBuilder.m_171558_().m_171514_(58, 48).m_171488_(-0.5F, 0.0F, -1.0F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(3.5F, 20.0F, 3.0F));

		partdefinition.m_171599_("left_leg1", CubeListBuilder.m_171558_().m_171514_(58, 48).m_171488_(-0.5F, 0.0F, -1.0F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(-3.5F, 20.0F, 6.0F));

		partdefinition.m_171599_("left_leg2", CubeListBuilder.m_171558_().m_171514_(58, 48).m_171488_(-0.5F, 0.0F, -1.0F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(-3.5F, 20.0F, 3.0F));

		partdefinition.m_171599_("left_leg3", CubeListBuilder.m_171558_().m_171514_(58, 48).m_171488_(-0.5F, 0.0F, -1.0F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(-3.5F, 20.0F, 0.0F));

		partdefinition.m_171599_("left_leg4", CubeListBuilder.m_171558_().m_171514_(58, 48).m_171488_(-0.5F, 0.0F, -1.0F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(-3.5F, 20.0F, -3.0F));

		partdefinition.m_171599_("right_leg3", CubeListBuilder.m_171558_().m_171514_(58, 48).m_171488_(-0.5F, 0.0F, -1.0F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(3.5F, 20.0F, 0.0F));

		partdefinition.m_171599_("right_leg4", CubeListBuilder.m_171558_().m_171514_(58, 48).m_171488_(-0.5F, 0.0F, -1.0F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(3.5F, 20.0F, -3.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(PrismarineGolem entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.Head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		this.Head.f_104203_ = headPitch * ((float) Math.PI / 180F);
		this.right_leg4.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.right_leg3.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.right_leg2.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.right_leg1.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.left_leg4.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.left_leg3.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.left_leg2.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.left_leg1.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.RightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.LeftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
		
		if (entity.m_5912_()) {
			float f = Mth.m_14031_(this.f_102608_ * (float) Math.PI);
			float f1 = Mth.m_14031_((1.0F - (1.0F - this.f_102608_) * (1.0F - this.f_102608_)) * (float) Math.PI);
			this.RightArm.f_104205_ = 0.0F;
			this.LeftArm.f_104205_ = 0.0F;
			this.RightArm.f_104204_ = -(0.1F - f * 0.6F);
			this.LeftArm.f_104204_ = 0.1F - f * 0.6F;
			this.RightArm.f_104203_ = -((float) Math.PI / 2F);
			this.LeftArm.f_104203_ = -((float) Math.PI / 2F);
			this.RightArm.f_104203_ -= f * 1.2F - f1 * 0.4F;
			this.LeftArm.f_104203_ -= f * 1.2F - f1 * 0.4F;

			AnimationUtils.m_102082_(this.RightArm, this.LeftArm, ageInTicks);

		}
	}

	@Override
	public @NotNull ModelPart m_142109_() {
		return this.root;
	}
}
