/*
 * Poses a zombie-villager model the way drowned are posed. After the parent's setupAnim has run,
 * any arm set to THROW_SPEAR is swung overhead. While swimAmount is above zero, the arms, legs and
 * head are blended toward a swimming stroke driven by ageInTicks.
 */
package com.norrofen.yakurum.client.renderer.models;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.ZombieVillagerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.ZombieVillagerRenderState;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class DrownedVillagerModel<S extends ZombieVillagerRenderState> extends ZombieVillagerModel<S> {

    public DrownedVillagerModel(ModelPart root) {
        super(root);
    }

    @Override
    public void setupAnim(@NotNull S renderState) {
        super.setupAnim(renderState);
        if (renderState.leftArmPose == HumanoidModel.ArmPose.THROW_SPEAR) {
            // Halving the parent's angle and subtracting pi flips the arm above the head; e.g. a
            // parent xRot of 0.2 becomes 0.1 - 3.1416 = -3.0416 radians, and yRot is zeroed so the
            // raised arm points straight up.
            this.leftArm.xRot = this.leftArm.xRot * 0.5F - (float) Math.PI;
            this.leftArm.yRot = 0.0F;
        }

        if (renderState.rightArmPose == HumanoidModel.ArmPose.THROW_SPEAR) {
            this.rightArm.xRot = this.rightArm.xRot * 0.5F - (float) Math.PI;
            this.rightArm.yRot = 0.0F;
        }

        float swimAmount = renderState.swimAmount;
        if (swimAmount > 0.0F) {
            float stroke = Mth.sin(0.1F * renderState.ageInTicks);
            // rotLerpRad blends from the current angle toward -2.5132742 radians as swimAmount
            // goes from 0 to 1, then adds a stroke of up to ±0.35 scaled by swimAmount; the left
            // arm subtracts the stroke, so the arms alternate.
            this.rightArm.xRot = Mth.rotLerpRad(swimAmount, this.rightArm.xRot, -2.5132742F) + swimAmount * 0.35F * stroke;
            this.leftArm.xRot = Mth.rotLerpRad(swimAmount, this.leftArm.xRot, -2.5132742F) - swimAmount * 0.35F * stroke;
            this.rightArm.zRot = Mth.rotLerpRad(swimAmount, this.rightArm.zRot, -0.15F);
            this.leftArm.zRot = Mth.rotLerpRad(swimAmount, this.leftArm.zRot, 0.15F);
            // Legs kick against each other at ±0.55 times swimAmount, in step with the arm stroke.
            this.leftLeg.xRot -= swimAmount * 0.55F * stroke;
            this.rightLeg.xRot += swimAmount * 0.55F * stroke;
            this.head.xRot = 0.0F;
        }
    }
}
