// Stand-in for Minecraft: the server side of an open menu: its slots and how stacks move between them.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    private final @Nullable MenuType<?> menuType;
    public final int containerId;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public @Nullable MenuType<?> getType() {
        return this.menuType;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = this.slots.size();
        this.slots.add(slot);
        return slot;
    }

    protected void addStandardInventorySlots(Inventory inventory, int left, int top) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                this.addSlot(new Slot(inventory, column + row * 9 + 9, left + column * 18, top + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            this.addSlot(new Slot(inventory, column, left + column * 18, top + 58));
        }
    }

    public Slot getSlot(int index) {
        return this.slots.get(index);
    }

    public ItemStack getCarried() {
        return this.carried;
    }

    public void setCarried(ItemStack carried) {
        this.carried = carried;
    }

    /**
     * A click on a slot. A pickup takes the slot's stack (the right button half of it), or puts down the carried stack
     * (the right button one of it) as far as the slot takes it, or swaps the two; a shift-click moves the slot's stack
     * over for as long as some of it moves.
     */
    public void clicked(int slotIndex, int button, ClickType clickType, Player player) {
        Slot slot = this.slots.get(slotIndex);
        if (clickType == ClickType.QUICK_MOVE) {
            ItemStack moved = this.quickMoveStack(player, slotIndex);
            while (!moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved)) {
                moved = this.quickMoveStack(player, slotIndex);
            }
            return;
        }
        ItemStack stack = slot.getItem();
        if (stack.isEmpty()) {
            if (!this.carried.isEmpty() && slot.mayPlace(this.carried)) {
                slot.set(this.carried.split(Math.min(button == 0 ? this.carried.getCount() : 1, slot.getMaxStackSize(this.carried))));
            }
        } else if (this.carried.isEmpty()) {
            this.carried = stack.split(button == 0 ? stack.getCount() : (stack.getCount() + 1) / 2);
            slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
            slot.onTake(player, this.carried);
        } else if (slot.mayPlace(this.carried)) {
            if (ItemStack.isSameItemSameComponents(stack, this.carried)) {
                int amount = Math.min(button == 0 ? this.carried.getCount() : 1, slot.getMaxStackSize(this.carried) - stack.getCount());
                if (amount > 0) {
                    stack.grow(amount);
                    this.carried.shrink(amount);
                    slot.setChanged();
                }
            } else if (this.carried.getCount() <= slot.getMaxStackSize(this.carried)) {
                slot.set(this.carried);
                this.carried = stack;
            }
        }
    }

    /** The menu closes: the stack the player carries goes back into their inventory, or drops where it does not fit. */
    public void removed(Player player) {
        if (!this.carried.isEmpty() && !player.getInventory().add(this.carried)) {
            player.drop(this.carried, false);
        }
        this.carried = ItemStack.EMPTY;
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.getBlockState(pos).is(block)
                && player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64.0, true);
    }

    /** Moves as much of the stack as fits into the slots from start (inclusive) to end (exclusive): first onto like stacks, then into empty slots. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.isStackable()) {
            for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = this.slots.get(i);
                ItemStack target = slot.getItem();
                if (!target.isEmpty() && ItemStack.isSameItemSameComponents(stack, target)) {
                    int room = slot.getMaxStackSize(target) - target.getCount();
                    int amount = Math.min(room, stack.getCount());
                    if (amount > 0) {
                        target.grow(amount);
                        stack.shrink(amount);
                        slot.setChanged();
                        moved = true;
                    }
                }
            }
        }
        for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
            Slot slot = this.slots.get(i);
            if (!slot.hasItem() && slot.mayPlace(stack)) {
                int amount = Math.min(slot.getMaxStackSize(stack), stack.getCount());
                slot.set(stack.split(amount));
                moved = true;
            }
        }
        return moved;
    }
}
