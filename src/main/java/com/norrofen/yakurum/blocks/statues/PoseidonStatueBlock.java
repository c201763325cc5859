/*
 * Defines a two-block-tall, waterloggable statue block whose use grants the player long-lasting
 * regeneration, resistance and strength and plays a sound. Placement puts down the lower half,
 * after which setPlacedBy adds the upper half above it with the same facing. updateShape and
 * canSurvive keep the two halves paired, turning a half into air when its partner or its support
 * is gone. The outline is built from fixed box unions per half, turned by the facing and shifted
 * by the state's offset. When a creative player breaks the upper half, the lower half is removed
 * directly first.
 */
package com.norrofen.yakurum.blocks.statues;

import com.norrofen.yakurum.YakurumMod;
import com.norrofen.yakurum.init.YakurumSounds;

import java.util.EnumMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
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
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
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
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.DOUBLE_BLOCK_HALF;
    private static final Map<Direction, VoxelShape> SHAPES = new EnumMap<>(Direction.class);
    /**
     * Union of the upper half's boxes, in sixteenths of a block; the Optional is empty only for an
     * empty stream, so the orElse(Shapes.block()) fallbacks used below are never taken with these
     * lists.
     */
    private static final Optional<VoxelShape> UPPER_SHAPE = Stream.of(
                    Block.box(5, 0, 6, 11, 9, 10),
                    Block.box(4.85, -0.15, 5.85, 11.15, 9.15, 10.15),
                    Block.box(1.9, -0.1, 6.9, 5.1, 9.1, 11.1),
                    Block.box(2, 0, 7, 5, 9, 11),
                    Block.box(11, 6, 4, 14, 15, 8),
                    Block.box(10.9, 5.9, 3.9, 14.1, 15.1, 8.1),
                    Block.box(4.9, 8.9, 4.9, 11.1, 16.1, 11.1),
                    Block.box(5, 9, 5, 11, 16, 11))
            .reduce(Shapes::or);

    private static final Optional<VoxelShape> LOWER_SHAPE = Stream.of(
                    Block.box(5, 6, 6, 8, 15, 10),
                    Block.box(4.9, 6.9, 5.9, 8.1, 16.1, 10.1),
                    Block.box(4.8, 5.9, 5.9, 8, 15.1, 10.1),
                    Block.box(8, 6, 6, 11, 15, 10),
                    Block.box(7.9, 6.9, 5.9, 11.1, 16.1, 10.1),
                    Block.box(8, 5.9, 5.9, 11.2, 15.1, 10.1),
                    Block.box(0, 0, 0, 16, 3, 16),
                    Block.box(3, 3, 3, 13, 6, 13))
            .reduce(Shapes::or);
    /**
     * The default state is a dry lower half facing north; placement overrides facing and
     * waterlogging.
     */
    public PoseidonStatueBlock(BlockBehaviour.Properties properties) {
        super(properties);

        this.registerDefaultState(this.defaultBlockState().setValue(FACING, Direction.NORTH).setValue(HALF, DoubleBlockHalf.LOWER)
                .setValue(WATERLOGGED, false));
        // Each call fills SHAPES with the given base turned by YakurumMod.calculateShapes for
        // every Direction, so the second call replaces the entries written by the first.
        runCalculation(LOWER_SHAPE.orElse(Shapes.block()));
        runCalculation(UPPER_SHAPE.orElse(Shapes.block()));

    }

    /**
     * Works with an empty hand and gives amplifiers 2, 2 and 4, which are levels III, III and V.
     * The sound is played with a null player at the player's position, so the player hears it as
     * well.
     */
    public @NotNull InteractionResult useWithoutItem(@NotNull BlockState state, Level level, @NotNull BlockPos pos, @NotNull Player player,
                                              @NotNull BlockHitResult hit) {
        effectPlayer(player, MobEffects.REGENERATION, 2);
        effectPlayer(player, MobEffects.RESISTANCE, 2);
        effectPlayer(player, MobEffects.STRENGTH, 4);
        level.playSound(null, player.getX(), player.getY(), player.getZ(), YakurumSounds.POSEIDON_ARMOR_PLACE.get(),
                SoundSource.PLAYERS, 1.0F, 1.0F);
        return InteractionResult.SUCCESS;
    }

    /**
     * Refreshes an effect only when it is missing or has at most 300 ticks left, applying 12000
     * ticks as an ambient, visible effect. Example: 200 ticks left becomes 12000, while 5000 ticks
     * left is left untouched, as is an existing effect with a different amplifier above the
     * threshold.
     */
    public static void effectPlayer(LivingEntity entity, Holder<MobEffect> potion, int amp) {
        MobEffectInstance effect = entity.getEffect(potion);
        if (effect == null || effect.getDuration() <= 300) {
            entity.addEffect(new MobEffectInstance(potion, 12000, amp, true, true));
        }
    }

    public @NotNull VoxelShape getShape(BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        // Picks the half's box union, then rotates it for the facing and moves it by the state's
        // offset for this position.
        VoxelShape shape = state.getValue(HALF) == DoubleBlockHalf.LOWER ? LOWER_SHAPE.orElse(Shapes.block()) : UPPER_SHAPE.orElse(Shapes.block());
        Direction direction = state.getValue(FACING);
        shape = YakurumMod.calculateShapes(direction, shape);
        Vec3 vec3 = state.getOffset(pos);
        return shape.move(vec3.x, vec3.y, vec3.z);
    }
    private void runCalculation(VoxelShape base) {
        for (Direction direction : Direction.values()) {
            SHAPES.put(direction, YakurumMod.calculateShapes(direction, base));
        }
    }

    /**
     * Returning null cancels placement when the clicked block is at the top build limit or the
     * block above cannot be replaced, because the upper half needs that space. The statue is
     * turned to face the placing player, and HALF stays LOWER from the default state.
     */
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockPos blockpos = context.getClickedPos();
        Level level = context.getLevel();
        if (blockpos.getY() < level.getMaxY() && level.getBlockState(blockpos.above()).canBeReplaced(context)) {
            FluidState fluidstate = level.getFluidState(blockpos);
            return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite())
                    .setValue(WATERLOGGED, fluidstate.getType() == Fluids.WATER);
        } else {
            return null;
        }
    }

    @Override
    public @NotNull BlockState updateShape(BlockState pState, @NotNull LevelReader pLevel, @NotNull ScheduledTickAccess pScheduledTickAccess, @NotNull BlockPos pCurrentPos,
                                     @NotNull Direction pFacing, @NotNull BlockPos pFacingPos, @NotNull BlockState pFacingState, @NotNull RandomSource pRandom) {
        DoubleBlockHalf doubleblockhalf = pState.getValue(HALF);
        if (pState.getValue(WATERLOGGED)) {
            // Scheduling a water tick keeps surrounding water flowing as it would next to plain
            // water.
            pScheduledTickAccess.scheduleTick(pCurrentPos, Fluids.WATER, Fluids.WATER.getTickDelay(pLevel));
        }
        // This is true only when the neighbour is the partner half, meaning above for the lower
        // half and below for the upper one. If that neighbour is not this block with the other
        // HALF, this half becomes air. For example, when the upper half is broken, the lower half
        // sees air above it and removes itself.
        if (pFacing.getAxis() == Direction.Axis.Y && (doubleblockhalf == DoubleBlockHalf.LOWER) == (pFacing == Direction.UP)) {
            return pFacingState.is(this) && pFacingState.getValue(HALF) != doubleblockhalf ? pState : Blocks.AIR.defaultBlockState();
        } else {
            // A lower half whose block below changes is removed once canSurvive fails.
            return doubleblockhalf == DoubleBlockHalf.LOWER && pFacing == Direction.DOWN && !pState.canSurvive(pLevel, pCurrentPos) ? Blocks.AIR.defaultBlockState()
                    : super.updateShape(pState, pLevel, pScheduledTickAccess, pCurrentPos, pFacing, pFacingPos, pFacingState, pRandom);
        }
    }

    /**
     * Places the upper half with flag 3, copying the facing and waterlogging it if water is
     * already in the space above.
     */
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, @NotNull ItemStack stack) {
        BlockPos blockpos = pos.above();
        level.setBlock(blockpos, this.defaultBlockState().setValue(HALF, DoubleBlockHalf.UPPER).setValue(FACING, state.getValue(FACING))
                        .setValue(WATERLOGGED, level.getFluidState(blockpos).getType() == Fluids.WATER),
                3);
    }

    @Override
    public @NotNull BlockState playerWillDestroy(Level level, @NotNull BlockPos pPos, @NotNull BlockState pState, @NotNull Player pPlayer) {
        // This runs only on the server for creative players, before the normal break logic runs.
        if (!level.isClientSide && pPlayer.isCreative()) {
            preventCreativeDropFromBottomPart(level, pPos, pState, pPlayer);
        }

        return super.playerWillDestroy(level, pPos, pState, pPlayer);
    }

    /**
     * When the upper half is broken, the lower half beneath is replaced directly. It becomes water
     * if it held water and air otherwise, and a level event is sent with the lower state's id.
     */
    private static void preventCreativeDropFromBottomPart(Level level, BlockPos pos, BlockState state, Player player) {
        DoubleBlockHalf doubleblockhalf = state.getValue(HALF);
        if (doubleblockhalf == DoubleBlockHalf.UPPER) {
            BlockPos blockpos = pos.below();
            BlockState blockstate = level.getBlockState(blockpos);
            if (blockstate.is(state.getBlock()) && blockstate.getValue(HALF) == DoubleBlockHalf.LOWER) {
                level.setBlock(blockpos, blockstate.getFluidState().is(Fluids.WATER) ? Blocks.WATER.defaultBlockState() : Blocks.AIR.defaultBlockState(),
                        35);
                level.levelEvent(player, 2001, blockpos, Block.getId(blockstate));
            }
        }
    }

    public boolean canSurvive(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        BlockPos blockpos = pPos.below();
        BlockState blockstate = pLevel.getBlockState(blockpos);
        // The lower half needs a sturdy top face beneath it, while the upper half only needs this
        // block below it, whatever that block's half is.
        return pState.getValue(HALF) == DoubleBlockHalf.LOWER ? blockstate.isFaceSturdy(pLevel, blockpos, Direction.UP) : blockstate.is(this);
    }

    @Override
    public @NotNull FluidState getFluidState(BlockState state) {
        // A waterlogged state reports a still water source.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // All three properties must be registered here, because setValue in the constructor and
        // placement fails for a property the state definition lacks.
        builder.add(FACING, HALF, WATERLOGGED);
    }
}
