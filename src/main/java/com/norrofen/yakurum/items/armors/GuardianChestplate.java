/*
 * Chest armor piece that supplies its own texture path and a custom worn model on the client. The
 * client hook hands over a single shared ArmorRender. Each time the game asks ArmorRender for a
 * model, it builds a fresh AMArmorModel from one of the two Guardian armor layers in the client's
 * entity model set.
 */
package com.norrofen.yakurum.items.armors;

import com.norrofen.yakurum.client.YMLayerModel;
import com.norrofen.yakurum.client.model.AMArmorModel;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

public class GuardianChestplate extends ArmorItem {
    public static final String ARMOR_DIR = "yakurum:textures/models/armor/";

    public GuardianChestplate(ArmorMaterial materialIn, Type slot, Properties builderIn) {
        super(materialIn, slot, builderIn);
    }

    public String getArmorTexture(ItemStack itemstack, Entity entity, EquipmentSlot slot, String layer) {
        if (slot == EquipmentSlot.CHEST) {
            return ARMOR_DIR + "guardian_layer_1.png";
        }
        // Only CHEST maps to a Guardian texture; every other slot gets the layer argument back
        // unchanged.
        return layer;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // The same static ArmorRender is given each time, so the hook keeps no state per item or
        // per stack.
        consumer.accept(ArmorRender.INSTANCE);
    }

    private final static class ArmorRender implements IClientItemExtensions {
        private static final ArmorRender INSTANCE = new ArmorRender();

        @Override
        public @NotNull HumanoidModel<?> getHumanoidArmorModel(LivingEntity living, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> model) {
            EntityModelSet models = Minecraft.m_91087_().m_167973_();
            // LEGS uses the inner Guardian layer and every other slot uses the outer one, so for
            // this chest piece the outer layer is normally chosen.
            ModelPart root = models.m_171103_(slot == EquipmentSlot.LEGS ? YMLayerModel.GUARDIAN_ARMOR_INNER : YMLayerModel.GUARDIAN_ARMOR_OUTER);
            // A new model is built on every call and nothing is cached between calls.
            return new AMArmorModel(root);
        }
    }
}
