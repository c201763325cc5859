// Stand-in for Minecraft: the plain dispenser behaviour: it drops one of the items in front of the dispenser.
package net.minecraft.core.dispenser;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;

public class DefaultDispenseItemBehavior implements DispenseItemBehavior {
    @Override
    public final ItemStack dispense(BlockSource blockSource, ItemStack stack) {
        // Only runs execute; Minecraft's dispense then also plays the dispense sound and
        // animation.
        return this.execute(blockSource, stack);
    }

    protected ItemStack execute(BlockSource blockSource, ItemStack stack) {
        Direction direction = blockSource.state().getValue(DispenserBlock.FACING);
        ItemStack one = stack.split(1);
        double x = blockSource.pos().getX() + 0.5 + 0.7 * direction.getStepX();
        double y = blockSource.pos().getY() + 0.5 + 0.7 * direction.getStepY();
        double z = blockSource.pos().getZ() + 0.5 + 0.7 * direction.getStepZ();
        ItemEntity entity = new ItemEntity(blockSource.level(), x, y, z, one);
        // No random jitter here, unlike Minecraft's spawnItem.
        entity.setDeltaMovement(direction.getStepX() * 0.3, direction.getStepY() * 0.3 + 0.2, direction.getStepZ() * 0.3);
        blockSource.level().addFreshEntity(entity);
        return stack;
    }
}
