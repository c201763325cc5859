/*
 * Defines armor for the triton helmet, chestplate and leggings. Each piece can be repaired with
 * the scale block's item, picks its texture by equipment slot, and adds one extra attribute
 * modifier on top of the superclass ones. getArmorTexture and getAttributeModifiers are
 * independent of each other and both branch on the slot. The modifier method also requires the
 * stack to hold the matching registered triton item.
 */
package com.norrofen.yakurum.items.armors;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.norrofen.yakurum.init.YakurumBlock;
import com.norrofen.yakurum.init.YakurumItem;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class TritonArmor extends ArmorItem {
    /**
     * Path prefix only; each branch of getArmorTexture appends a file name to it.
     */
    public static final String ARMOR_DIR = "yakurum:textures/models/armor/";

    public TritonArmor(ArmorMaterial materialIn, Type slot, Properties builderIn) {
        super(materialIn, slot, builderIn);
    }

    @Override
    public boolean m_6832_(@NotNull ItemStack toRepair, ItemStack repair) {
        // Returns true when the repair stack's item equals Item.m_41439_ of TRITON_SCALE_BLOCK.
        // Otherwise the superclass decides, so the material's usual repair items keep working.
        return repair.m_41720_() == Item.m_41439_(YakurumBlock.TRITON_SCALE_BLOCK.get())
                || super.m_6832_(toRepair, repair);
    }


    @Override
    public String getArmorTexture(ItemStack itemstack, Entity entity, EquipmentSlot slot, String layer) {
        if (slot == EquipmentSlot.CHEST) {
            return ARMOR_DIR + "triton_layer_1.png";  // Set texture for chestplate
        } else if (slot == EquipmentSlot.HEAD) {
            return ARMOR_DIR + "triton_layer_1.png";  // Set texture for helmet (same as chestplate)
        } else if (slot == EquipmentSlot.LEGS) {
            return ARMOR_DIR + "triton_layer_2.png";  // Set texture for leggings
        }
        // Any other slot, FEET included, gets the layer argument itself back as the texture path.
        return layer;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> oldmodifiers = super.getAttributeModifiers(slot, stack);

        // The superclass result is copied into a fresh multimap, so it is never modified and the
        // bonuses below are added on top of it.
        ArrayListMultimap<Attribute, AttributeModifier> arrayListMultimap = ArrayListMultimap.create();
        arrayListMultimap.putAll(oldmodifiers);
        if (slot == EquipmentSlot.HEAD) {
            // The item check means a different item sharing this class gets no bonus, even in the
            // head slot.
            if (stack.m_41720_() == YakurumItem.TRITON_HELMET.get()) {
                // MULTIPLY_BASE adds base times 1.0 to the value, so a base of 2 with no additions
                // ends at 4.
                arrayListMultimap.put(Attributes.f_22281_, new AttributeModifier(
                UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B"), "",
                1.0, AttributeModifier.Operation.MULTIPLY_BASE));
            }
        }
        if (slot == EquipmentSlot.CHEST) {
            if (stack.m_41720_() == YakurumItem.TRITON_CHESTPLATE.get()) {
                // ADDITION adds 40.0 directly, so a value of 20 becomes 60 while the chestplate is
                // worn.
                arrayListMultimap.put(Attributes.f_22276_, new AttributeModifier(
                UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"), "",
                40.0, AttributeModifier.Operation.ADDITION));
            }
        }
        if (slot == EquipmentSlot.LEGS) {
            if (stack.m_41720_() == YakurumItem.TRITON_LEGGINGS.get()) {
                // ADDITION of 0.5 here, so a value of 0 becomes 0.5 with the leggings on.
                arrayListMultimap.put(Attributes.f_22278_, new AttributeModifier(
                UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"), "",
                0.5, AttributeModifier.Operation.ADDITION));
            }
        }
        return arrayListMultimap;
    }

}
