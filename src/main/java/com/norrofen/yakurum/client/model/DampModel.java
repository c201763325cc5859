package com.norrofen.yakurum.client.model;

import com.norrofen.yakurum.entity.Damp;

import java.util.Arrays;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class DampModel extends HierarchicalModel<Damp> {
   public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("yakurum","damp"), "main");
   public static final ModelLayerLocation LAYER_LOCATION_ARMOR = new ModelLayerLocation(new ResourceLocation("yakurum","damp_layer"), "armor");
   private final ModelPart root;
   private final ModelPart[] upperBodyParts;
   private final ModelPart[] upperBodyParts2;
   private final ModelPart[] upperBodyParts3;
   public final ModelPart head;
   public DampModel(ModelPart pRoot) {
      this.root = pRoot;
      this.head = pRoot.m_171324_("head");
      this.upperBodyParts = new ModelPart[12];
      this.upperBodyParts2 = new ModelPart[12];
      this.upperBodyParts3 = new ModelPart[12];

      Arrays.setAll(this.upperBodyParts, (index) ->  pRoot.m_171324_(getPartName(index)));
      Arrays.setAll(this.upperBodyParts2, (index) ->  pRoot.m_171324_(getPartName2(index)));
      Arrays.setAll(this.upperBodyParts3, (index) ->  pRoot.m_171324_(getPartName3(index)));

   }

   private static String getPartName(int pIndex) {
      return "part" + pIndex;
   }
   private static String getPartName2(int pIndex) {
      return "part2" + pIndex;
   }
   private static String getPartName3(int pIndex) {
      return "part3" + pIndex;
   }

   public static LayerDefinition createBodyLayer() {
      MeshDefinition meshdefinition = new MeshDefinition();
      PartDefinition partdefinition = meshdefinition.m_171576_();
      partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.f_171404_);
      float f = 0.0F;
      CubeListBuilder cubelistbuilder = CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(0.0F, 0.0F, 0.0F, 2.0F, 8.0F, 2.0F);
      CubeListBuilder cubelistbuilder2 = CubeListBuilder.m_171558_().m_171514_(0, 26).m_171481_(0.0F, 0.0F, 0.0F, 2.5F, 2.5F, 2.5F);
      CubeListBuilder cubelistbuilder3 = CubeListBuilder.m_171558_().m_171514_(8, 16).m_171481_(0.0F, 0.0F, 0.0F, 2.0F, 2.0F, 2.0F);

      for (int i = 0; i < 4; ++i) {
         float f1 = Mth.m_14089_(f) * 9.0F;
         float f2 = -2.0F + Mth.m_14089_((float) (i * 2) * 0.25F);
         float f3 = Mth.m_14031_(f) * 9.0F;
         partdefinition.m_171599_(getPartName(i), cubelistbuilder, PartPose.m_171419_(f1, f2, f3));

         f1 = Mth.m_14089_(f) * 10.0F;
         f2 = -3.0F + Mth.m_14089_((float) (i * 2) * 0.25F);
         f3 = Mth.m_14031_(f) * 10.0F;
         partdefinition.m_171599_(getPartName2(i), cubelistbuilder2, PartPose.m_171419_(f1, f2, f3));

         f2 = 3.0F + Mth.m_14089_((float) (i * 2) * 0.25F);
         partdefinition.m_171599_(getPartName3(i), cubelistbuilder3, PartPose.m_171419_(f1, f2, f3));

         ++f;
      }

      f = ((float)Math.PI / 4F);

      for(int j = 4; j < 8; ++j) {
         float f6 = Mth.m_14089_(f) * 7.0F;
         float f7 = 2.0F + Mth.m_14089_((float) (j * 2) * 0.25F);
         float f8 = Mth.m_14031_(f) * 7.0F;
         partdefinition.m_171599_(getPartName(j), cubelistbuilder, PartPose.m_171419_(f6, f7, f8));

         f6 = Mth.m_14089_(f) * 8.0F;
         f7 = 1.0F + Mth.m_14089_((float) (j * 2) * 0.25F);
         f8 = Mth.m_14031_(f) * 8.0F;
         partdefinition.m_171599_(getPartName2(j), cubelistbuilder2, PartPose.m_171419_(f6, f7, f8));

         f7 = 7.0F + Mth.m_14089_((float) (j * 2) * 0.25F);
         partdefinition.m_171599_(getPartName3(j), cubelistbuilder3, PartPose.m_171419_(f6, f7, f8));

         ++f;
      }

      f = 0.47123894F;

      for(int k = 8; k < 12; ++k) {
         float f3 = Mth.m_14089_(f) * 5.0F;
         float f4 = 11.0F + Mth.m_14089_((float) k * 1.5F * 0.5F);
         float f5 = Mth.m_14031_(f) * 5.0F;
         partdefinition.m_171599_(getPartName(k), cubelistbuilder, PartPose.m_171419_(f3, f4, f5));

         f3 = Mth.m_14089_(f) * 6.0F;
         f4 = 10.0F + Mth.m_14089_((float) k * 1.5F * 0.5F);
         f5 = Mth.m_14031_(f) * 6.0F;
         partdefinition.m_171599_(getPartName2(k), cubelistbuilder2, PartPose.m_171419_(f3, f4, f5));

         f4 = 16.0F + Mth.m_14089_((float) k * 1.5F * 0.5F);
         partdefinition.m_171599_(getPartName3(k), cubelistbuilder3, PartPose.m_171419_(f3, f4, f5));

         ++f;
      }

      return LayerDefinition.m_171565_(meshdefinition, 64, 32);
   }

   @Override
   public @NotNull ModelPart m_142109_() {
      return this.root;
   }

   @Override
   public void m_6973_(@NotNull Damp pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
      float f = pAgeInTicks * (float)Math.PI * -0.1F;

      int i;
      for(i = 0; i < 4; ++i) {
         this.upperBodyParts[i].f_104201_ = -2.0F + Mth.m_14089_(((float)(i * 2) + pAgeInTicks) * 0.25F);
         this.upperBodyParts[i].f_104200_ = Mth.m_14089_(f) * 9.0F;
         this.upperBodyParts[i].f_104202_ = Mth.m_14031_(f) * 9.0F;

         this.upperBodyParts2[i].f_104201_ = -3.0F + Mth.m_14089_(((float)(i * 2) + pAgeInTicks) * 0.25F);
         this.upperBodyParts2[i].f_104200_ = Mth.m_14089_(f) * 10.0F;
         this.upperBodyParts2[i].f_104202_ = Mth.m_14031_(f) * 10.0F;

         this.upperBodyParts3[i].f_104201_ = 3.0F + Mth.m_14089_(((float)(i * 2) + pAgeInTicks) * 0.25F);
         this.upperBodyParts3[i].f_104200_ = Mth.m_14089_(f) * 10.0F;
         this.upperBodyParts3[i].f_104202_ = Mth.m_14031_(f) * 10.0F;

         ++f;
      }

      f = ((float)Math.PI / 4F) + pAgeInTicks * (float)Math.PI * 0.03F;

      for(i = 4; i < 8; ++i) {
         this.upperBodyParts[i].f_104201_ = 2.0F + Mth.m_14089_(((float)(i * 2) + pAgeInTicks) * 0.25F);
         this.upperBodyParts[i].f_104200_ = Mth.m_14089_(f) * 7.0F;
         this.upperBodyParts[i].f_104202_ = Mth.m_14031_(f) * 7.0F;

         this.upperBodyParts2[i].f_104201_ = 1.0F + Mth.m_14089_(((float)(i * 2) + pAgeInTicks) * 0.25F);
         this.upperBodyParts2[i].f_104200_ = Mth.m_14089_(f) * 8.0F;
         this.upperBodyParts2[i].f_104202_ = Mth.m_14031_(f) * 8.0F;

         this.upperBodyParts3[i].f_104201_ = 7.0F + Mth.m_14089_(((float)(i * 2) + pAgeInTicks) * 0.25F);
         this.upperBodyParts3[i].f_104200_ = Mth.m_14089_(f) * 8.0F;
         this.upperBodyParts3[i].f_104202_ = Mth.m_14031_(f) * 8.0F;

         ++f;
      }

      f = 0.47123894F + pAgeInTicks * (float)Math.PI * -0.05F;

      for(i = 8; i < 12; ++i) {
         this.upperBodyParts[i].f_104201_ = 11.0F + Mth.m_14089_(((float)i * 1.5F + pAgeInTicks) * 0.5F);
         this.upperBodyParts[i].f_104200_ = Mth.m_14089_(f) * 5.0F;
         this.upperBodyParts[i].f_104202_ = Mth.m_14031_(f) * 5.0F;

         this.upperBodyParts2[i].f_104201_ = 10.0F + Mth.m_14089_(((float)i * 1.5F + pAgeInTicks) * 0.5F);
         this.upperBodyParts2[i].f_104200_ = Mth.m_14089_(f) * 6.0F;
         this.upperBodyParts2[i].f_104202_ = Mth.m_14031_(f) * 6.0F;

         this.upperBodyParts3[i].f_104201_ = 16.0F + Mth.m_14089_(((float)i * 1.5F + pAgeInTicks) * 0.5F);
         this.upperBodyParts3[i].f_104200_ = Mth.m_14089_(f) * 6.0F;
         this.upperBodyParts3[i].f_104202_ = Mth.m_14031_(f) * 6.0F;

         ++f;
      }

      this.head.f_104204_ = pNetHeadYaw * 0.017453292F;
      this.head.f_104203_ = pHeadPitch * 0.017453292F;
   }
}
