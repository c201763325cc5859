// Stand-in for Minecraft: a crafting table's menu: a 3 by 3 grid and the player's inventory.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * No result slot: the grid is slots 0 to 8, unlike Minecraft, which puts the result at 0 and the
 * grid at 1 to 9.
 */
public class CraftingMenu extends AbstractContainerMenu {
    private static final int GRID_SLOTS = 9;
    private final SimpleContainer craftSlots = new SimpleContainer(GRID_SLOTS);
    private final ContainerLevelAccess access;

    public CraftingMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(null, containerId);
        this.access = access;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                this.addSlot(new Slot(this.craftSlots, column + row * 3, 30 + column * 18, 17 + row * 18));
            }
        }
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
        boolean moved = index < GRID_SLOTS
                ? this.moveItemStackTo(stack, GRID_SLOTS, this.slots.size(), true)
                : this.moveItemStackTo(stack, 0, GRID_SLOTS, false);
        if (!moved) {
            return ItemStack.EMPTY;
        }
        slot.setChanged();
        return copy;
    }

    @Override
    public boolean stillValid(Player player) {
        // Only distance is checked, unlike Minecraft, which also requires a crafting table.
        return this.access.evaluate((level, pos) -> player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64.0, true);
    }
}
