/*
 * Hoe item that recolours its display name when the stack's rarity equals the YAKURUM_AQUA
 * extension value. getName flattens the parent's name to text and hands it to
 * applyAquamarineStyle. Stacks of any other rarity keep the parent's name.
 */
package com.norrofen.yakurum.items.tools.aquamarine;

import com.norrofen.yakurum.YakurumEnumExtensions;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;

import org.jetbrains.annotations.NotNull;

public class AquaHoe extends HoeItem {

    public AquaHoe(ToolMaterial material, float attackDamage, float attackSpeed, Item.Properties properties) {
        super(material, attackDamage, attackSpeed, properties);
    }

    @Override
    @NotNull
    public Component getName(@NotNull ItemStack stack) {
        Component baseName = super.getName(stack);

        if (stack.getRarity() == YakurumEnumExtensions.YAKURUM_AQUA.getValue()) {
            // The parent name's own styling is discarded by getString before the per-character
            // colours are applied.
            return applyAquamarineStyle(baseName.getString());
        }

        return baseName;
    }

    /**
     * Each non-blank character becomes a bold literal, with colours alternating BLUE then
     * DARK_PURPLE. Whitespace passes through unstyled and keeps the current colour, so for "x y z"
     * the letters come out blue, purple and blue.
     */
    private Component applyAquamarineStyle(String name) {
        MutableComponent builder = Component.empty();
        ChatFormatting currentColor = ChatFormatting.BLUE;

        for (char c : name.toCharArray()) {
            String s = String.valueOf(c);

            if (s.isBlank()) {
                builder.append(Component.literal(s));
            } else {
                builder.append(Component.literal(s)
                        .withStyle(currentColor)
                        .withStyle(ChatFormatting.BOLD));
                currentColor = (currentColor == ChatFormatting.BLUE) ?
                        ChatFormatting.DARK_PURPLE : ChatFormatting.BLUE;
            }
        }
        return builder;
    }
}
