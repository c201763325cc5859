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

    @Override
    public int getMaxStackSize(ItemStack stack) {
        return Math.min(this.itemHandler.getSlotLimit(this.slotIndex), stack.getMaxStackSize());
    }
}
