package com.norrofen.yakurum.items;

import com.norrofen.yakurum.YakurumEnumExtensions;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * Same per-letter styling as the aqua item, using aqua and white and the frost rarity.
 */
public class FrostarceItem extends Item {

    public FrostarceItem(Properties properties) {
        super(properties);
    }

    @Override
    @NotNull
    public Component getName(@NotNull ItemStack stack) {
        Component baseName = super.getName(stack);

        // Only stacks with the frost rarity get the animated style
        if (stack.getRarity() == YakurumEnumExtensions.YAKURUM_FROST.getValue()) {
            return applyFrostarceStyle(baseName.getString());
        }

        return baseName;
    }

    /**
     * Whitespace is appended without style and does not flip the colour, so each word keeps
     * alternating where the last one left off.
     */
    private Component applyFrostarceStyle(String name) {
        MutableComponent builder = Component.empty();
        ChatFormatting currentColor = ChatFormatting.AQUA;

        for (char c : name.toCharArray()) {
            String s = String.valueOf(c);
            if (s.isBlank()) {
                builder.append(Component.literal(s));
            } else {
                // Apply Bold + Alternating Colors
                builder.append(Component.literal(s)
                        .withStyle(currentColor)
                        .withStyle(ChatFormatting.BOLD));

                currentColor = (currentColor == ChatFormatting.AQUA) ?
                        ChatFormatting.WHITE : ChatFormatting.AQUA;
            }
        }
        return builder;
    }

}
