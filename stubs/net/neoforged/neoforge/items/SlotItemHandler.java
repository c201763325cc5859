// Stand-in for NeoForge: a menu slot onto a slot of an item handler.
package net.neoforged.neoforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.inventory.Slot;

public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;
    private final int slotIndex;

    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(new SimpleContainer(0), index, xPosition, yPosition);
        this.itemHandler = itemHandler;
        this.slotIndex = index;
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        return !stack.isEmpty() && this.itemHandler.isItemValid(this.slotIndex, stack);
    }

    @Override
    public ItemStack getItem() {
        return this.itemHandler.getStackInSlot(this.slotIndex);
    }

    @Override
    public void set(ItemStack stack) {
        ((IItemHandlerModifiable) this.itemHandler).setStackInSlot(this.slotIndex, stack);
        this.setChanged();
    }

    @Override
    public void setChanged() {
    }

    /** As many as the handler would take of a full stack of it, asked by a simulated insert, on top of what the slot holds. */
    @Override
    public int getMaxStackSize(ItemStack stack) {
        ItemStack full = stack.copyWithCount(stack.getMaxStackSize());
        return this.getItem().getCount() + full.getCount() - this.itemHandler.insertItem(this.slotIndex, full, true).getCount();
    }
}
