/*
 * Wall-mounted version of the bitominous torch: FACING points away from the wall the torch hangs
 * on. Shapes for each horizontal facing are built once from a north-facing box, placement tries
 * the player's looking directions until one has a sturdy wall behind it, and a neighbour change
 * breaks the torch when that wall goes. It can be waterlogged, keeps water ticking and gives off
 * flame particles, plus bubbles when in water.
 */
package com.norrofen.yakurum.blocks.bitominous;

import com.norrofen.yakurum.YakurumMod;
import com.norrofen.yakurum.init.YakurumParticles;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WallBitominousTorchBlock extends BitominousTorchBlock {
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
    /**
     * Hit shape per horizontal facing, filled once in the static block below.
     */
    private static final Map<Direction, VoxelShape> SHAPES = new EnumMap<>(Direction.class);
    static {
        // Box for a torch facing north, stuck to the wall on the south side of the block.
        VoxelShape northShape = Block.box(5.5D, 3.0D, 11.0D, 10.5D, 13.0D, 16.0D);
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            // Each horizontal direction gets its shape from calculateShapes applied to the north
            // box.
            SHAPES.put(direction, YakurumMod.calculateShapes(direction, northShape));
        }
    }

    public WallBitominousTorchBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(WATERLOGGED, false));
    }

    @Override
    public @NotNull VoxelShape getShape(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        return SHAPES.get(pState.getValue(FACING));
    }

    @Override
    public boolean canSurvive(@NotNull BlockState pState, @NotNull LevelReader pLevel, @NotNull BlockPos pPos) {
        // The support sits behind the torch: for FACING north the support is the block to the
        // south, and its north face must be sturdy.
        Direction direction = pState.getValue(FACING);
        BlockPos supportPos = pPos.relative(direction.getOpposite());
        return pLevel.getBlockState(supportPos).isFaceSturdy(pLevel, supportPos, direction);
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext pContext) {
        FluidState fluidstate = pContext.getLevel().getFluidState(pContext.getClickedPos());
        // Waterlogged only when the clicked position holds a water source.
        BlockState blockstate = this.defaultBlockState().setValue(WATERLOGGED, fluidstate.getType() == Fluids.WATER);
        // Tries the directions the player looks in, nearest first; vertical ones are skipped since
        // this torch only hangs on walls.
        for (Direction direction : pContext.getNearestLookingDirections()) {
            if (direction.getAxis().isHorizontal()) {
                // Looking toward a wall means facing away from it, so looking south gives FACING
                // north with the support to the south.
                blockstate = blockstate.setValue(FACING, direction.getOpposite());
                if (blockstate.canSurvive(pContext.getLevel(), pContext.getClickedPos())) {
                    return blockstate;
                }
            }
        }
        // No horizontal direction had a sturdy support, so placement is refused.
        return null;
    }

    @Override
    public @NotNull BlockState updateShape(BlockState pState, @NotNull LevelReader pLevel, @NotNull ScheduledTickAccess pScheduledTickAccess, @NotNull BlockPos pCurrentPos, @NotNull Direction pFacing, @NotNull BlockPos pFacingPos, @NotNull BlockState pFacingState, @NotNull RandomSource pRandom) {
        if (pState.getValue(WATERLOGGED)) {
            // Schedules a water tick so water next to a waterlogged torch keeps flowing.
            pScheduledTickAccess.scheduleTick(pCurrentPos, Fluids.WATER, Fluids.WATER.getTickDelay(pLevel));
        }
        // Breaks to air only when the changed neighbour is the support block and it can no longer
        // hold the torch; other neighbour changes keep the state.
        return pFacing.getOpposite() == pState.getValue(FACING) && !pState.canSurvive(pLevel, pCurrentPos) ? Blocks.AIR.defaultBlockState() : pState;
    }

    @Override
    public void animateTick(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull RandomSource pRandom) {
        // Turns toward the wall so the flame sits nearer the support.
        Direction direction = pState.getValue(FACING).getOpposite();
        // 0.27 toward the wall; for FACING north, direction is south, stepZ is 1 and z becomes
        // pos.z + 0.77.
        double d0 = (double) pPos.getX() + 0.5D + 0.27D * (double) direction.getStepX();
        // Flame height is 0.92 of a block.
        double d1 = (double) pPos.getY() + 0.7D + 0.22D;
        double d2 = (double) pPos.getZ() + 0.5D + 0.27D * (double) direction.getStepZ();

        pLevel.addParticle(YakurumParticles.BITOMINOUS_FLAME.get(), d0, d1, d2, 0.0D, 0.0D, 0.0D);

        // Bubbles are added only when water is at the torch's position.
        if (pLevel.getFluidState(pPos).getType().isSame(Fluids.WATER)) {
            pLevel.addParticle(ParticleTypes.BUBBLE, d0, d1, d2, 0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    protected @NotNull BlockState rotate(BlockState pState, Rotation pRotation) {
        return pState.setValue(FACING, pRotation.rotate(pState.getValue(FACING)));
    }

    @Override
    protected @NotNull BlockState mirror(BlockState pState, Mirror pMirror) {
        // Mirroring is done as the rotation the mirror gives for the current facing.
        return pState.rotate(pMirror.getRotation(pState.getValue(FACING)));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.@NotNull Builder<Block, BlockState> pBuilder) {
        // The super call keeps the parent's properties, WATERLOGGED among them, which the default
        // state sets.
        super.createBlockStateDefinition(pBuilder);
        pBuilder.add(FACING);
    }
}
