/*
 * Registers dispenser behaviour for the mod's items, run once through bootStrap. Each listed
 * throwable item gets the vanilla projectile behaviour. The guardian block gets a custom behaviour
 * that either places it as a block or falls back to equipping it on an entity in front of the
 * dispenser.
 */
package com.norrofen.yakurum.utils;

import com.norrofen.yakurum.blocks.GuardianBlock;
import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.init.YakurumItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.core.dispenser.EquipmentDispenseItemBehavior;
import net.minecraft.core.dispenser.OptionalDispenseItemBehavior;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.gameevent.GameEvent;

import org.jetbrains.annotations.NotNull;

public interface YakurumDispenserBehavior extends DispenseItemBehavior {

    @NotNull ItemStack dispense(@NotNull BlockSource blockSource, @NotNull ItemStack itemStack);

    static void bootStrap(){
        // Each call maps one item to the standard projectile behaviour, so dispensing it launches
        // it instead of dropping it.
        DispenserBlock.registerProjectileBehavior(YakurumItems.AQUATIC_ARROW);
        DispenserBlock.registerProjectileBehavior(YakurumItems.WATER_BALL);
        DispenserBlock.registerProjectileBehavior(YakurumItems.ICE_BALL);
        DispenserBlock.registerProjectileBehavior(YakurumItems.ZEUS_THUNDER);
        DispenserBlock.registerProjectileBehavior(YakurumItems.INK_BALL);
        DispenserBlock.registerProjectileBehavior(YakurumItems.THROWABLE_COBWEB);
        DispenserBlock.registerProjectileBehavior(YakurumItems.TNT_GRENADE);
        DispenserBlock.registerProjectileBehavior(YakurumItems.SEA_STAR);
        DispenserBlock.registerProjectileBehavior(YakurumItems.ASTRAL_STAR);
        DispenserBlock.registerProjectileBehavior(YakurumItems.FANTASIA_BALL);
        DispenserBlock.registerProjectileBehavior(YakurumItems.BUBBLE_BALL);

        // Places the guardian block in front of the dispenser if a golem can form there, otherwise equips it
        DispenserBlock.registerBehavior((ItemLike) YakurumBlocks.GUARDIAN_BLOCK.get(),
                new OptionalDispenseItemBehavior() {
                    @Override
                    protected @NotNull ItemStack execute(@NotNull BlockSource blockSource, @NotNull ItemStack itemStack) {
                        Level level = blockSource.level();
                        // The target is the block directly in front of the dispenser's facing
                        // side.
                        BlockPos blockpos = blockSource.pos().relative((Direction) blockSource.state().getValue(DispenserBlock.FACING));
                        GuardianBlock guardianBlock = (GuardianBlock)YakurumBlocks.GUARDIAN_BLOCK.get();
                        // Both conditions must hold: the spot is empty and a golem can form there.
                        // Otherwise the stack goes down the equipment path.
                        if (level.isEmptyBlock(blockpos) && guardianBlock.canSpawnGolem(level, blockpos)) {
                            if (!level.isClientSide) {
                                // Flag 3 updates neighbours and sends the change to clients, and
                                // the place event lets game event listeners react.
                                level.setBlock(blockpos, guardianBlock.defaultBlockState(), 3);
                                level.gameEvent(null, GameEvent.BLOCK_PLACE, blockpos);
                            }

                            // One item is used per placement, and success decides which dispense
                            // sound and effects play.
                            itemStack.shrink(1);
                            this.setSuccess(true);
                        } else {
                            // Here success depends on whether an entity in front could take the
                            // item as equipment.
                            this.setSuccess(EquipmentDispenseItemBehavior.dispenseEquipment(blockSource, itemStack));
                        }

                        return itemStack;
                    }
                }
        );
    }
}
