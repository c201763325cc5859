/*
 * A lantern-like block that either stands on the block below or hangs from the block above. It can
 * hold water, and it tops up the air of living things whose eyes are underwater while they overlap
 * it. The HANGING flag is chosen at placement from the player's look direction. That flag then
 * drives the outline shape, the support check in canSurvive and which neighbour update can remove
 * the block. WATERLOGGED is set at placement from the fluid already there and feeds getFluidState,
 * which animateTick reads back to decide on bubbles.
 */
package com.norrofen.yakurum.blocks.bitominous;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class BitominousLanternBlock extends Block implements SimpleWaterloggedBlock {
    public static final BooleanProperty HANGING = BlockStateProperties.HANGING;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    /**
     * Standing outline in sixteenths of a block: a 6 by 7 by 6 body from the floor plus a 4 by 2
     * by 4 cap, 9 units tall in all.
     */
    protected static final VoxelShape AABB = Shapes.or(
            box(5.0, 0.0, 5.0, 11.0, 7.0, 11.0),
            box(6.0, 7.0, 6.0, 10.0, 9.0, 10.0));
    /**
     * The same two boxes raised by one unit, so the hanging outline spans heights 1 to 10.
     */
    protected static final VoxelShape HANGING_AABB = Shapes.or(
            box(5.0, 1.0, 5.0, 11.0, 8.0, 11.0),
            box(6.0, 8.0, 6.0, 10.0, 10.0, 10.0));

    public BitominousLanternBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Both flags start false, so a state built without getStateForPlacement is a dry, standing
        // lantern.
        this.registerDefaultState(this.stateDefinition.any().setValue(HANGING, false).setValue(WATERLOGGED, false));
    }

    @Nullable
    public BlockState getStateForPlacement(BlockPlaceContext pContext) {
        FluidState fluidstate = pContext.getLevel().getFluidState(pContext.getClickedPos());

        // Vertical look directions are tried in the player's order of preference and horizontal
        // ones are skipped, so the first vertical direction with support wins. Looking up gives
        // HANGING true and is checked against the block above; looking down is checked against the
        // block below.
        for(Direction direction : pContext.getNearestLookingDirections()) {
            if (direction.getAxis() == Direction.Axis.Y) {
                BlockState blockstate = this.defaultBlockState().setValue(HANGING, direction == Direction.UP);
                if (blockstate.canSurvive(pContext.getLevel(), pContext.getClickedPos())) {
                    // Water is recorded only once a supported orientation is found, and any fluid
                    // other than water leaves the lantern dry.
                    return blockstate.setValue(WATERLOGGED, fluidstate.getType() == Fluids.WATER);
                }
            }
        }

        // Reached only when neither the ceiling nor the floor can hold the lantern.
        return null;
    }

    @Override
    public void entityInside(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull Entity pEntity, @NotNull InsideBlockEffectApplier pEffectApplier) {
        if (pEntity instanceof LivingEntity livingEntity) {
            if (pEntity.isEyeInFluid(FluidTags.WATER)) {
                int currentAir = livingEntity.getAirSupply();
                int maxAir = livingEntity.getMaxAirSupply();

                if (currentAir < maxAir) {
                    // Увеличиваем количество воздуха
                    int airToAdd = Math.min(maxAir - currentAir, 2); // 2 - количество воздуха, прибавляемое за один раз
                    // Each call adds at most 2 air and never passes the maximum. With 299 of 300
                    // it adds 1, and with 300 the check above skips it. Non-living entities and
                    // those with eyes out of water are ignored.
                    livingEntity.setAirSupply(currentAir + airToAdd);
                }
            }
        }
    }

    @NotNull
    public VoxelShape getShape(BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        // Only HANGING affects the outline; WATERLOGGED does not change the shape.
        return pState.getValue(HANGING) ? HANGING_AABB : AABB;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.add(HANGING, WATERLOGGED);
    }

    public boolean canSurvive(@NotNull BlockState pState, @NotNull LevelReader pLevel, BlockPos pPos) {
        // Hanging gives a connected direction of DOWN, reversed to UP, so the block above must
        // support its centre from its bottom face. A standing lantern checks the block below from
        // its top face.
        Direction direction = getConnectedDirection(pState).getOpposite();
        return Block.canSupportCenter(pLevel, pPos.relative(direction), direction.getOpposite());
    }

    protected static Direction getConnectedDirection(BlockState pState) {
        return pState.getValue(HANGING) ? Direction.DOWN : Direction.UP;
    }

    @Override
    public @NotNull BlockState updateShape(BlockState pState, @NotNull LevelReader pLevel, @NotNull ScheduledTickAccess pScheduledTickAccess, @NotNull BlockPos pPos, @NotNull Direction pDirection, @NotNull BlockPos pNeighborPos, @NotNull BlockState pNeighborState, @NotNull RandomSource pRandom) {
        if (pState.getValue(WATERLOGGED)) {
            // Keeps the held water ticking so it goes on acting like a water source next to
            // changing neighbours.
            pScheduledTickAccess.scheduleTick(pPos, Fluids.WATER, Fluids.WATER.getTickDelay(pLevel));
        }

        // Only an update from the supporting side can break the lantern, turning it to air once
        // canSurvive fails; every other update takes the default handling.
        return getConnectedDirection(pState).getOpposite() == pDirection && !pState.canSurvive(pLevel, pPos)
                ? Blocks.AIR.defaultBlockState() : super.updateShape(pState, pLevel, pScheduledTickAccess, pPos, pDirection, pNeighborPos, pNeighborState, pRandom);
    }

    @Override
    public @NotNull FluidState getFluidState(BlockState pState) {
        // A waterlogged lantern reports a still water source, which is what animateTick reads back
        // from the level at this position.
        return pState.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(pState);
    }

    @Override
    public boolean isPathfindable(@NotNull BlockState pState, @NotNull PathComputationType pType) {
        // Pathfinding treats this block as impassable for every path type.
        return false;
    }

    @Override
    public void animateTick(@NotNull BlockState pState, Level pLevel, BlockPos pPos, @NotNull RandomSource pRandom) {
        double d0 = (double)pPos.getX() + 0.5D;
        // Particles spawn at the horizontal centre, 0.7 blocks above the base, with zero velocity.
        double d1 = (double)pPos.getY() + 0.7D;
        double d2 = (double)pPos.getZ() + 0.5D;

        FluidState fluidState = pLevel.getFluidState(pPos);
        // Bubbles appear only when this position holds water, including the lantern's own held
        // water; the lantern adds no flame particle.
        if (fluidState.getType().isSame(Fluids.WATER)) {
            pLevel.addParticle(ParticleTypes.BUBBLE, d0, d1, d2, 0.0D, 0.0D, 0.0D);
        }
    }
}
