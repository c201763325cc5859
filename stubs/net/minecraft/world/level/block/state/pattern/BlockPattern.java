// Stand-in for Minecraft: a shape of blocks to find in a level, in any facing.
package net.minecraft.world.level.block.state.pattern;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;

import org.jetbrains.annotations.Nullable;

public class BlockPattern {
    private final Predicate<BlockInWorld>[][][] pattern;
    private final int depth;
    private final int height;
    private final int width;

    public BlockPattern(Predicate<BlockInWorld>[][][] pattern) {
        this.pattern = pattern;
        this.depth = pattern.length;
        this.height = pattern[0].length;
        this.width = pattern[0][0].length;
    }

    /** Finds the pattern with the position anywhere in it, trying every forward and up direction. */
    public @Nullable BlockPatternMatch find(LevelReader level, BlockPos pos) {
        int reach = Math.max(Math.max(this.width, this.height), this.depth);
        // Corners are tried in a cube reaching reach-1 blocks each way around pos, unlike
        // Minecraft, which tries only corners from pos to pos plus reach-1 on each axis.
        for (BlockPos corner : BlockPos.betweenClosed(pos.offset(-reach + 1, -reach + 1, -reach + 1), pos.offset(reach - 1, reach - 1, reach - 1))) {
            for (Direction forwards : Direction.values()) {
                for (Direction up : Direction.values()) {
                    if (up.getAxis() != forwards.getAxis()) {
                        BlockPatternMatch match = this.matches(level, corner, forwards, up);
                        if (match != null) {
                            return match;
                        }
                    }
                }
            }
        }
        return null;
    }

    private @Nullable BlockPatternMatch matches(LevelReader level, BlockPos frontTopLeft, Direction forwards, Direction up) {
        for (int i = 0; i < this.width; i++) {
            for (int j = 0; j < this.height; j++) {
                for (int k = 0; k < this.depth; k++) {
                    if (!this.pattern[k][j][i].test(new BlockInWorld(level, translate(frontTopLeft, forwards, up, i, j, k)))) {
                        return null;
                    }
                }
            }
        }
        return new BlockPatternMatch(level, frontTopLeft, forwards, up, this.width, this.height);
    }

    /** Column i runs to the right of the facing, row j downwards, aisle k backwards. */
    static BlockPos translate(BlockPos origin, Direction forwards, Direction up, int i, int j, int k) {
        int rx = up.getStepY() * forwards.getStepZ() - up.getStepZ() * forwards.getStepY();
        int ry = up.getStepZ() * forwards.getStepX() - up.getStepX() * forwards.getStepZ();
        int rz = up.getStepX() * forwards.getStepY() - up.getStepY() * forwards.getStepX();
        return origin.offset(
                up.getStepX() * -j + rx * i + forwards.getStepX() * k,
                up.getStepY() * -j + ry * i + forwards.getStepY() * k,
                up.getStepZ() * -j + rz * i + forwards.getStepZ() * k);
    }

    public static class BlockPatternMatch {
        private final LevelReader level;
        private final BlockPos frontTopLeft;
        private final Direction forwards;
        private final Direction up;
        private final int width;
        private final int height;

        public BlockPatternMatch(LevelReader level, BlockPos frontTopLeft, Direction forwards, Direction up, int width, int height) {
            this.level = level;
            this.frontTopLeft = frontTopLeft;
            this.forwards = forwards;
            this.up = up;
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return this.width;
        }

        public int getHeight() {
            return this.height;
        }

        public BlockInWorld getBlock(int i, int j, int k) {
            // Gives a fresh BlockInWorld on each call, unlike Minecraft, whose match hands out
            // entries from a per-level cache shared with the search.
            return new BlockInWorld(this.level, translate(this.frontTopLeft, this.forwards, this.up, i, j, k));
        }
    }
}
