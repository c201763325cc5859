/*
 * Shovel-style item that, on any face except the bottom, first tries to flatten the block and then
 * tries to douse it, and applies whichever result it gets. The block change, the game event and
 * one point of durability happen only on the server.
 */
package com.norrofen.yakurum.items.tools.base;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;

import org.jetbrains.annotations.NotNull;

public class YakurumShovelItem extends Item {

    public YakurumShovelItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResult useOn(@NotNull UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);
        // Using the shovel on the underside of a block never does anything.
        if (context.getClickedFace() == Direction.DOWN) {
            return InteractionResult.PASS;
        }

        Player player = context.getPlayer();
        BlockState flattenedState = state.getToolModifiedState(context, ItemAbilities.SHOVEL_FLATTEN, false);
        BlockState newState = null;
        // Flattening needs air directly above the block. If a solid block sits above, the code
        // falls through and tries dousing instead.
        if (flattenedState != null && level.getBlockState(pos.above()).isAir()) {
            level.playSound(player, pos, SoundEvents.SHOVEL_FLATTEN, SoundSource.BLOCKS, 1.0F, 1.0F);
            newState = flattenedState;
        } else if ((newState = state.getToolModifiedState(context, ItemAbilities.SHOVEL_DOUSE, false)) != null) {
            if (!level.isClientSide) {
                // A null player means no one is skipped when this level event is broadcast.
                level.levelEvent(null, 1009, pos, 0);
            }
        }

        if (newState == null) {
            return InteractionResult.PASS;
        }

        if (!level.isClientSide) {
            level.setBlock(pos, newState, 11);
            level.gameEvent(GameEvent.BLOCK_CHANGE, pos, GameEvent.Context.of(player, newState));
            if (player != null) {
                context.getItemInHand().hurtAndBreak(1, player, LivingEntity.getSlotForHand(context.getHand()));
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public boolean canPerformAction(@NotNull ItemStack stack, @NotNull ItemAbility itemAbility) {
        return ItemAbilities.DEFAULT_SHOVEL_ACTIONS.contains(itemAbility);
    }
}
