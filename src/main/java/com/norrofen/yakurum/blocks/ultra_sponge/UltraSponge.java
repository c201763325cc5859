/*
 * Sponge variant that removes water over a larger region than the vanilla sponge. A breadth-first
 * search spreads through water from the sponge, empties each water position it can, and turns the
 * block wet when at least one position was emptied.
 */
package com.norrofen.yakurum.blocks.ultra_sponge;

import com.norrofen.yakurum.init.YakurumBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BucketPickup;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.SpongeBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

import org.jetbrains.annotations.NotNull;

public class UltraSponge extends SpongeBlock {
    /**
     * Depth limit in steps from the sponge for the search.
     */
    public static final int MAX_DEPTH = 12;
    /**
     * Cap on water positions absorbed; the traversal is given one more, because the sponge's own
     * position is also counted.
     */
    public static final int MAX_COUNT = 256;
    /**
     * All six directions, cached once for the neighbour step.
     */
    private static final Direction[] ALL_DIRECTIONS = Direction.values();

    public UltraSponge(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void tryAbsorbWater(@NotNull Level level, @NotNull BlockPos pos) {
        if (this.removeWaterBreadthFirstSearch(level, pos)) {
            // Flag 2 sends the new wet state to clients.
            level.setBlock(pos, YakurumBlocks.WET_ULTRA_SPONGE.get().defaultBlockState(), 2);
            level.playSound(null, pos, SoundEvents.SPONGE_ABSORB, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
    }

    private boolean removeWaterBreadthFirstSearch(Level level, BlockPos origin) {
        // The traversal counts accepted positions, including the origin; a result above 1 means
        // some water was removed, and only then does the sponge become wet.
        return BlockPos.breadthFirstTraversal(origin, MAX_DEPTH, MAX_COUNT + 1, (pos, consumer) -> {
            for (Direction direction : ALL_DIRECTIONS) {
                consumer.accept(pos.relative(direction));
            }
        }, pos -> {
            // The origin is accepted without change so the search spreads out from it.
            if (pos.equals(origin)) {
                return BlockPos.TraversalNodeStatus.ACCEPT;
            }
            BlockState state = level.getBlockState(pos);
            FluidState fluidState = level.getFluidState(pos);
            // Non-water positions are skipped, so the search does not spread through them.
            if (!fluidState.is(FluidTags.WATER)) {
                return BlockPos.TraversalNodeStatus.SKIP;
            }
            // Blocks that can give up their water, such as source blocks or waterlogged blocks,
            // are emptied by the pickup; a non-empty result counts as absorbed.
            if (state.getBlock() instanceof BucketPickup bucketPickup && !bucketPickup.pickupBlock(null, level, pos, state).isEmpty()) {
                return BlockPos.TraversalNodeStatus.ACCEPT;
            }
            // Water that could not be picked up is replaced with air.
            if (state.getBlock() instanceof LiquidBlock) {
                level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
            } else if (state.is(Blocks.KELP) || state.is(Blocks.KELP_PLANT) || state.is(Blocks.SEAGRASS) || state.is(Blocks.TALL_SEAGRASS)) {
                BlockEntity blockEntity = state.hasBlockEntity() ? level.getBlockEntity(pos) : null;
                dropResources(state, level, pos, blockEntity);
                level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
            } else {
                // Any other water-holding block stays as it is and ends the search on that branch.
                return BlockPos.TraversalNodeStatus.SKIP;
            }
            return BlockPos.TraversalNodeStatus.ACCEPT;
        }) > 1;
    }
}
