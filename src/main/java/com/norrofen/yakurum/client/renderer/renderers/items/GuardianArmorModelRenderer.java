/*
 * Humanoid armor model that also stores an equipment slot and a living entity, so code that draws
 * it can read them back through the getters. Both fields start null and keep the last value set
 * until they are set again.
 */
package com.norrofen.yakurum.client.renderer.renderers.items;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public class GuardianArmorModelRenderer extends HumanoidModel<HumanoidRenderState> {

    private EquipmentSlot currentSlot;
    private LivingEntity currentEntity;

    public GuardianArmorModelRenderer(ModelPart root) {
        super(root);
    }

    public void setCurrentSlot(EquipmentSlot slot) {
        this.currentSlot = slot;
    }

    public EquipmentSlot getCurrentSlot() {
        return this.currentSlot;
    }

    public void setCurrentEntity(LivingEntity entity) {
        this.currentEntity = entity;
    }

    public LivingEntity getCurrentEntity() {
        return this.currentEntity;
    }

    /**
     * Shows the head part and hides body, both arms and both legs. These visibility flags stay on
     * this model instance, so later renders keep them until something changes them.
     */
    public void onlyRenderHead() {
        this.head.visible =  true;
        this.body.visible = false;
        this.leftArm.visible = false;
        this.rightArm.visible = false;
        this.leftLeg.visible = false;
        this.rightLeg.visible = false;
    }
}
