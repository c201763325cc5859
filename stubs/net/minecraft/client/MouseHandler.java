// Stand-in for Minecraft: the client's mouse, its cursor, buttons and wheel as the window reports them to its private callbacks; the mods may cancel a press or a turn first.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;

public class MouseHandler {
    private final Minecraft minecraft;
    private double xpos;
    private double ypos;

    public MouseHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    private void onMove(long window, double x, double y) {
        this.xpos = x;
        this.ypos = y;
    }

    public double xpos() {
        return this.xpos;
    }

    public double ypos() {
        return this.ypos;
    }

    /** A button goes down or up: unless a listener cancels it, a press goes to the open screen, or with none open the left button holds the attack key, the right the use key. */
    private void onPress(long window, int button, int action, int modifiers) {
        if (NeoForge.EVENT_BUS.post(new InputEvent.MouseButton.Pre()).isCanceled()) {
            return;
        }
        if (this.minecraft.screen != null) {
            if (action == InputConstants.PRESS) {
                this.minecraft.screen.mouseClicked(this.xpos, this.ypos, button);
            }
            return;
        }
        Options options = this.minecraft.options;
        KeyMapping key = button == InputConstants.MOUSE_BUTTON_LEFT ? options.keyAttack : button == InputConstants.MOUSE_BUTTON_RIGHT ? options.keyUse : null;
        if (key != null) {
            key.setDown(action == InputConstants.PRESS);
        }
    }

    /** The wheel turns: with no screen open, unless a listener cancels it, each notch moves the hotbar selection one slot against the turn, round the ends. */
    private void onScroll(long window, double xOffset, double yOffset) {
        int notches = (int) yOffset;
        if (this.minecraft.screen != null || this.minecraft.player == null || notches == 0
                || NeoForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent()).isCanceled()) {
            return;
        }
        Inventory inventory = this.minecraft.player.getInventory();
        inventory.setSelectedSlot(Math.floorMod(inventory.getSelectedSlot() - notches, Inventory.getSelectionSize()));
    }
}
