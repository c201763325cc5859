// Stand-in for Minecraft: how rare an item is, which styles its name.
package net.minecraft.world.item;

import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Style;

public enum Rarity {
    COMMON(0, "common", ChatFormatting.WHITE),
    UNCOMMON(1, "uncommon", ChatFormatting.YELLOW),
    RARE(2, "rare", ChatFormatting.AQUA),
    EPIC(3, "epic", ChatFormatting.LIGHT_PURPLE);

    private final int id;
    private final String name;
    private final UnaryOperator<Style> styleModifier;

    Rarity(int id, String name, ChatFormatting color) {
        this(id, name, style -> style.withColor(color));
    }

    Rarity(int id, String name, UnaryOperator<Style> styleModifier) {
        this.id = id;
        this.name = name;
        this.styleModifier = styleModifier;
    }

    public UnaryOperator<Style> getStyleModifier() {
        return this.styleModifier;
    }

    public String getSerializedName() {
        return this.name;
    }
}
