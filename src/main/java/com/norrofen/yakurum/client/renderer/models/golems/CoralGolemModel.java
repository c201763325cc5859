/*
 * Defines and animates the coral golem. createBodyLayer builds a head topped with coral, a body,
 * two long arms with coral and two legs on a 128 by 64 texture, and the constructor keeps handles
 * to the five moving parts. Each frame, setupAnim reads a CoralGolemRenderState: it turns the head
 * to the state's yaw and pitch and swings the legs with walk position and speed. It then either
 * raises both arms while attackTicksRemaining is positive or swings them opposite the legs.
 */
package com.norrofen.yakurum.client.renderer.models.golems;

import com.norrofen.yakurum.client.renderer.states.CoralGolemRenderState;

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

public class CoralGolemModel extends EntityModel<CoralGolemRenderState> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("yakurum", "coral_golem"), "main");
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    /**
     * getChild looks parts up by the names given in createBodyLayer, so the names here must match
     * those in createBodyLayer.
     */
    public CoralGolemModel(ModelPart root) {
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

        // The head pivots at y -8 and sits 1 unit forward, and its 7-unit-tall box rises above
        // that pivot, so head turns rotate about the neck.
        PartDefinition head = partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -7.0F, -4.0F, 8.0F, 7.0F, 8.0F), PartPose.offset(0.0F, -8.0F, -1.0F));
        head.addOrReplaceChild("head_coral", CubeListBuilder.create().texOffs(32, 0).addBox(-2.0F, -11.0F, -1.0F, 2.0F, 4.0F, 2.0F)
                .texOffs(40, 0).addBox(1.0F, -10.0F, 0.0F, 2.0F, 3.0F, 2.0F), PartPose.ZERO);

        partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 16).addBox(-7.0F, -6.0F, -4.0F, 14.0F, 12.0F, 8.0F)
                .texOffs(44, 16).addBox(-4.0F, 6.0F, -3.0F, 8.0F, 4.0F, 6.0F), PartPose.offset(0.0F, -2.0F, 0.0F));

        PartDefinition rightArm = partdefinition.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(0, 36).addBox(-3.0F, -2.0F, -2.0F, 3.0F, 20.0F, 4.0F), PartPose.offset(-7.0F, -6.0F, 0.0F));
        rightArm.addOrReplaceChild("right_arm_coral", CubeListBuilder.create().texOffs(72, 16).addBox(-2.5F, -5.0F, -1.0F, 2.0F, 3.0F, 2.0F), PartPose.ZERO);

        PartDefinition leftArm = partdefinition.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(14, 36).addBox(0.0F, -2.0F, -2.0F, 3.0F, 20.0F, 4.0F), PartPose.offset(7.0F, -6.0F, 0.0F));
        leftArm.addOrReplaceChild("left_arm_coral", CubeListBuilder.create().texOffs(72, 16).mirror().addBox(0.5F, -5.0F, -1.0F, 2.0F, 3.0F, 2.0F), PartPose.ZERO);

        partdefinition.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(28, 36).addBox(-2.5F, 0.0F, -2.5F, 5.0F, 14.0F, 5.0F), PartPose.offset(-3.5F, 10.0F, 0.0F));
        partdefinition.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(48, 36).mirror().addBox(-2.5F, 0.0F, -2.5F, 5.0F, 14.0F, 5.0F), PartPose.offset(3.5F, 10.0F, 0.0F));

        // The 128 by 64 size is the texture sheet that every texOffs above indexes into.
        return LayerDefinition.create(meshdefinition, 128, 64);
    }

    @Override
    public void setupAnim(@NotNull CoralGolemRenderState renderState) {
        super.setupAnim(renderState);
        float limbSwing = renderState.walkAnimationPos;
        float limbSwingAmount = renderState.walkAnimationSpeed;
        // The state's yaw and pitch are in degrees, so they are converted to radians here.
        this.head.yRot = renderState.yRot * ((float)Math.PI / 180F);
        this.head.xRot = renderState.xRot * ((float)Math.PI / 180F);
        // 0.6662 sets the stride frequency and 1.4 the amplitude. The left leg adds pi, so it
        // moves opposite the right one, and a walk speed of 0 leaves both legs straight.
        this.rightLeg.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.leftLeg.xRot = Mth.cos(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;

        // While an attack countdown is running, this branch replaces the walking arm swing
        // entirely.
        if (renderState.attackTicksRemaining > 0.0F) {
            // The arms lift by -2 radians times the fraction of the attack still remaining: 10 or
            // more ticks gives -2, 5 ticks gives -1, and the pose eases back down as the count
            // falls toward 0.
            float raise = -2.0F * Mth.clamp(renderState.attackTicksRemaining / 10.0F, 0.0F, 1.0F);
            this.rightArm.xRot = raise;
            this.leftArm.xRot = raise;
        } else {
            // Each arm swings opposite the leg on its own side, at 1/1.4 of the leg amplitude.
            this.rightArm.xRot = Mth.cos(limbSwing * 0.6662F + (float)Math.PI) * limbSwingAmount;
            this.leftArm.xRot = Mth.cos(limbSwing * 0.6662F) * limbSwingAmount;
        }
    }
}
