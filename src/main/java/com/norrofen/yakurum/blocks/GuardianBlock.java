/*
 * Turns a finished block structure into a golem. When this block is newly placed, the cached
 * patterns are tried in order, and the first full match clears its blocks and spawns the matching
 * golem. Players nearby receive the summoned-entity trigger. canSpawnGolem checks only the body
 * shape, with any block allowed in the head slot. There are four T-shaped large golems and one
 * two-block golem made from full sea-shell blocks.
 */
package com.norrofen.yakurum.blocks;

import com.mojang.serialization.MapCodec;
import com.norrofen.yakurum.entities.golems.CoralGolem;
import com.norrofen.yakurum.entities.golems.SeaShellGolem;
import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.init.YakurumEntities;

import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CarvedPumpkinBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.pattern.BlockInWorld;
import net.minecraft.world.level.block.state.pattern.BlockPattern;
import net.minecraft.world.level.block.state.pattern.BlockPatternBuilder;
import net.minecraft.world.level.block.state.predicate.BlockStatePredicate;
import net.minecraft.world.level.block.state.properties.EnumProperty;

import org.jetbrains.annotations.NotNull;

public class GuardianBlock extends HorizontalDirectionalBlock {
    /**
     * The codec rebuilds the block from its properties alone.
     */
    public static final MapCodec<GuardianBlock> CODEC = simpleCodec(GuardianBlock::new);
    public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
    /**
     * Looks up the registered guardian block each time it is tested, and rejects null states.
     */
    private static final Predicate<BlockState> GUARDIAN_BLOCK_PREDICATE = state -> state != null && state.is(YakurumBlocks.GUARDIAN_BLOCK.get());
    /**
     * Null until getOrCreateGolemPatterns first runs, then reused for every later check on this
     * block instance.
     */
    @Nullable
    private List<GolemPattern> golemPatterns;

    public GuardianBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected @NotNull MapCodec<? extends HorizontalDirectionalBlock> codec() {
        return CODEC;
    }

    @Override
    protected void onPlace(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, BlockState oldState, boolean movedByPiston) {
        // Only runs when a different block was replaced. A state change of this same block, such
        // as a new facing, does not retry the spawn.
        if (!oldState.is(state.getBlock())) {
            this.trySpawnGolem(level, pos);
        }
    }

    /**
     * Uses the base patterns, whose head slot is a space and so accepts any block. It therefore
     * reports whether a valid body sits around pos, whatever is in the head position.
     */
    public boolean canSpawnGolem(LevelReader level, BlockPos pos) {
        for (GolemPattern golemPattern : this.getOrCreateGolemPatterns()) {
            if (golemPattern.base().find(level, pos) != null) {
                return true;
            }
        }
        return false;
    }

    private void trySpawnGolem(Level level, BlockPos pos) {
        // Patterns are tried in list order. The first full match ends the method, so a placement
        // spawns at most one golem.
        for (GolemPattern golemPattern : this.getOrCreateGolemPatterns()) {
            BlockPattern.BlockPatternMatch match = golemPattern.full().find(level, pos);
            if (match != null) {
                // create can return null. In that case nothing is spawned and no blocks are
                // cleared.
                Entity golem = golemPattern.golem().get().create(level, EntitySpawnReason.TRIGGERED);
                // Only CoralGolem and SeaShellGolem instances get the player-created flag here.
                if (golem instanceof CoralGolem coralGolem) {
                    coralGolem.setPlayerCreated(true);
                } else if (golem instanceof SeaShellGolem seaShellGolem) {
                    seaShellGolem.setPlayerCreated(true);
                }
                if (golem != null) {
                    // The spawn spot is the middle column of the pattern's bottom row. In the 3×3
                    // pattern, getBlock(1, 2, 0) is the centre body block at the bottom; in the
                    // 1×2 pattern, getBlock(0, 1, 0) is the body block.
                    spawnGolemInWorld(level, match, golem, match.getBlock(match.getWidth() / 2, match.getHeight() - 1, 0).getPos());
                }
                // Returns even when create gave null, so later patterns are not tried for this
                // placement.
                return;
            }
        }
    }

