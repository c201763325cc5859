package com.norrofen.yakurum.blocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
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
    public static final BooleanProperty HANGING = BlockStateProperties.f_61435_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    protected static final VoxelShape AABB = Shapes.m_83110_(
            m_49796_(5.0, 0.0, 5.0, 11.0, 7.0, 11.0),
            m_49796_(6.0, 7.0, 6.0, 10.0, 9.0, 10.0));
    protected static final VoxelShape HANGING_AABB = Shapes.m_83110_(
            m_49796_(5.0, 1.0, 5.0, 11.0, 8.0, 11.0),
            m_49796_(6.0, 8.0, 6.0, 10.0, 10.0, 10.0));

    public BitominousLanternBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(HANGING, false).m_61124_(WATERLOGGED, false));
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext pContext) {
        FluidState fluidstate = pContext.m_43725_().m_6425_(pContext.m_8083_());

        for(Direction direction : pContext.m_6232_()) {
            if (direction.m_122434_() == Direction.Axis.Y) {
                BlockState blockstate = this.m_49966_().m_61124_(HANGING, direction == Direction.UP);
                if (blockstate.m_60710_(pContext.m_43725_(), pContext.m_8083_())) {
                    return blockstate.m_61124_(WATERLOGGED, fluidstate.m_76152_() == Fluids.f_76193_);
                }
            }
        }

        return null;
    }

    @Override
    public void m_7892_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull Entity pEntity) {
        if (pEntity instanceof LivingEntity livingEntity) {
            if (pEntity.m_204029_(FluidTags.f_13131_)) {
                int currentAir = livingEntity.m_20146_();
                int maxAir = livingEntity.m_6062_();

                if (currentAir < maxAir) {
                    // Увеличиваем количество воздуха
                    int airToAdd = Math.min(maxAir - currentAir, 2); // 2 - количество воздуха, прибавляемое за один раз
                    livingEntity.m_20301_(currentAir + airToAdd);
                }
            }
        }
    }

    @NotNull
    public VoxelShape m_5940_(BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        return pState.m_61143_(HANGING) ? HANGING_AABB : AABB;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(HANGING, WATERLOGGED);
    }

    public boolean m_7898_(@NotNull BlockState pState, @NotNull LevelReader pLevel, BlockPos pPos) {
        Direction direction = getConnectedDirection(pState).m_122424_();
        return Block.m_49863_(pLevel, pPos.m_121945_(direction), direction.m_122424_());
    }

    protected static Direction getConnectedDirection(BlockState pState) {
        return pState.m_61143_(HANGING) ? Direction.DOWN : Direction.UP;
    }

    @Override
    public @NotNull BlockState m_7417_(BlockState pState, @NotNull Direction pDirection, @NotNull BlockState pNeighborState, @NotNull LevelAccessor pLevel, @NotNull BlockPos pPos, @NotNull BlockPos pNeighborPos) {
        if (pState.m_61143_(WATERLOGGED)) {
            pLevel.m_186469_(pPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(pLevel));
        }

        return getConnectedDirection(pState).m_122424_() == pDirection && !pState.m_60710_(pLevel, pPos)
                ? Blocks.f_50016_.m_49966_() : super.m_7417_(pState, pDirection, pNeighborState, pLevel, pPos, pNeighborPos);
    }

    @Override
    public @NotNull FluidState m_5888_(BlockState pState) {
        return pState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(pState);
    }

    @Override
    public boolean m_7357_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull PathComputationType pType) {
        return false;
    }

    @Override
    public void m_214162_(@NotNull BlockState pState, Level pLevel, BlockPos pPos, @NotNull RandomSource pRandom) {
        double d0 = (double)pPos.m_123341_() + 0.5D;
        double d1 = (double)pPos.m_123342_() + 0.7D;
        double d2 = (double)pPos.m_123343_() + 0.5D;

        FluidState fluidState = pLevel.m_6425_(pPos);
        if (fluidState.m_76152_().m_6212_(Fluids.f_76193_)) {
            pLevel.m_7106_(ParticleTypes.f_123795_, d0, d1, d2, 0.0D, 0.0D, 0.0D);
        }
    }
}
