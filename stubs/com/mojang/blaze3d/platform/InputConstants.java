// Stand-in for Minecraft: the codes of the keyboard keys.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_G = 71;
    public static final int KEY_H = 72;
    public static final int KEY_R = 82;

    private InputConstants() {
    }
}
