// Stand-in for Minecraft: the armor a humanoid wears, drawn on the inner and outer armor models (drawing does nothing here).
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class HumanoidArmorLayer<S extends HumanoidRenderState, M extends HumanoidModel<S>, A extends HumanoidModel<S>> extends RenderLayer<S, M> {
    private final A innerModel;
    private final A outerModel;
    private final A innerModelBaby;
    private final A outerModelBaby;

    public HumanoidArmorLayer(RenderLayerParent<S, M> renderer, A innerModel, A outerModel, EquipmentLayerRenderer equipmentRenderer) {
        this(renderer, innerModel, outerModel, innerModel, outerModel, equipmentRenderer);
    }

    public HumanoidArmorLayer(RenderLayerParent<S, M> renderer, A innerModel, A outerModel, A innerModelBaby, A outerModelBaby, EquipmentLayerRenderer equipmentRenderer) {
        super(renderer);
        this.innerModel = innerModel;
        this.outerModel = outerModel;
        this.innerModelBaby = innerModelBaby;
        this.outerModelBaby = outerModelBaby;
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, S renderState, float yRot, float xRot) {
        this.renderArmorPiece(poseStack, bufferSource, renderState.chestEquipment, EquipmentSlot.CHEST, packedLight, this.getArmorModel(renderState, EquipmentSlot.CHEST));
        this.renderArmorPiece(poseStack, bufferSource, renderState.legsEquipment, EquipmentSlot.LEGS, packedLight, this.getArmorModel(renderState, EquipmentSlot.LEGS));
        this.renderArmorPiece(poseStack, bufferSource, renderState.feetEquipment, EquipmentSlot.FEET, packedLight, this.getArmorModel(renderState, EquipmentSlot.FEET));
        this.renderArmorPiece(poseStack, bufferSource, renderState.headEquipment, EquipmentSlot.HEAD, packedLight, this.getArmorModel(renderState, EquipmentSlot.HEAD));
    }

    private A getArmorModel(S renderState, EquipmentSlot slot) {
        if (slot == EquipmentSlot.LEGS) {
            return renderState.isBaby ? this.innerModelBaby : this.innerModel;
        }
        return renderState.isBaby ? this.outerModelBaby : this.outerModel;
    }

    /**
     * Empty in this stub, so nothing is drawn; Minecraft's version draws only an item equippable
     * in this slot, copying the parent model's pose, setting part visibility and rendering through
     * the equipment layer renderer, which this stub never keeps.
     */
    private void renderArmorPiece(PoseStack poseStack, MultiBufferSource bufferSource, ItemStack armorItem, EquipmentSlot slot, int packedLight, A model) {
    }
}
