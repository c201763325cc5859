/*
 * Defines and animates a squat, shelled golem: a body capped by a shell piece, a small head at the
 * front, and short arms and legs, on a 64 by 32 texture. setupAnim turns the head to the state's
 * yaw and pitch and swings the legs and arms against each other from walk position and speed.
 * While isAggressive holds, it overrides that arm swing with both arms held forward, plus an
 * attack jab and the shared arm bob.
 */
package com.norrofen.yakurum.client.renderer.models.golems;

import com.norrofen.yakurum.client.renderer.states.YakurumGolemRenderState;

import net.minecraft.client.model.AnimationUtils;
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

public class SeaShellGolemModel extends EntityModel<YakurumGolemRenderState> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("yakurum", "sea_shell_golem"), "main");
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    /**
     * getChild looks parts up by the names used in createBodyLayer, so the two places must stay in
     * step.
     */
    public SeaShellGolemModel(ModelPart root) {
        super(root);
        this.head = root.getChild("head");
        this.rightArm = root.getChild("right_arm");
        this.leftArm = root.getChild("left_arm");
        this.rightLeg = root.getChild("right_leg");
        this.leftLeg = root.getChild("left_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // The body spans y 13 to 20 around its pivot at 18, and the shell adds y 11 to 13 above
        // it. Head, arms and legs are root children rather than body children, so they do not
        // follow any body rotation.
        PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-5.0F, -5.0F, -5.0F, 10.0F, 7.0F, 10.0F), PartPose.offset(0.0F, 18.0F, 0.0F));
        body.addOrReplaceChild("shell_top", CubeListBuilder.create().texOffs(0, 17).addBox(-4.0F, -7.0F, -4.0F, 8.0F, 2.0F, 8.0F), PartPose.ZERO);

        // The head box extends 3 units forward (negative z) from a pivot on the body's front face
        // at z -5.
        partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(40, 0).addBox(-2.0F, -2.0F, -3.0F, 4.0F, 4.0F, 3.0F), PartPose.offset(0.0F, 17.0F, -5.0F));

        partdefinition.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(40, 7).addBox(-2.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F), PartPose.offset(-5.0F, 17.0F, -2.0F));
        partdefinition.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(48, 7).addBox(0.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F), PartPose.offset(5.0F, 17.0F, -2.0F));

        partdefinition.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(32, 17).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 4.0F, 3.0F), PartPose.offset(-2.5F, 20.0F, 0.0F));
        partdefinition.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(44, 17).mirror().addBox(-1.5F, 0.0F, -1.5F, 3.0F, 4.0F, 3.0F), PartPose.offset(2.5F, 20.0F, 0.0F));

        // The 64 by 32 size is the texture sheet that the texOffs values index into.
        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    @Override
    public void setupAnim(@NotNull YakurumGolemRenderState renderState) {
        super.setupAnim(renderState);
        float limbSwing = renderState.walkAnimationPos;
        float limbSwingAmount = renderState.walkAnimationSpeed;
        this.head.yRot = renderState.yRot * ((float)Math.PI / 180F);
        this.head.xRot = renderState.xRot * ((float)Math.PI / 180F);
        // Legs swing opposite each other at 1.4 times walk speed, and the arms below use the same
        // stride at 1 times walk speed, each arm opposite the leg on its side.
        this.rightLeg.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.leftLeg.xRot = Mth.cos(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
        this.rightArm.xRot = Mth.cos(limbSwing * 0.6662F + (float)Math.PI) * limbSwingAmount;
        this.leftArm.xRot = Mth.cos(limbSwing * 0.6662F) * limbSwingAmount;

        // The aggressive pose overwrites the walking arm swing set just above, so the arms swing
        // only while the golem is not aggressive.
        if (renderState.isAggressive) {
            // sin(attackTime·π) is 0 at the start and end of an attack and 1 halfway through, so
            // at attackTime 0.5 both arms sit at -π/2 - 0.6, about -2.17 radians.
            float f = Mth.sin(renderState.attackTime * (float)Math.PI);
            this.rightArm.xRot = -((float)Math.PI / 2F) - f * 0.6F;
            this.leftArm.xRot = -((float)Math.PI / 2F) - f * 0.6F;
            // bobArms adds an idle sway keyed to ageInTicks on top of the forward pose.
            AnimationUtils.bobArms(this.rightArm, this.leftArm, renderState.ageInTicks);
        }
    }
}
