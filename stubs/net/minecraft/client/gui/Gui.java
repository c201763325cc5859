// Stand-in for Minecraft: the in-game GUI drawn over the level: NeoForge's GUI event, then the hotbar.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Gui {
    private final Minecraft minecraft;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void render(GuiGraphics guiGraphics) {
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(guiGraphics));
        if (this.minecraft.player != null) {
            this.renderHotbar(guiGraphics, this.minecraft.player.getInventory());
        }
    }

    /** The nine hotbar slots in a row centred at the bottom of the screen, each stack with its decorations. */
    private void renderHotbar(GuiGraphics guiGraphics, Inventory inventory) {
        int left = guiGraphics.guiWidth() / 2 - 90 + 2;
        int top = guiGraphics.guiHeight() - 16 - 3;
        for (int slot = 0; slot < Inventory.getSelectionSize(); slot++) {
            guiGraphics.renderItemDecorations(this.minecraft.font, inventory.getItem(slot), left + slot * 20, top);
        }
    }
}
