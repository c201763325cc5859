package com.norrofen.yakurum.client.model;

import com.norrofen.yakurum.entity.AquamarineGolem;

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

public class AquamarineGolemModel extends HierarchicalModel<AquamarineGolem> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("yakurum", "aquamarine_golem"), "main");
	private final ModelPart LeftLeg;
	private final ModelPart RightLeg;
	private final ModelPart RightArm;
	private final ModelPart LeftArm;
	private final ModelPart Head;
	private final ModelPart root;

	public AquamarineGolemModel(ModelPart root) {
		this.root = root;
		this.LeftLeg = root.m_171324_("LeftLeg");
		this.RightLeg = root.m_171324_("RightLeg");
		root.m_171324_("Body");
		this.RightArm = root.m_171324_("RightArm");
		this.LeftArm = root.m_171324_("LeftArm");
		this.Head = root.m_171324_("Head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition LeftLeg = partdefinition.m_171599_("LeftLeg", CubeListBuilder.m_171558_().m_171514_(52, 53).m_171480_().m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-3.5F, 16.0F, 0.5F));

		PartDefinition Spikes3 = LeftLeg.m_171599_("Spikes3", CubeListBuilder.m_171558_(), PartPose.m_171419_(3.5F, 8.0F, -0.5F));

		Spikes3.m_171599_("cube_r1", CubeListBuilder.m_171558_()   .m_171514_(52, 0).m_171480_().m_171488_(-1.0F, -1.0F, -2.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)   .m_171514_(52, 0).m_171488_(-1.0F, 3.0F, -2.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-5.4801F, -6.0F, 2.4194F, 0.0F, -0.7854F, 0.0F));

		PartDefinition RightLeg = partdefinition.m_171599_("RightLeg", CubeListBuilder.m_171558_().m_171514_(52, 53).m_171480_().m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(2.5F, 16.0F, 0.5F));

		PartDefinition Spikes4 = RightLeg.m_171599_("Spikes4", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.5F, 8.0F, -0.5F));

		Spikes4.m_171599_("cube_r2", CubeListBuilder.m_171558_()   .m_171514_(52, 0).m_171480_().m_171488_(-1.0F, -18.0F, 4.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)   .m_171514_(52, 0).m_171480_().m_171488_(-1.0F, -14.0F, 4.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
		, PartPose.m_171423_(0.0F, 11.0F, -2.0F, 0.0F, 0.7854F, 0.0F));

		PartDefinition Body = partdefinition.m_171599_("Body", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-4.5F, -8.0F, -3.5F, 9.0F, 16.0F, 7.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(-0.5F, 8.0F, 0.5F));

		PartDefinition Spikes = Body.m_171599_("Spikes", CubeListBuilder.m_171558_().m_171514_(52, 0).m_171488_(-1.0875F, -7.0F, -1.554F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(52, 0).m_171480_().m_171488_(-1.0875F, -3.0F, -1.554F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(52, 0).m_171480_().m_171488_(-1.0875F, 1.0F, -1.554F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-0.1625F, 2.0F, 4.054F));

		Spikes.m_171599_("cube_r3", CubeListBuilder.m_171558_()   .m_171514_(52, 0).m_171488_(-1.0F, -1.0F, -2.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-4.8176F, -6.0F, -0.1346F, 0.0F, -0.7854F, 0.0F));

		Spikes.m_171599_("cube_r4", CubeListBuilder.m_171558_()   .m_171514_(52, 0).m_171480_().m_171488_(-1.0F, -1.0F, -2.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)   .m_171514_(52, 0).m_171480_().m_171488_(-1.0F, 3.0F, -2.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
		, PartPose.m_171423_(-4.8176F, -2.0F, -0.1346F, 0.0F, -0.7854F, 0.0F));

		Spikes.m_171599_("cube_r5", CubeListBuilder.m_171558_()   .m_171514_(52, 0).m_171480_().m_171488_(-1.0F, -1.0F, -2.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)   .m_171514_(52, 0).m_171480_().m_171488_(-1.0F, 3.0F, -2.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)   .m_171514_(52, 0).m_171480_().m_171488_(-1.0F, 7.0F, -2.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
		, PartPose.m_171423_(4.9051F, -6.0F, -0.3114F, 0.0F, 0.7854F, 0.0F));

		partdefinition.m_171599_("RightArm", CubeListBuilder.m_171558_().m_171514_(0, 49).m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 12.0F, 3.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(5.5F, 1.0F, 0.5F));

		partdefinition.m_171599_("LeftArm", CubeListBuilder.m_171558_().m_171514_(0, 49).m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 12.0F, 3.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(-6.5F, 1.0F, 0.5F));

		PartDefinition Head = partdefinition.m_171599_("Head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171480_().m_171488_(-4.5F, -3.0F, -4.5F, 9.0F, 6.0F, 9.0F, new CubeDeformation(0.0F)).m_171555_(false)
		, PartPose.m_171419_(-0.5F, -3.0F, 0.5F));

		PartDefinition Spikes2 = Head.m_171599_("Spikes2", CubeListBuilder.m_171558_().m_171514_(52, 0).m_171480_().m_171488_(-1.75F, -29.95F, 3.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(52, 0).m_171488_(-1.75F, -26.0F, 3.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.5F, 27.0F, -0.5F));

		Spikes2.m_171599_("cube_r6", CubeListBuilder.m_171558_()   .m_171514_(52, 0).m_171480_().m_171488_(-1.75F, -17.95F, 5.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)   .m_171514_(52, 0).m_171480_().m_171488_(-1.75F, -14.0F, 5.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
		, PartPose.m_171423_(0.0F, -12.0F, 0.0F, 0.0F, -0.7854F, 0.0F));

		Spikes2.m_171599_("cube_r7", CubeListBuilder.m_171558_()   .m_171514_(52, 0).m_171488_(-1.0F, -17.95F, 4.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))   .m_171514_(52, 0).m_171480_().m_171488_(-1.0F, -14.0F, 4.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
		, PartPose.m_171423_(0.0F, -12.0F, 0.0F, 0.0F, 0.7854F, 0.0F));

		PartDefinition Thorns = Head.m_171599_("Thorns", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 2.0F, -5.0F));

		Thorns.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(27, 0).m_171480_().m_171488_(-1.0F, -0.5F, -1.5F, 2.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
		, PartPose.m_171423_(1.5F, 0.0F, 0.0F, 0.0F, -0.3491F, 0.0F));

		Thorns.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(27, 0).m_171480_().m_171488_(-1.0F, -0.5F, -1.5F, 2.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
		, PartPose.m_171423_(-1.5F, 0.0F, 0.0F, 0.0F, 0.3491F, 0.0F));

		Head.m_171599_("ThotnsUp", CubeListBuilder.m_171558_().m_171514_(54, 2).m_171480_().m_171488_(1.0F, -32.0F, -2.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(54, 2).m_171480_().m_171488_(-4.0F, -32.0F, -2.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(54, 2).m_171480_().m_171488_(-4.0F, -32.0F, 1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(54, 2).m_171480_().m_171488_(1.0F, -32.0F, 1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.5F, 27.0F, -0.5F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(AquamarineGolem entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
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

	@Override
	public @NotNull ModelPart m_142109_() {
		return this.root;
	}
}
