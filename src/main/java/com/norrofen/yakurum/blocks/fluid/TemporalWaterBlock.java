/*
 * Liquid block for temporal water that removes itself a short time after it is placed. onPlace
 * schedules a tick 20 game ticks ahead, and tick then replaces the block with air on the server.
 * REMOVAL_TAG is an extra state flag kept next to the usual LEVEL.
 */
package com.norrofen.yakurum.blocks.fluid;

import com.norrofen.yakurum.init.YakurumFluids;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FlowingFluid;

import org.jetbrains.annotations.NotNull;

public class TemporalWaterBlock extends LiquidBlock {
    public static final BooleanProperty REMOVAL_TAG = BooleanProperty.create("removal_tag");

    public TemporalWaterBlock(BlockBehaviour.Properties pProperties) {
        super(YakurumFluids.TEMPORAL_WATER.get(),pProperties);
        // Default state is a full source (level 0) with REMOVAL_TAG set.
        registerDefaultState(this.stateDefinition.any().setValue(LEVEL, 0).setValue(REMOVAL_TAG,true));

    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pStateBuilder) {
        // Adds REMOVAL_TAG to the state definition next to LEVEL; setValue on a property left out
        // here would throw.
        pStateBuilder.add(new Property[]{LEVEL}).add(new Property[]{REMOVAL_TAG});
    }

    public void tick(BlockState pState, ServerLevel pLevel, @NotNull BlockPos pPos, @NotNull RandomSource pRandom) {
        // Writes the state with REMOVAL_TAG set back into the world before the check below.
        BlockState state = pState.setValue(REMOVAL_TAG, true);
        pLevel.setBlock(pPos, state, 3);
        if (!pLevel.isClientSide() && pLevel.getBlockState(pPos).is(this)) {
            // state was just given REMOVAL_TAG true, so this branch is taken and the block is
            // turned to air.
            if (state.getValue(REMOVAL_TAG)) {
                pLevel.setBlockAndUpdate(pPos, Blocks.AIR.defaultBlockState());
            } else {
                pLevel.setBlock(pPos, state.setValue(REMOVAL_TAG, true), 3);
            }
        }
    }

    public void onPlace(@NotNull BlockState pState, Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pBlock, boolean pIsMoving) {
        // Each placement schedules a tick 20 game ticks later, which is when tick removes the
        // block.
        pLevel.scheduleTick(pPos, this, 20);
    }
}
