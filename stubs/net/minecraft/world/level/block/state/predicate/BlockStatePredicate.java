// Stand-in for Minecraft: a test on a block state.
package net.minecraft.world.level.block.state.predicate;

import java.util.function.Predicate;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public final class BlockStatePredicate implements Predicate<BlockState> {
    private final Block block;

    private BlockStatePredicate(Block block) {
        this.block = block;
    }

    public static BlockStatePredicate forBlock(Block block) {
        return new BlockStatePredicate(block);
    }

    @Override
    public boolean test(@Nullable BlockState state) {
        return state != null && state.is(this.block);
    }
}
