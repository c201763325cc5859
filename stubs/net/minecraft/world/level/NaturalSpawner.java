// Stand-in for Minecraft: the rules for where mobs may appear.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public final class NaturalSpawner {
    private NaturalSpawner() {
    }

    public static boolean isValidEmptySpawnBlock(BlockGetter level, BlockPos pos, BlockState state, FluidState fluidState, EntityType<?> type) {
        // Skips vanilla's checks for spawn-preventing block tags and for blocks dangerous to type.
        return !state.isCollisionShapeFullBlock(level, pos) && !state.isSignalSource() && fluidState.isEmpty();
    }
}
