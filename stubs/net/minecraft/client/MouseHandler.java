// Stand-in for Minecraft: the client's mouse, its buttons and wheel as the window reports them; the mods may cancel each first.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;

public class MouseHandler {
    private final Minecraft minecraft;

    public MouseHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** A button goes down or up: unless a listener cancels it, with no screen open the left button holds the attack key, the right the use key. */
    public void onPress(long window, int button, int action, int modifiers) {
        if (NeoForge.EVENT_BUS.post(new InputEvent.MouseButton.Pre()).isCanceled() || this.minecraft.screen != null) {
            return;
        }
        Options options = this.minecraft.options;
        KeyMapping key = button == InputConstants.MOUSE_BUTTON_LEFT ? options.keyAttack : button == InputConstants.MOUSE_BUTTON_RIGHT ? options.keyUse : null;
        if (key != null) {
            key.setDown(action == InputConstants.PRESS);
        }
    }

    /** The wheel turns: with no screen open, unless a listener cancels it, each notch moves the hotbar selection one slot against the turn, round the ends. */
    public void onScroll(long window, double xOffset, double yOffset) {
        int notches = (int) yOffset;
        if (this.minecraft.screen != null || this.minecraft.player == null || notches == 0
                || NeoForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent()).isCanceled()) {
            return;
        }
        Inventory inventory = this.minecraft.player.getInventory();
        inventory.setSelectedSlot(Math.floorMod(inventory.getSelectedSlot() - notches, Inventory.getSelectionSize()));
    }
}
