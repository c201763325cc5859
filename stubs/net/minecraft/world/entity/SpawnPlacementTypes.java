// Stand-in for Minecraft: the spawn placements the mod uses: on solid ground, or in water.
package net.minecraft.world.entity;

import net.minecraft.tags.FluidTags;

public interface SpawnPlacementTypes {
    /**
     * Tests only blocksMotion; Minecraft also asks the floor block's spawn rule and refuses fluid
     * above.
     */
    SpawnPlacementType ON_GROUND = (level, pos, type) -> level.getBlockState(pos.below()).blocksMotion()
            && !level.getBlockState(pos).blocksMotion() && !level.getBlockState(pos.above()).blocksMotion();
    SpawnPlacementType IN_WATER = (level, pos, type) -> level.getFluidState(pos).is(FluidTags.WATER)
            && !level.getBlockState(pos.above()).blocksMotion();
}
