// Stand-in for Minecraft: a piece of text: literal or translated, styled, with siblings.
package net.minecraft.network.chat;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface Component {
    Style getStyle();

    List<Component> getSiblings();

    String getString();

    static MutableComponent empty() {
        return literal("");
    }

    // Without key bindings a keybind component reads as the binding's name.
    static MutableComponent keybind(String name) {
        return literal(name);
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(null, key);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    static Component nullToEmpty(@Nullable String text) {
        return literal(text == null ? "" : text);
    }
}
