/*
 * Defines and animates a small floating eye: a six-unit cube with an eye plate on its front face
 * and four spikes. All parts are children of a single body part, which setupAnim turns toward the
 * state's yaw and pitch and bobs up and down with age.
 */
package com.norrofen.yakurum.client.renderer.models.golems;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class GuardianEyeModel extends EntityModel<LivingEntityRenderState> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("yakurum", "guardian_eye"), "main");
    private final ModelPart body;

    public GuardianEyeModel(ModelPart root) {
        super(root);
        this.body = root.getChild("body");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // The body pivot sits at y 20, and the cube is centred on it, spanning -3 to 3 on every
        // axis.
        PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F), PartPose.offset(0.0F, 20.0F, 0.0F));
        // The eye box spans z -3.5 to -2.5, standing half a unit proud of the body's front face at
        // z -3.
        body.addOrReplaceChild("eye", CubeListBuilder.create().texOffs(24, 0).addBox(-1.0F, -1.0F, -3.5F, 2.0F, 2.0F, 1.0F), PartPose.ZERO);
        // A single CubeListBuilder, a 2-unit spike rising from its own origin, serves all four
        // spikes; each spike's pose moves it to a face of the cube and rotates it to point
        // outward, pi about X for the bottom and ±pi/2 about Z for the sides.
        CubeListBuilder spike = CubeListBuilder.create().texOffs(0, 12).addBox(-0.5F, -2.0F, -0.5F, 1.0F, 2.0F, 1.0F);
        body.addOrReplaceChild("spike_top", spike, PartPose.offset(0.0F, -3.0F, 0.0F));
        body.addOrReplaceChild("spike_bottom", spike, PartPose.offsetAndRotation(0.0F, 3.0F, 0.0F, (float)Math.PI, 0.0F, 0.0F));
        body.addOrReplaceChild("spike_left", spike, PartPose.offsetAndRotation(3.0F, 0.0F, 0.0F, 0.0F, 0.0F, (float)Math.PI / 2F));
        body.addOrReplaceChild("spike_right", spike, PartPose.offsetAndRotation(-3.0F, 0.0F, 0.0F, 0.0F, 0.0F, -(float)Math.PI / 2F));

        // The 32 by 16 size is the texture sheet that the texOffs values index into.
        return LayerDefinition.create(meshdefinition, 32, 16);
    }

    @Override
    public void setupAnim(@NotNull LivingEntityRenderState renderState) {
        super.setupAnim(renderState);
        // The state's yaw and pitch are in degrees and are converted to radians; since every part
        // hangs off body, the whole eye turns together.
        this.body.yRot = renderState.yRot * ((float)Math.PI / 180F);
        this.body.xRot = renderState.xRot * ((float)Math.PI / 180F);
        // body.y is added to rather than set, so it relies on the part starting each frame at its
        // initial offset, which is why super.setupAnim runs first. The bob ranges ±0.5 units
        // around y 20 and repeats about every 63 ticks (2π / 0.1).
        this.body.y += Mth.sin(renderState.ageInTicks * 0.1F) * 0.5F;
    }
}
