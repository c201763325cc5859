package com.norrofen.yakurum.blocks;

import com.norrofen.yakurum.init.YakurumParticles;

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
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class BitominousTorchBlock extends Block implements SimpleWaterloggedBlock {
    protected static final int AABB_STANDING_OFFSET = 2;
    protected static final VoxelShape AABB = m_49796_(6.0D, 0.0D, 6.0D, 10.0D, 10.0D, 10.0D);
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public BitominousTorchBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.m_49959_(this.m_49966_().m_61124_(WATERLOGGED, false));
    }

    @Override
    public void m_7892_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull Entity pEntity) {
        if (pEntity instanceof LivingEntity livingEntity) {
            if (pEntity.m_204029_(FluidTags.f_13131_)) {
                int currentAir = livingEntity.m_20146_();
                int maxAir = livingEntity.m_6062_();

                if (currentAir < maxAir) {
                    // Восстанавливаем воздух
                    int airToAdd = Math.min(maxAir - currentAir, 1); // 1 - количество воздуха, восстанавливаемое за один тик
                    livingEntity.m_20301_(currentAir + airToAdd);
                }
            }
        }
    }

    @Override
    public @NotNull FluidState m_5888_(BlockState pState) {
        return pState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(pState);
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        FluidState fluidstate = pContext.m_43725_().m_6425_(pContext.m_8083_());
        return this.m_49966_().m_61124_(WATERLOGGED, fluidstate.m_76152_() == Fluids.f_76193_);
    }

    @Override
    protected void m_7926_(StateDefinition.@NotNull Builder<Block, BlockState> pBuilder) {
        super.m_7926_(pBuilder);
        pBuilder.m_61104_(WATERLOGGED);
    }

    @Override
    public @NotNull VoxelShape m_5940_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        return AABB;
    }

    @Override
    public @NotNull BlockState m_7417_(BlockState pState, @NotNull Direction pFacing, @NotNull BlockState pFacingState, @NotNull LevelAccessor pLevel, @NotNull BlockPos pCurrentPos, @NotNull BlockPos pFacingPos) {
        if (pState.m_61143_(WATERLOGGED)) {
            pLevel.m_186469_(pCurrentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(pLevel));
        }
        return pFacing == Direction.DOWN && !this.m_7898_(pState, pLevel, pCurrentPos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
    }

    @Override
    public boolean m_7898_(@NotNull BlockState pState, @NotNull LevelReader pLevel, BlockPos pPos) {
        return m_49863_(pLevel, pPos.m_7495_(), Direction.UP);
    }

    @Override
    public void m_214162_(@NotNull BlockState pState, Level pLevel, BlockPos pPos, @NotNull RandomSource pRandom) {
        double d0 = (double)pPos.m_123341_() + 0.5D;
        double d1 = (double)pPos.m_123342_() + 0.7D;
        double d2 = (double)pPos.m_123343_() + 0.5D;

        pLevel.m_7106_(YakurumParticles.BITOMINOUS_FLAME.get(), d0, d1, d2, 0.0D, 0.0D, 0.0D);

        FluidState fluidState = pLevel.m_6425_(pPos);
        if (fluidState.m_76152_().m_6212_(Fluids.f_76193_)) {
            pLevel.m_7106_(ParticleTypes.f_123795_, d0, d1, d2, 0.0D, 0.0D, 0.0D);
        }
    }
}
