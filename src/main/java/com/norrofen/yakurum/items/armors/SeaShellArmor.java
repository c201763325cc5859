/*
 * Defines an armor item with slot-based texture paths that can also be repaired with the item form
 * of the sea shell block.
 */
package com.norrofen.yakurum.items.armors;

import com.norrofen.yakurum.init.YakurumBlock;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class SeaShellArmor extends ArmorItem {

    public static final String ARMOR_DIR = "yakurum:textures/models/armor/";

    /**
     * Looked up from the sea shell block each time an instance is constructed.
     */
    public Item repairItem = Item.m_41439_(YakurumBlock.SEA_SHELL_BLOCK.get());

    public SeaShellArmor(ArmorMaterial materialIn, Type equipmentSlotIn, Properties builderIn) {
        super(materialIn, equipmentSlotIn, builderIn);
    }

    /**
     * Accepts the repair stack when its item is the sea shell block's item. Otherwise it defers to
     * the parent check, so the parent's repair rules still apply.
     */
    @Override
    public boolean m_6832_(@NotNull ItemStack toRepair, ItemStack repair) {
        return repair.m_41720_() == Item.m_41439_(YakurumBlock.SEA_SHELL_BLOCK.get()) || super.m_6832_(toRepair, repair);
    }

    /**
     * Legs use sea_shell_layer_2, while head, chest and feet use sea_shell_layer_1. Other slots
     * pass the layer argument through.
     */
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String layer) {

        if (slot == EquipmentSlot.CHEST) {
            return ARMOR_DIR + "sea_shell_layer_1.png";
        } else if (slot == EquipmentSlot.FEET) {
            return ARMOR_DIR + "sea_shell_layer_1.png";
        } else if (slot == EquipmentSlot.HEAD) {
            return ARMOR_DIR + "sea_shell_layer_1.png";
        } else if (slot == EquipmentSlot.LEGS) {
            return ARMOR_DIR + "sea_shell_layer_2.png";
        }
        return layer;
    }
}
