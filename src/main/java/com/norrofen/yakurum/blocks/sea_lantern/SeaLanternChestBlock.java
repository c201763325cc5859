/*
 * Chest block for the sea lantern chest, built on ChestBlock with its own block entity type.
 * getWrapper pairs the chest with a neighbour half through DoubleBlockCombiner; the renderer uses
 * that pairing to share lid openness and light across a double chest.
 */
package com.norrofen.yakurum.blocks.sea_lantern;

import com.mojang.serialization.MapCodec;
import com.norrofen.yakurum.init.YakurumBlockEntities;

import java.util.function.BiPredicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoubleBlockCombiner;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class SeaLanternChestBlock extends ChestBlock {
    /**
     * Codec that rebuilds the block from its properties, returned by codec().
     */
    public static final MapCodec<SeaLanternChestBlock> CODEC = simpleCodec(SeaLanternChestBlock::new);

    public SeaLanternChestBlock(BlockBehaviour.Properties properties) {
        super(YakurumBlockEntities.SEA_LANTERN_CHEST::get, properties);
    }

    @Override
    public @NotNull MapCodec<? extends ChestBlock> codec() {
        return CODEC;
    }

    /**
     * With override true no chest counts as blocked; otherwise ChestBlock::isChestBlockedAt
     * decides. The combiner uses this entity type, the chest's type and connected direction and
     * FACING to find and join a double-chest partner.
     */
    public DoubleBlockCombiner.NeighborCombineResult<? extends SeaLanternChestBlockEntity> getWrapper(BlockState state, Level level, BlockPos pos, boolean override) {
        BiPredicate<LevelAccessor, BlockPos> blockedTest = override ? (levelAccessor, blockPos) -> false : ChestBlock::isChestBlockedAt;
        return DoubleBlockCombiner.combineWithNeigbour(YakurumBlockEntities.SEA_LANTERN_CHEST.get(), ChestBlock::getBlockType,
                ChestBlock::getConnectedDirection, FACING, state, level, pos, blockedTest);
    }

    @Override
    public @NotNull BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new SeaLanternChestBlockEntity(pos, state);
    }
}
