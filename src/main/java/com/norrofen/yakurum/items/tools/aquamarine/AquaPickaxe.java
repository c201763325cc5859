/*
 * A pickaxe item whose m_7626_ override takes the superclass's text for the stack, cuts it into
 * single characters and rebuilds it as bold pieces that alternate blue and dark purple, starting
 * with blue.
 */
package com.norrofen.yakurum.items.tools.aquamarine;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;

import org.jetbrains.annotations.NotNull;

public class AquaPickaxe extends PickaxeItem {
    public AquaPickaxe(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
    super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);

    }
    @Override
    @NotNull
    public Component m_7626_(@NotNull ItemStack stack) {
        String itemName = super.m_7626_(stack).getString();
        // Despite its name, the helper yields one piece per character, so spaces also take a
        // colour slot.
        String[] syllables = splitIntoSyllables(itemName);

        MutableComponent coloredNameBuilder = Component.m_130674_("");
        ChatFormatting currentColor = ChatFormatting.BLUE;
        for (String syllable : syllables) {
            coloredNameBuilder.m_7220_(Component.m_130674_(syllable)
                    .m_130940_(currentColor)
                    .m_130940_(ChatFormatting.BOLD));
            // The colour flips after each piece: for "Aqua" this gives A blue, q dark purple, u
            // blue, a dark purple.
            currentColor = (currentColor == ChatFormatting.BLUE) ? ChatFormatting.DARK_PURPLE : ChatFormatting.BLUE;
        }

        return coloredNameBuilder;
    }

    private static String[] splitIntoSyllables(String name) {
        return name.split("");
    }
}
