// Stand-in for Minecraft: the colour and formats of a piece of text.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import org.jetbrains.annotations.Nullable;

public record Style(@Nullable ChatFormatting color, @Nullable Boolean bold, @Nullable Boolean italic, @Nullable Boolean strikethrough) {
    public static final Style EMPTY = new Style(null, null, null, null);

    public Style withColor(ChatFormatting color) {
        return new Style(color, this.bold, this.italic, this.strikethrough);
    }

    public Style withBold(Boolean bold) {
        return new Style(this.color, bold, this.italic, this.strikethrough);
    }

    public Style withItalic(Boolean italic) {
        return new Style(this.color, this.bold, italic, this.strikethrough);
    }

    public Style withStrikethrough(Boolean strikethrough) {
        return new Style(this.color, this.bold, this.italic, strikethrough);
    }

    /**
     * Formats other than BOLD and ITALIC become the colour here; Minecraft treats STRIKETHROUGH
     * and RESET apart.
     */
    public Style applyFormat(ChatFormatting format) {
        return switch (format) {
            case BOLD -> this.withBold(true);
            case ITALIC -> this.withItalic(true);
            default -> this.withColor(format);
        };
    }

    Style applyTo(Style base) {
        return new Style(this.color != null ? this.color : base.color, this.bold != null ? this.bold : base.bold,
                this.italic != null ? this.italic : base.italic, this.strikethrough != null ? this.strikethrough : base.strikethrough);
    }

    public boolean isBold() {
        return Boolean.TRUE.equals(this.bold);
    }
}
