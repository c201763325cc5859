// Stand-in for Minecraft: a furnace's menu: input, fuel and result slots, its progress numbers and the player's inventory.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class FurnaceMenu extends AbstractContainerMenu {
    private static final int FURNACE_SLOTS = 3;
    private final Container container;

    /**
     * The progress data is ignored, unlike Minecraft, which tracks it.
     */
    public FurnaceMenu(int containerId, Inventory inventory, Container container, ContainerData data) {
        super(null, containerId);
        this.container = container;
        this.addSlot(new Slot(container, 0, 56, 17));
        this.addSlot(new Slot(container, 1, 56, 53));
        this.addSlot(new Slot(container, 2, 116, 35));
        this.addStandardInventorySlots(inventory, 8, 84);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack copy = stack.copy();
        boolean moved = index < FURNACE_SLOTS
                ? this.moveItemStackTo(stack, FURNACE_SLOTS, this.slots.size(), true)
                : this.moveItemStackTo(stack, 0, 2, false);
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
