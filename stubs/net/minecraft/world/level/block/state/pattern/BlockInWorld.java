// Stand-in for Minecraft: a position in a level, with its block state read when first asked.
package net.minecraft.world.level.block.state.pattern;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class BlockInWorld {
    private final LevelReader level;
    private final BlockPos pos;
    private BlockState state;

    public BlockInWorld(LevelReader level, BlockPos pos) {
        this.level = level;
        this.pos = pos;
    }

    /**
     * Always reads the state from the level, unlike Minecraft, whose constructor takes a flag and
     * gives null for a position whose chunk is not loaded when that flag is off.
     */
    public BlockState getState() {
        if (this.state == null) {
            this.state = this.level.getBlockState(this.pos);
        }
        return this.state;
    }

    public BlockPos getPos() {
        return this.pos;
    }

    public static Predicate<BlockInWorld> hasState(Predicate<BlockState> predicate) {
        return block -> block != null && predicate.test(block.getState());
    }
}
