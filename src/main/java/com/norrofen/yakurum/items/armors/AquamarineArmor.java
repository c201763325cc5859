/*
 * Defines an armor item whose texture path depends on the equipment slot and whose name is rebuilt
 * one character at a time in alternating bold blue and dark purple. The two overrides work
 * independently, and the name override keeps the parent's characters and only restyles them.
 */
package com.norrofen.yakurum.items.armors;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class AquamarineArmor extends ArmorItem {

    public static final String ARMOR_DIR = "yakurum:textures/models/armor/";

    public AquamarineArmor(ArmorMaterial materialIn, Type slot, Properties builderIn) {
        super(materialIn, slot, builderIn);
    }

    /**
     * Head, chest and feet share layer_1 and legs use layer_2. Any other slot returns the incoming
     * layer string unchanged as the path.
     */
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String layer) {

        if (slot == EquipmentSlot.CHEST) {
            return ARMOR_DIR + "aquamarine_layer_1.png";
        } else if (slot == EquipmentSlot.FEET) {
            return ARMOR_DIR + "aquamarine_layer_1.png";
        } else if (slot == EquipmentSlot.HEAD) {
            return ARMOR_DIR + "aquamarine_layer_1.png";
        } else if (slot == EquipmentSlot.LEGS) {
            return ARMOR_DIR + "aquamarine_layer_2.png";
        }
        return layer;
    }

    /**
     * Reads only the plain string of the parent's m_7626_ result, so any styling it carried is
     * dropped, then appends one bold segment per character to an empty component.
     */
    @Override
    @NotNull
    public Component m_7626_(@NotNull ItemStack stack) {
        String itemName = super.m_7626_(stack).getString();
        String[] syllables = splitIntoSyllables(itemName);
        MutableComponent coloredNameBuilder = Component.m_130674_("");
        ChatFormatting currentColor = ChatFormatting.BLUE;
        for (String syllable : syllables) {
            coloredNameBuilder.m_7220_(Component.m_130674_(syllable).m_130940_(currentColor).m_130940_(ChatFormatting.BOLD));
            // Flips colour after each segment, so "Gem" becomes G blue, e dark purple, m blue.
            currentColor = currentColor == ChatFormatting.BLUE ? ChatFormatting.DARK_PURPLE : ChatFormatting.BLUE;
        }
        return coloredNameBuilder;
    }

    /**
     * Splitting on an empty pattern yields one string per character. An empty name gives a single
     * empty string, which becomes one empty segment.
     */
    private static String[] splitIntoSyllables(String name) {
        return name.split("");
    }
}
