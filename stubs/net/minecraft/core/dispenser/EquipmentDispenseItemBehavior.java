// Stand-in for Minecraft: a dispenser putting a wearable item on the creature in front of it.
package net.minecraft.core.dispenser;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.phys.AABB;

public class EquipmentDispenseItemBehavior extends DefaultDispenseItemBehavior {
    /** Puts one of the items in the free slot it fits of the first living entity in front; false when there is none. */
    public static boolean dispenseEquipment(BlockSource blockSource, ItemStack stack) {
        BlockPos front = blockSource.pos().relative(blockSource.state().getValue(DispenserBlock.FACING));
        List<LivingEntity> entities = blockSource.level().getEntitiesOfClass(LivingEntity.class, new AABB(front),
                entity -> entity.isAlive() && entity.getItemBySlot(entity.getEquipmentSlotForItem(stack)).isEmpty());
        if (entities.isEmpty()) {
            return false;
        }
        LivingEntity entity = entities.getFirst();
        EquipmentSlot slot = entity.getEquipmentSlotForItem(stack);
        entity.setItemSlot(slot, stack.split(1));
        return true;
    }
}
