// Stand-in for Minecraft: a player's 36 carried stacks; the first nine are the hotbar.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int SELECTION_SIZE = 9;

    private final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final Player player;
    private int selected;

    public Inventory(Player player) {
        this.player = player;
    }

    public static int getSelectionSize() {
        return SELECTION_SIZE;
    }

    public int getSelectedSlot() {
        return this.selected;
    }

    public void setSelectedSlot(int slot) {
        // No range check here. The game throws on a slot outside the hotbar.
        this.selected = slot;
    }

    public ItemStack getSelectedItem() {
        return this.items.get(this.selected);
    }

    public NonNullList<ItemStack> getNonEquipmentItems() {
        return this.items;
    }

    public void tick() {
        if (this.player.level() instanceof ServerLevel level) {
            for (int slot = 0; slot < this.items.size(); slot++) {
                ItemStack stack = this.items.get(slot);
                stack.getItem().inventoryTick(stack, level, this.player, slot == this.selected ? EquipmentSlot.MAINHAND : null);
            }
        }
    }

    @Override
    public int getContainerSize() {
        return this.items.size();
    }

    @Override
    public ItemStack getItem(int slot) {
        return this.items.get(slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        this.items.set(slot, stack);
    }

    /**
     * Does nothing. The game's inventory counts changes here.
     */
    @Override
    public void setChanged() {
    }

    /** Puts the stack onto like stacks, then into empty slots; true when all of it fitted. */
    public boolean add(ItemStack stack) {
        // Merges in slot order. The game tries the selected slot and the offhand first.
        for (int i = 0; i < this.items.size() && !stack.isEmpty(); i++) {
            ItemStack slot = this.items.get(i);
            if (!slot.isEmpty() && ItemStack.isSameItemSameComponents(slot, stack) && slot.getCount() < slot.getMaxStackSize()) {
                int amount = Math.min(slot.getMaxStackSize() - slot.getCount(), stack.getCount());
                slot.grow(amount);
                stack.shrink(amount);
            }
        }
        for (int i = 0; i < this.items.size() && !stack.isEmpty(); i++) {
            if (this.items.get(i).isEmpty()) {
                this.items.set(i, stack.split(stack.getCount()));
            }
        }
        return stack.isEmpty();
    }
}
