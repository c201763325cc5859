/*
 * A two-block flower rooted on sand or red sand whose lower half must stay in water. Its state
 * holds the inherited upper/lower half and a waterlogged flag. Placement sets the flag from the
 * water in the clicked block, getFluidState reports water while the flag is set, and canSurvive
 * tests each half on its own. Bone meal succeeds 35% of the time.
 */
package com.norrofen.yakurum.blocks;

import com.norrofen.yakurum.init.YakurumParticles;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.ParticleUtils;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.TallFlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class InversiBloom extends TallFlowerBlock implements SimpleWaterloggedBlock, BonemealableBlock {

    /**
     * This is the same property object DoublePlantBlock uses, so inherited placement and breaking
     * code reads this half value.
     */
    public static final EnumProperty<DoubleBlockHalf> HALF = DoublePlantBlock.HALF;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    protected static final float AABB_OFFSET = 6.0F;
    /**
     * In pixel units the box is 12 wide and deep with a 2-pixel margin on each side, and a full
     * block tall. Every state uses it.
     */
    protected static final VoxelShape SHAPE = Block.box(2, 0, 2, 14, 16, 14);

    public InversiBloom(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(HALF, DoubleBlockHalf.LOWER).setValue(WATERLOGGED, Boolean.valueOf(false)));
    }


    public @NotNull VoxelShape getShape(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        return SHAPE;
    }

    /**
     * Needs a sturdy top face and plain sand or red sand, so dirt or sandstone fails.
     */
    protected boolean mayPlaceOn(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos) {
        return state.isFaceSturdy(level, pos, Direction.UP) && ((state.is(
                Blocks.SAND)) || state.is(Blocks.RED_SAND));
    }

    @Override
    public void animateTick(@NotNull BlockState blockState, @NotNull Level level, @NotNull BlockPos blockPos, @NotNull RandomSource randomSource) {
        super.animateTick(blockState, level, blockPos, randomSource);
        if (randomSource.nextInt(10) == 0) {
            BlockPos below = blockPos.below();
            BlockState belowState = level.getBlockState(below);
            // After a 1-in-10 roll, petals fall only when the block below has no full top
            // collision face, such as air; nothing spawns above solid ground.
            if (!isFaceFull(belowState.getCollisionShape(level, below), Direction.UP)) {
                ParticleUtils.spawnParticleBelow(level, blockPos, randomSource, YakurumParticles.INVERTIBLOOM_PETAL.get());
            }
        }

    }

    public boolean isBonemealSuccess(Level pLevel, @NotNull RandomSource pRandom, @NotNull BlockPos pPos, @NotNull BlockState pState) {
        // Uses the level's random rather than pRandom. nextFloat is in [0,1), so about 35 of every
        // 100 attempts pass.
        return pLevel.random.nextFloat() < 0.35;
    }

    @Override
    public @NotNull FluidState getFluidState(BlockState state) {
        // A set flag reports a still water source; false means the water is not falling.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    @Nullable
    public BlockState getStateForPlacement(@NotNull BlockPlaceContext context) {
        BlockState state = super.getStateForPlacement(context);
        if (state != null) {
            FluidState fluidState = context.getLevel().getFluidState(context.getClickedPos());
            // Only a full amount of 8 counts, so flowing water of a lower level gives a dry
            // flower.
            boolean waterlogged = fluidState.is(FluidTags.WATER) && fluidState.getAmount() == 8;
            return state.setValue(WATERLOGGED, waterlogged);
        } else {
            return null;
        }
    }

    @Override
    public boolean canSurvive(BlockState state, @NotNull LevelReader level, @NotNull BlockPos pos) {
        // The upper half survives only directly above this block's lower half, so breaking the
        // lower half makes this check fail.
        if (state.getValue(HALF) == DoubleBlockHalf.UPPER) {
            BlockState blockstate = level.getBlockState(pos.below());
            return blockstate.is(this) && blockstate.getValue(HALF) == DoubleBlockHalf.LOWER;
        } else {
            FluidState fluidState = level.getFluidState(pos);
            // Once placed, the fluid read here is the block's own. A placed lower half therefore
            // survives only while WATERLOGGED is true, and it must also pass the inherited ground
            // check that consults mayPlaceOn for the block below.
            return (super.canSurvive(state, level, pos)) && fluidState.is(FluidTags.WATER);
        }
    }


    public boolean canPlaceLiquid(@Nullable LivingEntity livingEntity, @NotNull BlockGetter blockGetter, @NotNull BlockPos blockPos, @NotNull BlockState blockState, @NotNull Fluid fluid) {
        // Together with placeLiquid below, this stops buckets from waterlogging a dry flower; only
        // placement sets the flag.
        return false;
    }

    public boolean placeLiquid(@NotNull LevelAccessor levelAccessor, @NotNull BlockPos blockPos, @NotNull BlockState blockState, @NotNull FluidState fluidState) {
        return false;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The parent is not called, so HALF is listed here again alongside WATERLOGGED.
        builder.add(HALF, WATERLOGGED);
    }
}
