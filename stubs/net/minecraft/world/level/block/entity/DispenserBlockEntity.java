// Stand-in for Minecraft: a dispenser's nine slots.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class DispenserBlockEntity extends BlockEntity {
    private final NonNullList<ItemStack> items = NonNullList.withSize(9, ItemStack.EMPTY);

    public DispenserBlockEntity(BlockPos pos, BlockState blockState) {
        super(BlockEntityType.DISPENSER, pos, blockState);
    }

    /** One of the filled slots, each as likely; -1 when all are empty. */
    public int getRandomSlot(RandomSource random) {
        int chosen = -1;
        int filled = 0;
        for (int slot = 0; slot < this.items.size(); slot++) {
            if (!this.items.get(slot).isEmpty() && random.nextInt(++filled) == 0) {
                chosen = slot;
            }
        }
        return chosen;
    }

    public ItemStack getItem(int slot) {
        return this.items.get(slot);
    }

    /**
     * Unlike Minecraft's dispenser, the stack is stored as given and is not trimmed to the slot's
     * maximum size.
     */
    public void setItem(int slot, ItemStack stack) {
        this.items.set(slot, stack);
        this.setChanged();
    }
}
