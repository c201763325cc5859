// Stand-in for Minecraft: the codes of the keyboard keys and mouse buttons, and of a press.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_G = 71;
    public static final int KEY_H = 72;
    public static final int KEY_R = 82;
    public static final int MOUSE_BUTTON_LEFT = 0;
    public static final int MOUSE_BUTTON_RIGHT = 1;
    public static final int PRESS = 1;

    private InputConstants() {
    }
}
