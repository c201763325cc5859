// Stand-in for Minecraft: a fixed number of stack slots.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack stack);

    void setChanged();

    /**
     * Always true here; Minecraft leaves it abstract.
     */
    default boolean stillValid(Player player) {
        return true;
    }

    default int getMaxStackSize(ItemStack stack) {
        return Math.min(99, stack.getMaxStackSize());
    }
}
