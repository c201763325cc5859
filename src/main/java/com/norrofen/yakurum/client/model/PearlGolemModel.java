package com.norrofen.yakurum.client.model;

import com.norrofen.yakurum.entity.PearlGolem;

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

public class PearlGolemModel extends HierarchicalModel<PearlGolem> {
	public static final ModelLayerLocation LAYER_LOCATION =
			new ModelLayerLocation(new ResourceLocation("yakurum", "pearl_golem"), "main");



	private final ModelPart LeftLeg;
	private final ModelPart RightLeg;
	private final ModelPart LeftArm;
	private final ModelPart RightArm;
	private final ModelPart Head;
	private final ModelPart root;

	public PearlGolemModel(ModelPart root) {
		this.root = root;
		this.LeftLeg = root.m_171324_("LeftLeg");
		this.RightLeg = root.m_171324_("RightLeg");
		this.LeftArm = root.m_171324_("LeftArm");
		this.RightArm = root.m_171324_("RightArm");
		this.Head = root.m_171324_("Head");
		// Fails early if the layer has no body part
		root.m_171324_("Body");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		partdefinition.m_171599_("LeftLeg", CubeListBuilder.m_171558_().m_171514_(80, 0).m_171488_(-3.0F, 0.0F, -3.0F, 6.0F, 19.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.0F, 5.0F, 0.0F));

		partdefinition.m_171599_("RightLeg", CubeListBuilder.m_171558_().m_171514_(80, 0).m_171488_(-3.0F, 0.0F, -3.0F, 6.0F, 19.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.0F, 5.0F, 0.0F));

		PartDefinition LeftArm = partdefinition.m_171599_("LeftArm", CubeListBuilder.m_171558_().m_171514_(104, 0).m_171488_(-3.0F, 0.0F, -3.0F, 6.0F, 21.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-12.0F, -17.0F, 0.0F));

		LeftArm.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(120, 27).m_171488_(-4.1F, -9.75F, -1.0F, 2.0F, 20.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 10.0F, 0.0F, 0.0F, 0.0F, -0.192F));

		PartDefinition RightArm = partdefinition.m_171599_("RightArm", CubeListBuilder.m_171558_().m_171514_(104, 0).m_171488_(-3.0F, 0.0F, -3.0F, 6.0F, 21.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(12.0F, -17.0F, 0.0F));

		RightArm.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(120, 27).m_171488_(2.1F, -9.75F, -2.0F, 2.0F, 20.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 10.0F, 1.0F, 0.0F, 0.0F, 0.192F));

		PartDefinition Head = partdefinition.m_171599_("Head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-6.0F, -5.0F, -6.0F, 12.0F, 12.0F, 12.0F, new CubeDeformation(0.0F))
				.m_171514_(44, 83).m_171488_(6.0F, -5.0F, -8.0F, 2.0F, 12.0F, 15.0F, new CubeDeformation(0.0F))
				.m_171514_(44, 83).m_171488_(-8.0F, -5.0F, -8.0F, 2.0F, 12.0F, 15.0F, new CubeDeformation(0.0F))
				.m_171514_(44, 112).m_171488_(-6.0F, -5.0F, 5.0F, 12.0F, 12.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 39).m_171488_(-8.0F, -7.0F, -8.0F, 16.0F, 2.0F, 15.0F, new CubeDeformation(0.0F))
				.m_171514_(37, 1).m_171488_(-6.0F, 2.0F, -7.0F, 12.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -24.0F, 0.0F));

		Head.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(0, 56).m_171488_(-5.0F, -1.0F, -1.0F, 10.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 56).m_171488_(-5.0F, 3.0F, -1.0F, 10.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 56).m_171488_(-5.0F, 7.0F, -1.0F, 10.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-10.8787F, -4.0F, 5.8787F, 0.0F, 0.7854F, 0.0F));

		Head.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(0, 56).m_171488_(-5.0F, -11.0F, -1.0F, 10.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 56).m_171488_(-5.0F, -7.0F, -1.0F, 10.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 56).m_171488_(-5.0F, -3.0F, -1.0F, 10.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(10.8787F, 6.0F, 5.8787F, 0.0F, -0.7854F, 0.0F));

		Head.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(0, 56).m_171488_(-5.0F, -11.0F, -1.0F, 10.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 56).m_171488_(-5.0F, -7.0F, -1.0F, 10.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 56).m_171488_(-5.0F, -3.0F, -1.0F, 10.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(10.8787F, 6.0F, -2.1213F, 0.0F, -0.7854F, 0.0F));

		Head.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(0, 56).m_171488_(-5.0F, -1.0F, -1.0F, 10.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 56).m_171488_(-5.0F, -5.0F, -1.0F, 10.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 56).m_171488_(-5.0F, -9.0F, -1.0F, 10.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-10.8787F, 4.0F, -2.1213F, 0.0F, 0.7854F, 0.0F));

		PartDefinition Body = partdefinition.m_171599_("Body", CubeListBuilder.m_171558_().m_171514_(0, 98).m_171488_(-7.0F, -10.289F, -3.5035F, 14.0F, 22.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(112, 69).m_171488_(-7.0F, -10.289F, -5.5035F, 6.0F, 22.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(96, 69).m_171488_(1.0F, -10.289F, -5.5035F, 6.0F, 22.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 64).m_171488_(-9.0F, -10.289F, -5.5035F, 2.0F, 22.0F, 12.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 64).m_171488_(7.0F, -10.289F, -5.5035F, 2.0F, 22.0F, 12.0F, new CubeDeformation(0.0F))
				.m_171514_(96, 93).m_171488_(-7.0F, -10.289F, 4.4965F, 14.0F, 22.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -6.711F, -0.4965F));

		Body.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(16, 60).m_171488_(-1.5F, -4.0F, -3.0F, 1.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.5F, 15.711F, 0.4965F, 0.0F, 0.0F, 0.2618F));

		Body.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(16, 60).m_171488_(0.5F, -4.0F, -3.0F, 1.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.5F, 15.711F, 0.4965F, 0.0F, 0.0F, -0.2618F));

		Body.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(94, 117).m_171488_(-8.0F, -2.0F, 0.0F, 16.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.711F, 3.9965F, 0.2618F, 0.0F, 0.0F));

		Body.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(94, 117).m_171488_(-8.0F, -4.0F, -1.5F, 16.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 15.711F, -3.0035F, -0.2618F, 0.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_6973_(PearlGolem entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.Head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.Head.f_104203_ = headPitch * ((float)Math.PI / 180F);

		this.RightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.LeftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
		this.RightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.LeftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;


		if (entity.m_5912_()) {
			float f = Mth.m_14031_(this.f_102608_ * (float)Math.PI);
			float f1 = Mth.m_14031_((1.0F - (1.0F - this.f_102608_) * (1.0F - this.f_102608_)) * (float)Math.PI);
			this.RightArm.f_104205_ = 0.0F;
			this.LeftArm.f_104205_ = 0.0F;
			this.RightArm.f_104204_ = -(0.1F - f * 0.6F);
			this.LeftArm.f_104204_ = 0.1F - f * 0.6F;
			this.RightArm.f_104203_ = (-(float)Math.PI / 2F);
			this.LeftArm.f_104203_ = (-(float)Math.PI / 2F);
			this.RightArm.f_104203_ -= f * 1.2F - f1 * 0.4F;
			this.LeftArm.f_104203_ -= f * 1.2F - f1 * 0.4F;
			AnimationUtils.m_102082_(this.RightArm, this.LeftArm, ageInTicks);
		}

	}

	@NotNull
	@Override
	public ModelPart m_142109_() {
		return this.root;
	}
}
