// Stand-in for Minecraft: powder snow, which entities sink into unless their boots let them walk on it.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PowderSnowBlock extends Block {
    public PowderSnowBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier) {
        entity.setIsInPowderSnow(true);
    }

    /** Solid to an entity above it that can walk on it and is not sneaking; nothing to any other. */
    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Entity entity = context.getEntity();
        if (entity != null && canEntityWalkOnPowderSnow(entity) && context.isAbove(Shapes.block(), pos, false) && !context.isDescending()) {
            return Shapes.block();
        }
        return Shapes.empty();
    }

    /** Whether the entity's feet item lets it walk on powder snow, as NeoForge asks the item. */
    public static boolean canEntityWalkOnPowderSnow(Entity entity) {
        if (entity instanceof LivingEntity living) {
            ItemStack feet = living.getItemBySlot(EquipmentSlot.FEET);
            return feet.getItem().canWalkOnPowderedSnow(feet, living);
        }
        return false;
    }
}
