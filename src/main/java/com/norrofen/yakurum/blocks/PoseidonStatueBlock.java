package com.norrofen.yakurum.blocks;

import com.norrofen.yakurum.YakurumMod;
import com.norrofen.yakurum.init.YakurumSounds;

import java.util.EnumMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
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
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class PoseidonStatueBlock extends Block implements SimpleWaterloggedBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.f_61401_;
    private static final Map<Direction, VoxelShape> SHAPES = new EnumMap<>(Direction.class);
    private static final Optional<VoxelShape> UPPER_SHAPE = Stream.of(
                    Block.m_49796_(5, 0, 6, 11, 9, 10),
                    Block.m_49796_(4.85, -0.15, 5.85, 11.15, 9.15, 10.15),
                    Block.m_49796_(1.9, -0.1, 6.9, 5.1, 9.1, 11.1),
                    Block.m_49796_(2, 0, 7, 5, 9, 11),
                    Block.m_49796_(11, 6, 4, 14, 15, 8),
                    Block.m_49796_(10.9, 5.9, 3.9, 14.1, 15.1, 8.1),
                    Block.m_49796_(4.9, 8.9, 4.9, 11.1, 16.1, 11.1),
                    Block.m_49796_(5, 9, 5, 11, 16, 11))
            .reduce(Shapes::m_83110_);

    private static final Optional<VoxelShape> LOWER_SHAPE = Stream.of(
                    Block.m_49796_(5, 6, 6, 8, 15, 10),
                    Block.m_49796_(4.9, 6.9, 5.9, 8.1, 16.1, 10.1),
                    Block.m_49796_(4.8, 5.9, 5.9, 8, 15.1, 10.1),
                    Block.m_49796_(8, 6, 6, 11, 15, 10),
                    Block.m_49796_(7.9, 6.9, 5.9, 11.1, 16.1, 10.1),
                    Block.m_49796_(8, 5.9, 5.9, 11.2, 15.1, 10.1),
                    Block.m_49796_(0, 0, 0, 16, 3, 16),
                    Block.m_49796_(3, 3, 3, 13, 6, 13))
            .reduce(Shapes::m_83110_);
    public PoseidonStatueBlock(BlockBehaviour.Properties properties) {
        super(properties);

        this.m_49959_(this.m_49966_().m_61124_(FACING, Direction.NORTH).m_61124_(HALF, DoubleBlockHalf.LOWER)
                .m_61124_(WATERLOGGED, false));
        runCalculation(LOWER_SHAPE.orElse(Shapes.m_83144_()));
        runCalculation(UPPER_SHAPE.orElse(Shapes.m_83144_()));

    }

    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, Level level, @NotNull BlockPos pos, @NotNull Player player,
                                              @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        effectPlayer(player, MobEffects.f_19605_, 2);
        effectPlayer(player, MobEffects.f_19606_, 2);
        effectPlayer(player, MobEffects.f_19600_, 4);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), YakurumSounds.POSEIDON_ARMOR_PLACE.get(),
                SoundSource.PLAYERS, 1.0F, 1.0F);
        return InteractionResult.m_19078_(level.f_46443_);
    }

    public static void effectPlayer(LivingEntity entity, MobEffect potion, int amp) {
        MobEffectInstance effect = entity.m_21124_(potion);
        if (effect == null || effect.m_19557_() <= 300) {
            entity.m_7292_(new MobEffectInstance(potion, 12000, amp, true, true));
        }
    }

    public @NotNull VoxelShape m_5940_(BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        VoxelShape shape = state.m_61143_(HALF) == DoubleBlockHalf.LOWER ? LOWER_SHAPE.orElse(Shapes.m_83144_()) : UPPER_SHAPE.orElse(Shapes.m_83144_());
        Direction direction = state.m_61143_(FACING);
        shape = YakurumMod.calculateShapes(direction, shape);
        Vec3 vec3 = state.m_60824_(level, pos);
        return shape.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
    }
    private void runCalculation(VoxelShape base) {
        for (Direction direction : Direction.values()) {
            SHAPES.put(direction, YakurumMod.calculateShapes(direction, base));
        }
    }

    public @Nullable BlockState m_5573_(BlockPlaceContext context) {
        BlockPos blockpos = context.m_8083_();
        Level level = context.m_43725_();
        if (blockpos.m_123342_() < level.m_151558_() - 1 && level.m_8055_(blockpos.m_7494_()).m_60629_(context)) {
            FluidState fluidstate = level.m_6425_(blockpos);
            return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_())
                    .m_61124_(WATERLOGGED, fluidstate.m_76152_() == Fluids.f_76193_);
        } else {
            return null;
        }
    }

    @Override
    public @NotNull BlockState m_7417_(BlockState pState, @NotNull Direction pFacing, @NotNull BlockState pFacingState, @NotNull LevelAccessor pLevel,
                                     @NotNull BlockPos pCurrentPos, @NotNull BlockPos pFacingPos) {
        DoubleBlockHalf doubleblockhalf = pState.m_61143_(HALF);
        if (pState.m_61143_(WATERLOGGED)) {
            pLevel.m_186469_(pCurrentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(pLevel));
        }
        if (pFacing.m_122434_() == Direction.Axis.Y && (doubleblockhalf == DoubleBlockHalf.LOWER) == (pFacing == Direction.UP)) {
            return pFacingState.m_60713_(this) && pFacingState.m_61143_(HALF) != doubleblockhalf ? pState : Blocks.f_50016_.m_49966_();
        } else {
            return doubleblockhalf == DoubleBlockHalf.LOWER && pFacing == Direction.DOWN && !pState.m_60710_(pLevel, pCurrentPos) ? Blocks.f_50016_.m_49966_()
                    : super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
        }
    }

    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, @NotNull ItemStack stack) {
        BlockPos blockpos = pos.m_7494_();
        level.m_7731_(blockpos, this.m_49966_().m_61124_(HALF, DoubleBlockHalf.UPPER).m_61124_(FACING, state.m_61143_(FACING))
                        .m_61124_(WATERLOGGED, level.m_6425_(blockpos).m_76152_() == Fluids.f_76193_),
                3);
    }

    @Override
    public void m_5707_(Level level, @NotNull BlockPos pPos, @NotNull BlockState pState, @NotNull Player pPlayer) {
        if (!level.f_46443_ && pPlayer.m_7500_()) {
            preventCreativeDropFromBottomPart(level, pPos, pState, pPlayer);
        }

        super.m_5707_(level, pPos, pState, pPlayer);
    }

    private static void preventCreativeDropFromBottomPart(Level level, BlockPos pos, BlockState state, Player player) {
        DoubleBlockHalf doubleblockhalf = state.m_61143_(HALF);
        if (doubleblockhalf == DoubleBlockHalf.UPPER) {
            BlockPos blockpos = pos.m_7495_();
            BlockState blockstate = level.m_8055_(blockpos);
            if (blockstate.m_60713_(state.m_60734_()) && blockstate.m_61143_(HALF) == DoubleBlockHalf.LOWER) {
                level.m_7731_(blockpos, blockstate.m_60819_().m_192917_(Fluids.f_76193_) ? Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_(),
                        35);
                level.m_5898_(player, 2001, blockpos, Block.m_49956_(blockstate));
            }
        }
    }

    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        BlockPos blockpos = pPos.m_7495_();
        BlockState blockstate = pLevel.m_8055_(blockpos);
        return pState.m_61143_(HALF) == DoubleBlockHalf.LOWER ? blockstate.m_60783_(pLevel, blockpos, Direction.UP) : blockstate.m_60713_(this);
    }

    @Override
    public @NotNull FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, HALF, WATERLOGGED);
    }
}
