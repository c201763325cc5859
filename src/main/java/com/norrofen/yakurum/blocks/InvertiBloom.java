package com.norrofen.yakurum.blocks;

import com.norrofen.yakurum.init.YakurumParticles;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.ParticleUtils;
import net.minecraft.util.RandomSource;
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

public class InvertiBloom extends TallFlowerBlock implements SimpleWaterloggedBlock, BonemealableBlock {

    public static final EnumProperty<DoubleBlockHalf> HALF = DoublePlantBlock.f_52858_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    protected static final float AABB_OFFSET = 6.0F;
    protected static final VoxelShape SHAPE = Block.m_49796_(2, 0, 2, 14, 16, 14);

    public InvertiBloom(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(HALF, DoubleBlockHalf.LOWER).m_61124_(WATERLOGGED, Boolean.valueOf(false)));
    }


    public @NotNull VoxelShape m_5940_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        return SHAPE;
    }

    protected boolean m_6266_(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos) {
        return state.m_60783_(level, pos, Direction.UP) && ((state.m_60713_(
                Blocks.f_49992_)) || state.m_60713_(Blocks.f_49993_));
    }

    @Override
    public void m_214162_(@NotNull BlockState blockState, @NotNull Level level, @NotNull BlockPos blockPos, @NotNull RandomSource randomSource) {
        super.m_214162_(blockState, level, blockPos, randomSource);
        if (randomSource.m_188503_(10) == 0) {
            BlockPos blockpos = blockPos.m_7495_();
            BlockState blockstate = level.m_8055_(blockpos);
            if (!m_49918_(blockstate.m_60812_(level, blockpos), Direction.UP)) {
                ParticleUtils.m_272037_(level, blockPos, randomSource, YakurumParticles.INVERTIBLOOM_PETAL.get());
            }
        }

    }

    public boolean m_214167_(Level pLevel, @NotNull RandomSource pRandom, @NotNull BlockPos pPos, @NotNull BlockState pState) {
        return pLevel.f_46441_.m_188501_() < 0.35;
    }

    @Override
    public @NotNull FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    @Nullable
    public BlockState m_5573_(@NotNull BlockPlaceContext context) {
        BlockState state = super.m_5573_(context);
        if (state != null) {
            FluidState FluidState = context.m_43725_().m_6425_(context.m_8083_());
            boolean flag = FluidState.m_205070_(FluidTags.f_13131_) && FluidState.m_76186_() == 8;
            return state.m_61124_(WATERLOGGED, flag);
        } else {
            return null;
        }
    }

    @Override
    public boolean m_7898_(BlockState state, @NotNull LevelReader level, @NotNull BlockPos pos) {
        if (state.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
            BlockState blockstate = level.m_8055_(pos.m_7495_());
            return blockstate.m_60713_(this) && blockstate.m_61143_(HALF) == DoubleBlockHalf.LOWER;
        } else {
            FluidState FluidState = level.m_6425_(pos);
            return (super.m_7898_(state, level, pos)) && FluidState.m_205070_(FluidTags.f_13131_);
        }
    }


    public boolean m_6044_(@NotNull BlockGetter blockGetter, @NotNull BlockPos blockPos, @NotNull BlockState blockState, @NotNull Fluid fluid) {
        return false;
    }

    public boolean m_7361_(@NotNull LevelAccessor levelAccessor, @NotNull BlockPos blockPos, @NotNull BlockState blockState, @NotNull FluidState fluidState) {
        return false;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(HALF, WATERLOGGED);
    }
}
