/*
 * Gives a gem item a display name recolored one character at a time, alternating aqua and white,
 * with every character in bold. The plain superclass name is split into characters, and each one
 * is styled and added to an empty builder.
 */
package com.norrofen.yakurum.items.gems;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class FrostarceItem extends Item {
    public FrostarceItem(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull Component m_7626_(@NotNull ItemStack stack) {
        // Only the text is kept here, so any styling on the superclass name is lost.
        String itemName = super.m_7626_(stack).getString();
        String[] syllables = splitIntoSyllables(itemName);

        // Create a new mutable component to hold the colored syllables
        MutableComponent coloredNameBuilder = (MutableComponent) Component.m_130674_("");

        // Apply aqua and white alternate coloring to syllables
        ChatFormatting currentColor = ChatFormatting.AQUA;
        for (String syllable : syllables) {
            coloredNameBuilder.m_7220_(((MutableComponent) Component.m_130674_(syllable))
                                        .m_130940_(currentColor)
                                        .m_130940_(ChatFormatting.BOLD));
            currentColor = (currentColor == ChatFormatting.AQUA) ? ChatFormatting.WHITE : ChatFormatting.AQUA;
        }

        return coloredNameBuilder;
    }

    private static String[] splitIntoSyllables(String name) {
        // split("") produces single characters. An empty name gives one empty string and so one
        // empty styled piece.
        return name.split("");
    }
}
