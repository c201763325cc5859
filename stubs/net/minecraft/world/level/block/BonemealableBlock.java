// Stand-in for Minecraft: a block bone meal grows.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface BonemealableBlock {
    boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state);
}
