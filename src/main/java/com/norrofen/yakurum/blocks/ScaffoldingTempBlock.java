/*
 * Implements a scaffolding-like block whose DISTANCE state counts steps away from support;
 * placement and each scheduled tick recompute it through getDistance, which reads the block below
 * and the four horizontal neighbours. Placement and neighbour changes only schedule a one-tick
 * update, so recalculating, rewriting the state, breaking or falling all happen in the tick.
 * BOTTOM marks a supported block that is not standing on this block. DISTANCE and BOTTOM select
 * among the outline and collision shapes built once in the static block.
 */
package com.norrofen.yakurum.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class ScaffoldingTempBlock extends Block {

    public ScaffoldingTempBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // The default state is the fully unsupported extreme (DISTANCE 7) with BOTTOM off;
        // placement replaces both with computed values.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(DISTANCE, STABILITY_MAX_DISTANCE)
                .m_61124_(BOTTOM, Boolean.valueOf(false)));
    }

    private static final int TICK_DELAY = 1;
    private static final VoxelShape STABLE_SHAPE;
    private static final VoxelShape UNSTABLE_SHAPE;
    private static final VoxelShape UNSTABLE_SHAPE_BOTTOM;
    private static final VoxelShape BELOW_BLOCK;
    /**
     * Also the starting value of getDistance; the literal 7 in the tick and survival checks
     * matches it.
     */
    public static final int STABILITY_MAX_DISTANCE = 7;
    public static final IntegerProperty DISTANCE;
    public static final BooleanProperty BOTTOM;

    static {
        // Boxes span 0–16 per block: a 2-unit-thick top platform plus four 2x2 corner posts form
        // STABLE_SHAPE.
        VoxelShape voxelshape = Block.m_49796_(0.0, 14.0, 0.0, 16.0, 16.0, 16.0);
        VoxelShape voxelshape1 = Block.m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 2.0);
        VoxelShape voxelshape2 = Block.m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 2.0);
        VoxelShape voxelshape3 = Block.m_49796_(0.0, 0.0, 14.0, 2.0, 16.0, 16.0);
        VoxelShape voxelshape4 = Block.m_49796_(14.0, 0.0, 14.0, 16.0, 16.0, 16.0);
        STABLE_SHAPE = Shapes.m_83124_(voxelshape, new VoxelShape[] { voxelshape1, voxelshape2, voxelshape3, voxelshape4 });
        VoxelShape voxelshape5 = Block.m_49796_(0.0, 0.0, 0.0, 2.0, 2.0, 16.0);
        VoxelShape voxelshape6 = Block.m_49796_(14.0, 0.0, 0.0, 16.0, 2.0, 16.0);
        VoxelShape voxelshape7 = Block.m_49796_(0.0, 0.0, 14.0, 16.0, 2.0, 16.0);
        VoxelShape voxelshape8 = Block.m_49796_(0.0, 0.0, 0.0, 16.0, 2.0, 2.0);
        UNSTABLE_SHAPE_BOTTOM = Block.m_49796_(0.0, 0.0, 0.0, 16.0, 2.0, 16.0);
        // Adds a 2-unit floor slab to the stable frame; the four edge strips lie inside that slab
        // and add no volume.
        UNSTABLE_SHAPE = Shapes.m_83124_(UNSTABLE_SHAPE_BOTTOM, new VoxelShape[] { STABLE_SHAPE, voxelshape6, voxelshape5, voxelshape8, voxelshape7 });
        // A full cube moved down one block, covering the space of the block beneath, used to test
        // whether an entity is above that space.
        BELOW_BLOCK = Shapes.m_83144_().m_83216_(0.0, -1.0, 0.0);
        DISTANCE = BlockStateProperties.f_61388_;
        BOTTOM = BlockStateProperties.f_61427_;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(new Property[] { DISTANCE, BOTTOM });
    }

    @NotNull
    public VoxelShape m_5940_(BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, CollisionContext pContext) {
        // When the context passes its check against this block's item, a full cube is returned;
        // otherwise the frame shape follows BOTTOM.
        if (!pContext.m_7142_(pState.m_60734_().m_5456_())) {
            return (((Boolean)pState.m_61143_(BOTTOM)).booleanValue() ? UNSTABLE_SHAPE : STABLE_SHAPE);
        } else {
            return Shapes.m_83144_();
        }
    }

    @NotNull
    public VoxelShape m_6079_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos) {
        return Shapes.m_83144_();
    }

    public boolean m_6864_(@NotNull BlockState pState, BlockPlaceContext pUseContext) {
        // Replacement is allowed only when the stack being placed is this block's own item.
        return pUseContext.m_43722_().m_150930_(this.m_5456_());
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        BlockPos blockpos = pContext.m_8083_();
        Level level = pContext.m_43725_();
        int i = getDistance(level, blockpos);
        // Example: on a sturdy face the result is distance 0 and BOTTOM false; with nothing solid
        // below and an east neighbour at 2 it is 3 and BOTTOM true.
        return this.m_49966_().m_61124_(DISTANCE, i).m_61124_(BOTTOM, this.isBottom(level, blockpos, i));
    }

    public void m_6807_(@NotNull BlockState pState, Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pOldState, boolean pIsMoving) {
        // Placement defers the distance check to a tick scheduled TICK_DELAY ticks later instead
        // of computing it here.
        if (!pLevel.f_46443_) {
            pLevel.m_186460_(pPos, this, TICK_DELAY);
        }
    }

    @Override
    @NotNull
    public BlockState m_7417_(@NotNull BlockState pState, @NotNull Direction pFacing, @NotNull BlockState pFacingState, LevelAccessor pLevel, @NotNull BlockPos pCurrentPos, @NotNull BlockPos pFacingPos) {
        // Any neighbour change only schedules a recheck and returns the state unchanged, so all
        // state updates stay in the tick.
        if (!pLevel.m_5776_()) {
            pLevel.m_186460_(pCurrentPos, this, TICK_DELAY);
        }

        return pState;
    }

    public void m_213897_(BlockState pState, @NotNull ServerLevel pLevel, @NotNull BlockPos pPos, @NotNull RandomSource pRandom) {
        int i = getDistance(pLevel, pPos);
        BlockState blockstate = pState.m_61124_(DISTANCE, i).m_61124_(BOTTOM, this.isBottom(pLevel, pPos, i));
        // A recomputed distance of 7 removes the block: if it already held 7 it becomes a falling
        // block entity carrying the new state, otherwise it is destroyed in place.
        if (blockstate.m_61143_(DISTANCE) == 7) {
            if (pState.m_61143_(DISTANCE) == 7) {
                FallingBlockEntity.m_201971_(pLevel, pPos, blockstate);
            } else {
                pLevel.m_46961_(pPos, true);
            }
        } else if (pState != blockstate) {
            pLevel.m_7731_(pPos, blockstate, 3);
        }

    }

    public boolean m_7898_(@NotNull BlockState pState, @NotNull LevelReader pLevel, @NotNull BlockPos pPos) {
        // Uses the same recomputation, so any spot whose distance would reach 7 is rejected.
        return getDistance(pLevel, pPos) < 7;
    }

    @NotNull
    public VoxelShape m_5939_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, CollisionContext pContext) {
        // Solid top only when standing above the block and not descending
        if (!pContext.m_6513_(Shapes.m_83144_(), pPos, true) || pContext.m_6226_()) {
            // Without the solid top, a supported block marked BOTTOM gives just its floor slab to
            // an entity above the block beneath; all other cases let the entity pass through.
            return (pState.m_61143_(DISTANCE) != 0 && pState.m_61143_(BOTTOM) && pContext.m_6513_(BELOW_BLOCK, pPos, true) ? UNSTABLE_SHAPE_BOTTOM : Shapes.m_83040_());
        } else {
            return STABLE_SHAPE;
        }
    }

    private boolean isBottom(BlockGetter pLevel, BlockPos pPos, int pDistance) {
        // A block resting directly on a sturdy face (distance 0) or on another block of this type
        // is never a bottom.
        return pDistance > 0 && !pLevel.m_8055_(pPos.m_7495_()).m_60713_(this);
    }

    /**
     * Distance to the nearest support: 0 on a sturdy block, otherwise derived from
     * adjacent scaffolding, capped at STABILITY_MAX_DISTANCE.
     */
    public static int getDistance(BlockGetter pLevel, BlockPos pPos) {
        // One mutable position is reused: first for the block below, then for each horizontal
        // neighbour, each set as an offset from pPos rather than from its previous value.
        BlockPos.MutableBlockPos blockpos$mutableblockpos = pPos.m_122032_().m_122173_(Direction.DOWN);
        BlockState blockstate = pLevel.m_8055_(blockpos$mutableblockpos);
        int i = STABILITY_MAX_DISTANCE;
        if (blockstate.m_60713_(Blocks.f_50616_) || blockstate.m_60734_() instanceof ScaffoldingTempBlock) {
            // Support from below passes the distance up unchanged, so a column keeps its base's
            // value, while horizontal neighbours add one.
            i = blockstate.m_61143_(DISTANCE);
        } else if (blockstate.m_60783_(pLevel, blockpos$mutableblockpos, Direction.UP)) {
            // A sturdy top face below ends the search at 0 without checking neighbours.
            return 0;
        }

        for (Direction direction : Direction.Plane.HORIZONTAL) {
            BlockState blockstate1 = pLevel.m_8055_(blockpos$mutableblockpos.m_122159_(pPos, direction));
            if (blockstate1.m_60713_(Blocks.f_50616_) || blockstate1.m_60734_() instanceof ScaffoldingTempBlock) {
                // Starting from 7 caps the result: a neighbour at 7 offers 8, which the min
                // ignores. Example: below gives 4 and a neighbour at 1 gives 2.
                i = Math.min(i, (Integer)blockstate1.m_61143_(DISTANCE) + 1);
                // 1 is the lowest value a horizontal neighbour can give, so the remaining
                // directions cannot lower it.
                if (i == 1) {
                    break;
                }
            }
        }

        return i;
    }
}