    private static void spawnGolemInWorld(Level level, BlockPattern.BlockPatternMatch match, Entity golem, BlockPos pos) {
        // The pattern blocks are cleared before the entity is added so the golem does not spawn
        // inside them. updatePatternBlocks afterwards sends the neighbour updates for the cleared
        // positions.
        CarvedPumpkinBlock.clearPatternBlocks(level, match);
        // Adding 0.5 centres the golem on the block, and 0.05 lifts it just above the floor. Yaw
        // and pitch start at zero.
        golem.snapTo((double) pos.getX() + 0.5D, (double) pos.getY() + 0.05D, (double) pos.getZ() + 0.5D, 0.0F, 0.0F);
        level.addFreshEntity(golem);
        // Every server player within 5 blocks of the golem's bounding box gets the summoned-entity
        // advancement trigger.
        for (ServerPlayer serverPlayer : level.getEntitiesOfClass(ServerPlayer.class, golem.getBoundingBox().inflate(5.0D))) {
            CriteriaTriggers.SUMMONED_ENTITY.trigger(serverPlayer, golem);
        }
        CarvedPumpkinBlock.updatePatternBlocks(level, match);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Facing is set opposite to the placer's look direction, so the block faces the player.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.@NotNull Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    /**
     * Built on the first call rather than in the constructor, so the YakurumBlocks suppliers are
     * resolved only when a pattern is actually needed.
     */
    private List<GolemPattern> getOrCreateGolemPatterns() {
        if (this.golemPatterns == null) {
            this.golemPatterns = List.of(
                    createLargeGolemPattern(YakurumBlocks.AQUAMARINE_BLOCK.get(), YakurumEntities.AQUAMARINE_GOLEM),
                    createLargeGolemPattern(YakurumBlocks.PEARL_BLOCK.get(), YakurumEntities.PEARL_GOLEM),
                    createLargeGolemPattern(YakurumBlocks.PRISMARINE_GEM_BLOCK.get(), YakurumEntities.PRISMARINE_GOLEM),
                    createLargeGolemPattern(YakurumBlocks.CORAL_CRYSTAL_BLOCK.get(), YakurumEntities.CORAL_GOLEM),
                    createSmallGolemPattern(YakurumBlocks.SEA_SHELL_FULL_BLOCK.get(), YakurumEntities.SEA_SHELL_GOLEM));
        }
        return this.golemPatterns;
    }

    /**
     * A single 3×3 aisle, with strings listed top row first. The head slot is flanked by air,
     * three body blocks form the middle row, and one body block sits below the centre with air on
     * either side. That makes a T of four body blocks.
     */
    private static GolemPattern createLargeGolemPattern(Block body, Supplier<? extends EntityType<?>> golem) {
        BlockPattern base = BlockPatternBuilder.start()
                .aisle("~ ~", "###", "~#~")
                .where('#', BlockInWorld.hasState(BlockStatePredicate.forBlock(body)))
                .where('~', blockInWorld -> blockInWorld.getState().isAir())
                .build();
        // The same T shape, but the head slot must hold this guardian block.
        BlockPattern full = BlockPatternBuilder.start()
                .aisle("~^~", "###", "~#~")
                .where('^', BlockInWorld.hasState(GUARDIAN_BLOCK_PREDICATE))
                .where('#', BlockInWorld.hasState(BlockStatePredicate.forBlock(body)))
                .where('~', blockInWorld -> blockInWorld.getState().isAir())
                .build();
        return new GolemPattern(base, full, golem);
    }

    /**
     * A single column with one body block below the head slot. The space in the base pattern
     * accepts any block above the body.
     */
    private static GolemPattern createSmallGolemPattern(Block body, Supplier<? extends EntityType<?>> golem) {
        BlockPattern base = BlockPatternBuilder.start()
                .aisle(" ", "#")
                .where('#', BlockInWorld.hasState(BlockStatePredicate.forBlock(body)))
                .build();
        BlockPattern full = BlockPatternBuilder.start()
                .aisle("^", "#")
                .where('^', BlockInWorld.hasState(GUARDIAN_BLOCK_PREDICATE))
                .where('#', BlockInWorld.hasState(BlockStatePredicate.forBlock(body)))
                .build();
        return new GolemPattern(base, full, golem);
    }

    /**
     * base serves canSpawnGolem and full serves trySpawnGolem. The golem supplier is resolved only
     * when a spawn happens.
     */
    private record GolemPattern(BlockPattern base, BlockPattern full, Supplier<? extends EntityType<?>> golem) {
    }
}
