// Stand-in for Minecraft: a jukebox's one record slot.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class JukeboxBlockEntity extends BlockEntity {
    private ItemStack item = ItemStack.EMPTY;

    public JukeboxBlockEntity(BlockPos pos, BlockState blockState) {
        super(BlockEntityType.JUKEBOX, pos, blockState);
    }

    /** The record, which is in slot 0; every other slot is empty. */
    public ItemStack getItem(int slot) {
        return slot == 0 ? this.item : ItemStack.EMPTY;
    }

    public void setItem(int slot, ItemStack stack) {
        if (slot == 0) {
            this.item = stack;
            this.setChanged();
        }
    }

    /** Drops the record onto the jukebox's top. */
    public void popOutTheItem() {
        // Unlike Minecraft, no client-side check, random offset or pickup delay.
        if (this.level != null && !this.item.isEmpty()) {
            this.level.addFreshEntity(new ItemEntity(this.level, this.worldPosition.getX() + 0.5, this.worldPosition.getY() + 1.01, this.worldPosition.getZ() + 0.5, this.item));
            this.setItem(0, ItemStack.EMPTY);
        }
    }
}
