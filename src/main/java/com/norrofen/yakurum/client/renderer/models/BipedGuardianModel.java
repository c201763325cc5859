/*
 * Humanoid model whose head carries four small spike boxes: one on top, one at each side and one
 * at the back. Everything else, animation included, comes from HumanoidModel.
 */
package com.norrofen.yakurum.client.renderer.models;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.resources.ResourceLocation;

public class BipedGuardianModel extends HumanoidModel<HumanoidRenderState> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("yakurum", "biped_guardian"), "main");

    public BipedGuardianModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F);
        // Spikes are children of the head, so they follow its rotation.
        PartDefinition head = meshdefinition.getRoot().getChild("head");
        // In head space the first box sits above the head (y -11 to -8), the next two lie beside
        // it at x -7 to -4 and 4 to 7, and the last lies behind it at z 4 to 7.
        head.addOrReplaceChild("spikes", CubeListBuilder.create()
                .texOffs(32, 48).addBox(-0.5F, -11.0F, -0.5F, 1.0F, 3.0F, 1.0F)
                .texOffs(40, 48).addBox(-7.0F, -5.0F, -0.5F, 3.0F, 1.0F, 1.0F)
                .texOffs(40, 50).addBox(4.0F, -5.0F, -0.5F, 3.0F, 1.0F, 1.0F)
                .texOffs(48, 48).addBox(-0.5F, -5.0F, 4.0F, 1.0F, 1.0F, 3.0F), PartPose.ZERO);
        // The texture is 64 by 64 pixels.
        return LayerDefinition.create(meshdefinition, 64, 64);
    }
}
