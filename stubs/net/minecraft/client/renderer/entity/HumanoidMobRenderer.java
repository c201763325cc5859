// Stand-in for Minecraft: renders a humanoid mob: arm poses, swimming and worn equipment.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public abstract class HumanoidMobRenderer<T extends Mob, S extends HumanoidRenderState, M extends HumanoidModel<S>> extends AgeableMobRenderer<T, S, M> {
    public HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context, model, model, shadowRadius);
    }

    public HumanoidMobRenderer(EntityRendererProvider.Context context, M model, M babyModel, float shadowRadius, CustomHeadLayer.Transforms transforms) {
        // Ignores transforms and adds no layers; Minecraft's constructor adds head, wings and
        // held-item layers with them.
        super(context, model, babyModel, shadowRadius);
    }

    protected HumanoidModel.ArmPose getArmPose(T mob, HumanoidArm arm) {
        return HumanoidModel.ArmPose.EMPTY;
    }

    @Override
    public void extractRenderState(T entity, S renderState, float partialTick) {
        super.extractRenderState(entity, renderState, partialTick);
        extractHumanoidRenderState(entity, renderState, partialTick, this.itemModelResolver);
        renderState.leftArmPose = this.getArmPose(entity, HumanoidArm.LEFT);
        renderState.rightArmPose = this.getArmPose(entity, HumanoidArm.RIGHT);
    }

    /**
     * Fills only swim, attack and worn-item fields; Minecraft's version also sets crouching and
     * held-item state.
     */
    public static void extractHumanoidRenderState(LivingEntity entity, HumanoidRenderState renderState, float partialTick, ItemModelResolver itemModelResolver) {
        renderState.swimAmount = entity.getSwimAmount(partialTick);
        renderState.attackTime = entity.getAttackAnim(partialTick);
        renderState.headEquipment = entity.getItemBySlot(EquipmentSlot.HEAD).copy();
        renderState.chestEquipment = entity.getItemBySlot(EquipmentSlot.CHEST).copy();
        renderState.legsEquipment = entity.getItemBySlot(EquipmentSlot.LEGS).copy();
        renderState.feetEquipment = entity.getItemBySlot(EquipmentSlot.FEET).copy();
    }
}
