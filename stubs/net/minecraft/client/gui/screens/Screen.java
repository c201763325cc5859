// Stand-in for Minecraft: a GUI screen (drawing does nothing here).
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;

    protected Screen(Component title) {
        this.title = title;
    }

    public static boolean hasShiftDown() {
        return Minecraft.getInstance().options.keyShift.isDown();
    }

    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }
}
