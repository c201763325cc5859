/*
 * Armor item that picks its texture by equipment slot, using the first Guardian layer for feet and
 * head and the second for legs.
 */
package com.norrofen.yakurum.items.armors;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class GuardianArmor extends ArmorItem {
    public static final String ARMOR_DIR = "yakurum:textures/models/armor/";

    public GuardianArmor(ArmorMaterial materialIn, Type slot, Properties builderIn) {
        super(materialIn, slot, builderIn);
    }

    public String getArmorTexture(ItemStack itemstack, Entity entity, EquipmentSlot slot, String layer) {
        // FEET and HEAD share a texture file, so both return the same path.
        if (slot == EquipmentSlot.FEET) {
            return ARMOR_DIR + "guardian_layer_1.png";
        } else if (slot == EquipmentSlot.HEAD) {
            return ARMOR_DIR + "guardian_layer_1.png";
        } else if (slot == EquipmentSlot.LEGS) {
            return ARMOR_DIR + "guardian_layer_2.png";
        }
        // Any other slot, such as CHEST, gets back the layer argument itself rather than a path
        // built from ARMOR_DIR.
        return layer;
    }
}
