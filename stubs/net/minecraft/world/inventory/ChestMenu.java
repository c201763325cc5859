// Stand-in for Minecraft: a chest's menu: rows of nine container slots and the player's inventory.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;
    private final int containerSlots;

    /**
     * Unlike Minecraft's ChestMenu, this stub passes no menu type and never calls the container's
     * startOpen for the player.
     */
    public ChestMenu(int containerId, Inventory inventory, Container container, int rows) {
        super(null, containerId);
        this.container = container;
        this.containerSlots = rows * 9;
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < 9; column++) {
                this.addSlot(new Slot(container, column + row * 9, 8 + column * 18, 18 + row * 18));
            }
        }
        this.addStandardInventorySlots(inventory, 8, 32 + rows * 18);
    }

    public static ChestMenu threeRows(int containerId, Inventory inventory, Container container) {
        return new ChestMenu(containerId, inventory, container, 3);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack copy = stack.copy();
        boolean moved = index < this.containerSlots
                ? this.moveItemStackTo(stack, this.containerSlots, this.slots.size(), true)
                : this.moveItemStackTo(stack, 0, this.containerSlots, false);
        if (!moved) {
            return ItemStack.EMPTY;
        }
        slot.setChanged();
        return copy;
    }

    @Override
    public boolean stillValid(Player player) {
        return this.container.stillValid(player);
    }
}
