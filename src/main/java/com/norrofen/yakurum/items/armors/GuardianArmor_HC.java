/*
 * Defines an armor item with slot-based textures and a custom client-side model. initializeClient
 * gives Forge one shared ArmorRender, which builds a new GuardianArmorModelRenderer per request
 * from a baked layer picked by slot. Only the chest and head get their own texture path here.
 */
package com.norrofen.yakurum.items.armors;

import com.norrofen.yakurum.client.YMLayerModel;
import com.norrofen.yakurum.client.renderer.GuardianArmorModelRenderer;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

public class GuardianArmor_HC extends ArmorItem {

    public static final String ARMOR_DIR = "yakurum:textures/models/armor/";

    public GuardianArmor_HC(ArmorMaterial materialIn, Type slot, Properties builderIn) {
        super(materialIn, slot, builderIn);
    }

    /**
     * Only chest and head return guardian_layer_1. Legs, feet and any other slot fall back to the
     * layer argument.
     */
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String layer) {

        if (slot == EquipmentSlot.CHEST) {
            return ARMOR_DIR + "guardian_layer_1.png";
        } else if (slot == EquipmentSlot.HEAD) {
            return ARMOR_DIR + "guardian_layer_1.png";
        }
        return layer;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(ArmorRender.INSTANCE);
    }

    private static final class ArmorRender implements IClientItemExtensions {

        /**
         * Shared by every call, since the renderer holds no state and creates a fresh model each
         * time.
         */
        private static final GuardianArmor_HC.ArmorRender INSTANCE = new GuardianArmor_HC.ArmorRender();

        @NotNull
        @Override
        public HumanoidModel<?> getHumanoidArmorModel(LivingEntity living, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> model) {
            var models = Minecraft.m_91087_().m_167973_();
            // Legs select the inner layer even though getArmorTexture gives them no texture of
            // their own, and every other slot selects the outer layer.
            var root = models.m_171103_(slot == EquipmentSlot.LEGS ? YMLayerModel.GUARDIAN_ARMOR_INNER : YMLayerModel.GUARDIAN_ARMOR_OUTER);
            return new GuardianArmorModelRenderer(root, slot, living);
        }
    }
}
