// Stand-in for Minecraft: a component that can be styled and appended to. A translated one reads as its key here.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

import org.jetbrains.annotations.Nullable;

public class MutableComponent implements Component {
    private final @Nullable String text;
    private final @Nullable String translationKey;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(@Nullable String text, @Nullable String translationKey, Object... args) {
        this.text = text;
        this.translationKey = translationKey;
        this.args = args;
    }

    public @Nullable String getTranslationKey() {
        return this.translationKey;
    }

    @Override
    public Style getStyle() {
        return this.style;
    }

    @Override
    public List<Component> getSiblings() {
        return this.siblings;
    }

    @Override
    public String getString() {
        // Args are ignored here, unlike Minecraft, which formats them into a translated
        // component's string.
        StringBuilder builder = new StringBuilder(this.text != null ? this.text : this.translationKey);
        this.siblings.forEach(sibling -> builder.append(sibling.getString()));
        return builder.toString();
    }

    public MutableComponent append(Component sibling) {
        this.siblings.add(sibling);
        return this;
    }

    public MutableComponent withStyle(UnaryOperator<Style> styleModifier) {
        this.style = styleModifier.apply(this.style);
        return this;
    }

    public MutableComponent withStyle(Style style) {
        this.style = style.applyTo(this.style);
        return this;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        for (ChatFormatting format : formats) {
            this.style = this.style.applyFormat(format);
        }
        return this;
    }

    @Override
    public String toString() {
        // Unlike Minecraft, whose toString gives a debug form, this stub gives the plain string.
        return this.getString();
    }
}
