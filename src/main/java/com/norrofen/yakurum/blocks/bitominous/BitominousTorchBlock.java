/*
 * A floor-only torch block that may hold water and restores air to living things with eyes
 * underwater while they overlap it. It always emits a custom flame particle, and adds bubbles when
 * wet. Its single WATERLOGGED flag is set at placement from the fluid there, then feeds
 * getFluidState and the bubble check in animateTick, and triggers water ticks in updateShape.
 * Support always comes from the block below: canSurvive checks it, and updateShape turns the torch
 * to air when that block changes and no longer holds it.
 */
package com.norrofen.yakurum.blocks.bitominous;

import com.norrofen.yakurum.init.YakurumParticles;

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
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class BitominousTorchBlock extends Block implements SimpleWaterloggedBlock {
    protected static final int AABB_STANDING_OFFSET = 2;
    /**
     * A fixed 4 by 10 by 4 post centred in the block, in sixteenths; getShape returns it for every
     * state.
     */
    protected static final VoxelShape AABB = box(6.0D, 0.0D, 6.0D, 10.0D, 10.0D, 10.0D);
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    public BitominousTorchBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Starts dry, built on whatever default createBlockStateDefinition registered.
        this.registerDefaultState(this.defaultBlockState().setValue(WATERLOGGED, false));
    }

    @Override
    public void entityInside(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull Entity pEntity, @NotNull InsideBlockEffectApplier pEffectApplier) {
        if (pEntity instanceof LivingEntity livingEntity) {
            // Only living entities whose eyes are in water are affected.
            if (pEntity.isEyeInFluid(FluidTags.WATER)) {
                int currentAir = livingEntity.getAirSupply();
                int maxAir = livingEntity.getMaxAirSupply();

                if (currentAir < maxAir) {
                    // Восстанавливаем воздух
                    int airToAdd = Math.min(maxAir - currentAir, 1); // 1 - количество воздуха, восстанавливаемое за один тик
                    // Adds one air per call, half the lantern's rate: with 298 of 300 the entity
                    // reaches 299, and at 300 nothing changes.
                    livingEntity.setAirSupply(currentAir + airToAdd);
                }
            }
        }
    }

    @Override
    public @NotNull FluidState getFluidState(BlockState pState) {
        // A waterlogged torch reports a still water source, which animateTick reads back to add
        // bubbles.
        return pState.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(pState);
    }

    public BlockState getStateForPlacement(BlockPlaceContext pContext) {
        FluidState fluidstate = pContext.getLevel().getFluidState(pContext.getClickedPos());
        // This method always returns a state, checking no support; WATERLOGGED is true only when
        // the target space already holds water.
        return this.defaultBlockState().setValue(WATERLOGGED, fluidstate.getType() == Fluids.WATER);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.@NotNull Builder<Block, BlockState> pBuilder) {
        // Keeps any properties the parent registers before adding WATERLOGGED.
        super.createBlockStateDefinition(pBuilder);
        pBuilder.add(WATERLOGGED);
    }

    @Override
    public @NotNull VoxelShape getShape(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        // The same outline for every state, whether wet or dry.
        return AABB;
    }

    @Override
    public @NotNull BlockState updateShape(BlockState pState, @NotNull LevelReader pLevel, @NotNull ScheduledTickAccess pScheduledTickAccess, @NotNull BlockPos pCurrentPos, @NotNull Direction pFacing, @NotNull BlockPos pFacingPos, @NotNull BlockState pFacingState, @NotNull RandomSource pRandom) {
        if (pState.getValue(WATERLOGGED)) {
            // Schedules a water tick so the held water keeps behaving like a source block next to
            // changing neighbours.
            pScheduledTickAccess.scheduleTick(pCurrentPos, Fluids.WATER, Fluids.WATER.getTickDelay(pLevel));
        }
        // Only a change to the block below can remove the torch, and only once canSurvive fails;
        // other updates take the default handling.
        return pFacing == Direction.DOWN && !this.canSurvive(pState, pLevel, pCurrentPos) ? Blocks.AIR.defaultBlockState() : super.updateShape(pState, pLevel, pScheduledTickAccess, pCurrentPos, pFacing, pFacingPos, pFacingState, pRandom);
    }

    @Override
    public boolean canSurvive(@NotNull BlockState pState, @NotNull LevelReader pLevel, BlockPos pPos) {
        // The block below must support its centre from its top face.
        return canSupportCenter(pLevel, pPos.below(), Direction.UP);
    }

    @Override
    public void animateTick(@NotNull BlockState pState, Level pLevel, BlockPos pPos, @NotNull RandomSource pRandom) {
        double d0 = (double)pPos.getX() + 0.5D;
        double d1 = (double)pPos.getY() + 0.7D;
        double d2 = (double)pPos.getZ() + 0.5D;

        // The flame appears on every animation tick, wet or dry, at the horizontal centre 0.7
        // blocks above the base.
        pLevel.addParticle(YakurumParticles.BITOMINOUS_FLAME.get(), d0, d1, d2, 0.0D, 0.0D, 0.0D);

        FluidState fluidState = pLevel.getFluidState(pPos);
        // Bubbles are added only when the position holds water, which includes the torch's own
        // waterlogged state.
        if (fluidState.getType().isSame(Fluids.WATER)) {
            pLevel.addParticle(ParticleTypes.BUBBLE, d0, d1, d2, 0.0D, 0.0D, 0.0D);
        }
    }
}
