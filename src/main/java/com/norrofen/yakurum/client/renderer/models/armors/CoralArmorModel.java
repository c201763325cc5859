/*
 * Builds the humanoid armor meshes for coral armor. The inner mesh is the plain humanoid armor
 * layer, while the outer mesh adds coral spikes as children of the head and of both arms. Only the
 * base humanoid boxes receive the caller's CubeDeformation; the added coral boxes are left
 * undeformed.
 */
package com.norrofen.yakurum.client.renderer.models.armors;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class CoralArmorModel {

    public static MeshDefinition createInnerMesh(CubeDeformation deformation) {
        return HumanoidArmorModel.createBodyLayer(deformation);
    }

    public static MeshDefinition createOuterMesh(CubeDeformation deformation) {
        MeshDefinition meshdefinition = HumanoidArmorModel.createBodyLayer(deformation);
        PartDefinition partdefinition = meshdefinition.getRoot();
        // The added children use PartPose.ZERO, so their boxes sit in the parent part's
        // coordinates and follow the head or arm as it moves; e.g. the two upright head spikes
        // span y -12 to -9 in head space.
        partdefinition.getChild("head").addOrReplaceChild("helmet_coral", CubeListBuilder.create()
                .texOffs(56, 20).addBox(-3.0F, -12.0F, -1.0F, 1.0F, 3.0F, 1.0F)
                .texOffs(56, 20).addBox(2.0F, -12.0F, 0.0F, 1.0F, 3.0F, 1.0F)
                .texOffs(56, 16).addBox(-0.5F, -10.0F, -2.0F, 1.0F, 1.0F, 3.0F), PartPose.ZERO);
        partdefinition.getChild("right_arm").addOrReplaceChild("right_shoulder_coral", CubeListBuilder.create()
                .texOffs(56, 20).addBox(-2.0F, -6.0F, -0.5F, 1.0F, 3.0F, 1.0F), PartPose.ZERO);
        partdefinition.getChild("left_arm").addOrReplaceChild("left_shoulder_coral", CubeListBuilder.create()
                .texOffs(56, 20).addBox(1.0F, -6.0F, -0.5F, 1.0F, 3.0F, 1.0F), PartPose.ZERO);
        return meshdefinition;
    }
}
