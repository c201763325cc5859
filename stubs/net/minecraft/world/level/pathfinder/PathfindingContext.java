// Stand-in for Minecraft: what a node evaluator reads the world through.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public class PathfindingContext {
    private final BlockGetter level;
    private final Mob mob;

    public PathfindingContext(BlockGetter level, Mob mob) {
        this.level = level;
        this.mob = mob;
    }

    public BlockGetter level() {
        return this.level;
    }

    public BlockState getBlockState(BlockPos pos) {
        return this.level.getBlockState(pos);
    }
}
