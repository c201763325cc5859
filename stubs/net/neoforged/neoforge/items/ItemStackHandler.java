// Stand-in for NeoForge: an item handler that keeps its stacks in a list and saves them.
package net.neoforged.neoforge.items;

import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class ItemStackHandler implements IItemHandlerModifiable {
    private static final Codec<List<ItemStack>> ITEMS_CODEC = ItemStack.OPTIONAL_CODEC.listOf();

    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) {
        this.stacks = NonNullList.withSize(size, ItemStack.EMPTY);
    }

    @Override
    public int getSlots() {
        return this.stacks.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        // This stub does not check the slot index, so a bad slot gives the list's
        // IndexOutOfBoundsException. NeoForge's handler instead throws a RuntimeException that
        // names the valid range.
        return this.stacks.get(slot);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        this.stacks.set(slot, stack);
        this.onContentsChanged(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.isEmpty() || !this.isItemValid(slot, stack)) {
            return stack;
        }
        ItemStack existing = this.stacks.get(slot);
        int limit = this.getStackLimit(slot, stack);
        if (!existing.isEmpty()) {
            if (!ItemStack.isSameItemSameComponents(stack, existing)) {
                return stack;
            }
            limit -= existing.getCount();
        }
        if (limit <= 0) {
            return stack;
        }
        int inserted = Math.min(limit, stack.getCount());
        if (!simulate) {
            if (existing.isEmpty()) {
                this.stacks.set(slot, stack.copyWithCount(inserted));
            } else {
                existing.grow(inserted);
            }
            this.onContentsChanged(slot);
        }
        return inserted == stack.getCount() ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - inserted);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = this.stacks.get(slot);
        if (amount <= 0 || existing.isEmpty()) {
            return ItemStack.EMPTY;
        }
        int extracted = Math.min(amount, existing.getCount());
        if (simulate) {
            return existing.copyWithCount(extracted);
        }
        ItemStack result = existing.split(extracted);
        if (existing.isEmpty()) {
            this.stacks.set(slot, ItemStack.EMPTY);
        }
        this.onContentsChanged(slot);
        return result;
    }

    @Override
    public int getSlotLimit(int slot) {
        return 99;
    }

    protected int getStackLimit(int slot, ItemStack stack) {
        return Math.min(this.getSlotLimit(slot), stack.getMaxStackSize());
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }

    /**
     * Saves only a positional list under Items. NeoForge's handler also saves Size and a slot
     * index for each non-empty stack, and on load it resizes to Size, which this stub never does.
     */
    public void serialize(ValueOutput output) {
        output.store("Items", ITEMS_CODEC, this.stacks);
    }

    public void deserialize(ValueInput input) {
        List<ItemStack> items = input.read("Items", ITEMS_CODEC).orElse(List.of());
        for (int i = 0; i < this.stacks.size(); i++) {
            this.stacks.set(i, i < items.size() ? items.get(i) : ItemStack.EMPTY);
        }
    }

    protected void onContentsChanged(int slot) {
    }
}
