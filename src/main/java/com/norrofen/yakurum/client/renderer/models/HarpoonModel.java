/*
 * Defines the harpoon projectile mesh: a long pole with a tip and two barbs attached as its
 * children, built on a 32 by 32 texture. The model is drawn with the solid entity render type, and
 * it exposes its layer location and texture path for the code that bakes and draws it.
 */
package com.norrofen.yakurum.client.renderer.models;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class HarpoonModel extends Model {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("yakurum", "harpoon"), "main");
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/projectiles/harpoon.png");

    public HarpoonModel(ModelPart root) {
        // RenderType::entitySolid draws the texture opaque, without alpha blending.
        super(root, RenderType::entitySolid);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // The pole box spans y 2 to 27. Its children use PartPose.ZERO, so they share the pole's
        // origin: the tip spans y -4 to 2 and meets the pole's top end, and the barbs sit at y -1
        // to 1 on either side, starting at x -1.5 and x 0.5.
        PartDefinition pole = partdefinition.addOrReplaceChild("pole", CubeListBuilder.create().texOffs(0, 6).addBox(-0.5F, 2.0F, -0.5F, 1.0F, 25.0F, 1.0F), PartPose.ZERO);
        pole.addOrReplaceChild("tip", CubeListBuilder.create().texOffs(0, 0).addBox(-0.5F, -4.0F, -0.5F, 1.0F, 6.0F, 1.0F), PartPose.ZERO);
        pole.addOrReplaceChild("left_barb", CubeListBuilder.create().texOffs(4, 0).addBox(-1.5F, -1.0F, -0.5F, 1.0F, 2.0F, 1.0F), PartPose.ZERO);
        pole.addOrReplaceChild("right_barb", CubeListBuilder.create().texOffs(4, 3).mirror().addBox(0.5F, -1.0F, -0.5F, 1.0F, 2.0F, 1.0F), PartPose.ZERO);

        // The 32 by 32 size is the texture sheet that the texOffs values above index into.
        return LayerDefinition.create(meshdefinition, 32, 32);
    }
}
