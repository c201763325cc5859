// Stand-in for Minecraft: joins a two-block thing (a double chest) to its other half, if that half is there.
package net.minecraft.world.level.block;

import java.util.function.BiPredicate;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public final class DoubleBlockCombiner {
    private DoubleBlockCombiner() {
    }

    /** Both halves when the neighbour in the connected direction is the other half with the same facing; else the one. */
    public static <S extends BlockEntity> NeighborCombineResult<S> combineWithNeigbour(BlockEntityType<S> type, Function<BlockState, BlockType> typeGetter,
                                                                                      Function<BlockState, Direction> directionGetter, Property<Direction> facing,
                                                                                      BlockState state, LevelAccessor level, BlockPos pos,
                                                                                      BiPredicate<LevelAccessor, BlockPos> blockedChecker) {
        S first = type.getBlockEntity(level, pos);
        if (first == null || blockedChecker.test(level, pos)) {
            return Combiner::acceptNone;
        }
        BlockType blockType = typeGetter.apply(state);
        if (blockType == BlockType.SINGLE) {
            return new Single<>(first);
        }
        BlockPos otherPos = pos.relative(directionGetter.apply(state));
        BlockState otherState = level.getBlockState(otherPos);
        if (otherState.is(state.getBlock())) {
            BlockType otherType = typeGetter.apply(otherState);
            if (otherType != BlockType.SINGLE && otherType != blockType && otherState.getValue(facing) == state.getValue(facing)) {
                if (blockedChecker.test(level, otherPos)) {
                    return Combiner::acceptNone;
                }
                S second = type.getBlockEntity(level, otherPos);
                if (second != null) {
                    return blockType == BlockType.FIRST ? new Double<>(first, second) : new Double<>(second, first);
                }
            }
        }
        return new Single<>(first);
    }

    public enum BlockType {
        SINGLE,
        FIRST,
        SECOND
    }

    public interface NeighborCombineResult<S> {
        <T> T apply(Combiner<? super S, T> combiner);
    }

    public interface Combiner<S, T> {
        T acceptDouble(S first, S second);

        T acceptSingle(S single);

        T acceptNone();
    }

    private record Single<S>(S single) implements NeighborCombineResult<S> {
        @Override
        public <T> T apply(Combiner<? super S, T> combiner) {
            return combiner.acceptSingle(this.single);
        }
    }

    private record Double<S>(S first, S second) implements NeighborCombineResult<S> {
        @Override
        public <T> T apply(Combiner<? super S, T> combiner) {
            return combiner.acceptDouble(this.first, this.second);
        }
    }
}
