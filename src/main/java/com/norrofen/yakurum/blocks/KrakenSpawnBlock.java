/*
 * A block that spawns the kraken at its own position when a player breaks it on the server.
 * Removal that does not go through playerDestroy, such as by explosion or command, does not spawn
 * it.
 */
package com.norrofen.yakurum.blocks;

import com.norrofen.yakurum.init.YakurumEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class KrakenSpawnBlock extends Block {

    public KrakenSpawnBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void playerDestroy(@NotNull Level level, @NotNull Player player, @NotNull BlockPos pos,
                              @NotNull BlockState state, @Nullable BlockEntity blockEntity, @NotNull ItemStack stack) {
        // Calling super first keeps the normal player-break handling before the spawn.
        super.playerDestroy(level, player, pos, state, blockEntity, stack);
        if (level instanceof ServerLevel serverLevel) {
            // Spawning needs a ServerLevel, so nothing happens on the client. The kraken appears
            // at the broken block's position with the TRIGGERED spawn reason.
            YakurumEntities.KRAKEN.get().spawn(serverLevel, pos, EntitySpawnReason.TRIGGERED);
        }
    }
}
