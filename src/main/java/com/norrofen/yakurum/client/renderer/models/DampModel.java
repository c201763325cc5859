/*
 * Builds and animates a model of one 8-unit head cube plus twelve groups of three parts (a 2x8x2
 * rod and two smaller cubes), set out as three rings of four groups around the vertical axis.
 * createBodyLayer defines the rest positions under generated child names, and the constructor
 * looks up the same names into three parallel arrays, so index i in each array belongs to the same
 * group. Each frame, setupAnim reassigns every part's x, y and z from ageInTicks, spinning each
 * ring and bobbing its parts, and aims the head from the render state.
 */
package com.norrofen.yakurum.client.renderer.models;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

import java.util.Arrays;

import net.minecraft.client.model.EntityModel;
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

public class DampModel extends EntityModel<LivingEntityRenderState> {
   public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("yakurum","damp"), "main");
   public static final ModelLayerLocation LAYER_LOCATION_ARMOR = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("yakurum","damp_layer"), "armor");
   private final ModelPart root;
   private final ModelPart[] upperBodyParts;
   private final ModelPart[] upperBodyParts2;
   private final ModelPart[] upperBodyParts3;
   public final ModelPart head;
   public DampModel(ModelPart pRoot) {
      super(pRoot);
      this.root = pRoot;
      this.head = pRoot.getChild("head");
      // The length 12 must match the number of children per prefix that createBodyLayer adds, or
      // the lookups below ask for names that were never defined.
      this.upperBodyParts = new ModelPart[12];
      this.upperBodyParts2 = new ModelPart[12];
      this.upperBodyParts3 = new ModelPart[12];

      Arrays.setAll(this.upperBodyParts, (index) ->  pRoot.getChild(getPartName(index)));
      Arrays.setAll(this.upperBodyParts2, (index) ->  pRoot.getChild(getPartName2(index)));
      Arrays.setAll(this.upperBodyParts3, (index) ->  pRoot.getChild(getPartName3(index)));

   }

   /**
    * Names are prefix plus decimal index, e.g. getPartName(3) gives "part3" while getPartName3(0)
    * gives "part30"; for indices 0 to 11 the three prefixes never produce the same name.
    */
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
      PartDefinition partdefinition = meshdefinition.getRoot();
      partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.ZERO);
      // Ring angle in radians; it grows by 1 per group, so this ring's four groups sit at 0, 1, 2
      // and 3 radians rather than evenly spaced.
      float f = 0.0F;
      CubeListBuilder cubelistbuilder = CubeListBuilder.create().texOffs(0, 16).addBox(0.0F, 0.0F, 0.0F, 2.0F, 8.0F, 2.0F);
      CubeListBuilder cubelistbuilder2 = CubeListBuilder.create().texOffs(0, 26).addBox(0.0F, 0.0F, 0.0F, 2.5F, 2.5F, 2.5F);
      CubeListBuilder cubelistbuilder3 = CubeListBuilder.create().texOffs(8, 16).addBox(0.0F, 0.0F, 0.0F, 2.0F, 2.0F, 2.0F);

      for (int i = 0; i < 4; ++i) {
         // For i = 0 the rod lands at (9, -2 + cos 0, 0) = (9, -1, 0), the second cube at (10, -2,
         // 0) and the third at (10, 4, 0): the third cube shares the second's x and z, 6 further
         // along y, and every ring keeps that gap.
         float f1 = Mth.cos(f) * 9.0F;
         // The cosine term is setupAnim's bob evaluated at ageInTicks 0, so the rest layer matches
         // the first animated frame.
         float f2 = -2.0F + Mth.cos((float) (i * 2) * 0.25F);
         float f3 = Mth.sin(f) * 9.0F;
         partdefinition.addOrReplaceChild(getPartName(i), cubelistbuilder, PartPose.offset(f1, f2, f3));

         f1 = Mth.cos(f) * 10.0F;
         f2 = -3.0F + Mth.cos((float) (i * 2) * 0.25F);
         f3 = Mth.sin(f) * 10.0F;
         partdefinition.addOrReplaceChild(getPartName2(i), cubelistbuilder2, PartPose.offset(f1, f2, f3));

         f2 = 3.0F + Mth.cos((float) (i * 2) * 0.25F);
         partdefinition.addOrReplaceChild(getPartName3(i), cubelistbuilder3, PartPose.offset(f1, f2, f3));

         ++f;
      }

      // Second ring: starts at PI/4 with radii 7 and 8 and base heights 2, 1 and 7.
      f = ((float)Math.PI / 4F);

      for(int j = 4; j < 8; ++j) {
         float f6 = Mth.cos(f) * 7.0F;
         float f7 = 2.0F + Mth.cos((float) (j * 2) * 0.25F);
         float f8 = Mth.sin(f) * 7.0F;
         partdefinition.addOrReplaceChild(getPartName(j), cubelistbuilder, PartPose.offset(f6, f7, f8));

         f6 = Mth.cos(f) * 8.0F;
         f7 = 1.0F + Mth.cos((float) (j * 2) * 0.25F);
         f8 = Mth.sin(f) * 8.0F;
         partdefinition.addOrReplaceChild(getPartName2(j), cubelistbuilder2, PartPose.offset(f6, f7, f8));

         f7 = 7.0F + Mth.cos((float) (j * 2) * 0.25F);
         partdefinition.addOrReplaceChild(getPartName3(j), cubelistbuilder3, PartPose.offset(f6, f7, f8));

         ++f;
      }

      // Third ring: radii 5 and 6, base heights 11, 10 and 16; its bob phase k * 1.5 * 0.5 equals
      // setupAnim's (k * 1.5 + age) * 0.5 at age 0.
      f = 0.47123894F;

      for(int k = 8; k < 12; ++k) {
         float f3 = Mth.cos(f) * 5.0F;
         float f4 = 11.0F + Mth.cos((float) k * 1.5F * 0.5F);
         float f5 = Mth.sin(f) * 5.0F;
         partdefinition.addOrReplaceChild(getPartName(k), cubelistbuilder, PartPose.offset(f3, f4, f5));

         f3 = Mth.cos(f) * 6.0F;
         f4 = 10.0F + Mth.cos((float) k * 1.5F * 0.5F);
         f5 = Mth.sin(f) * 6.0F;
         partdefinition.addOrReplaceChild(getPartName2(k), cubelistbuilder2, PartPose.offset(f3, f4, f5));

         f4 = 16.0F + Mth.cos((float) k * 1.5F * 0.5F);
         partdefinition.addOrReplaceChild(getPartName3(k), cubelistbuilder3, PartPose.offset(f3, f4, f5));

         ++f;
      }

      return LayerDefinition.create(meshdefinition, 64, 32);
   }

   @Override
   public void setupAnim(@NotNull LivingEntityRenderState pEntity) {
      // Every value below is assigned outright rather than added, so nothing accumulates from
      // frame to frame.
      super.setupAnim(pEntity);
      float pAgeInTicks = pEntity.ageInTicks;
      float pNetHeadYaw = pEntity.yRot;
      float pHeadPitch = pEntity.xRot;
      // The top ring turns 0.1*PI radians per tick in the negative direction; the ++f per pass
      // keeps the 1-radian spacing used in createBodyLayer.
      float f = pAgeInTicks * (float)Math.PI * -0.1F;

      int i;
      for(i = 0; i < 4; ++i) {
         // cos((2i + age) * 0.25) repeats every 8*PI ticks, about 25, with each index two ticks of
         // phase ahead of the previous one.
         this.upperBodyParts[i].y = -2.0F + Mth.cos(((float)(i * 2) + pAgeInTicks) * 0.25F);
         this.upperBodyParts[i].x = Mth.cos(f) * 9.0F;
         this.upperBodyParts[i].z = Mth.sin(f) * 9.0F;

         this.upperBodyParts2[i].y = -3.0F + Mth.cos(((float)(i * 2) + pAgeInTicks) * 0.25F);
         this.upperBodyParts2[i].x = Mth.cos(f) * 10.0F;
         this.upperBodyParts2[i].z = Mth.sin(f) * 10.0F;

         this.upperBodyParts3[i].y = 3.0F + Mth.cos(((float)(i * 2) + pAgeInTicks) * 0.25F);
         this.upperBodyParts3[i].x = Mth.cos(f) * 10.0F;
         this.upperBodyParts3[i].z = Mth.sin(f) * 10.0F;

         ++f;
      }

      // The middle ring turns the opposite way, 0.03*PI radians per tick from its PI/4 start.
      f = ((float)Math.PI / 4F) + pAgeInTicks * (float)Math.PI * 0.03F;

      for(i = 4; i < 8; ++i) {
         this.upperBodyParts[i].y = 2.0F + Mth.cos(((float)(i * 2) + pAgeInTicks) * 0.25F);
         this.upperBodyParts[i].x = Mth.cos(f) * 7.0F;
         this.upperBodyParts[i].z = Mth.sin(f) * 7.0F;

         this.upperBodyParts2[i].y = 1.0F + Mth.cos(((float)(i * 2) + pAgeInTicks) * 0.25F);
         this.upperBodyParts2[i].x = Mth.cos(f) * 8.0F;
         this.upperBodyParts2[i].z = Mth.sin(f) * 8.0F;

         this.upperBodyParts3[i].y = 7.0F + Mth.cos(((float)(i * 2) + pAgeInTicks) * 0.25F);
         this.upperBodyParts3[i].x = Mth.cos(f) * 8.0F;
         this.upperBodyParts3[i].z = Mth.sin(f) * 8.0F;

         ++f;
      }

      // The bottom ring turns the same way as the top one at 0.05*PI per tick, and its bob factor
      // of 0.5 makes it cycle twice as fast as the other rings.
      f = 0.47123894F + pAgeInTicks * (float)Math.PI * -0.05F;

      for(i = 8; i < 12; ++i) {
         this.upperBodyParts[i].y = 11.0F + Mth.cos(((float)i * 1.5F + pAgeInTicks) * 0.5F);
         this.upperBodyParts[i].x = Mth.cos(f) * 5.0F;
         this.upperBodyParts[i].z = Mth.sin(f) * 5.0F;

         this.upperBodyParts2[i].y = 10.0F + Mth.cos(((float)i * 1.5F + pAgeInTicks) * 0.5F);
         this.upperBodyParts2[i].x = Mth.cos(f) * 6.0F;
         this.upperBodyParts2[i].z = Mth.sin(f) * 6.0F;

         this.upperBodyParts3[i].y = 16.0F + Mth.cos(((float)i * 1.5F + pAgeInTicks) * 0.5F);
         this.upperBodyParts3[i].x = Mth.cos(f) * 6.0F;
         this.upperBodyParts3[i].z = Mth.sin(f) * 6.0F;

         ++f;
      }

      // 0.017453292 is PI/180, turning the state's degrees into radians; only the head follows yaw
      // and pitch.
      this.head.yRot = pNetHeadYaw * 0.017453292F;
      this.head.xRot = pHeadPitch * 0.017453292F;
   }
}
