// Stand-in for Minecraft: a kind of point of interest: the block states that make it, how many may claim it, how far it is found.
package net.minecraft.world.entity.ai.village.poi;

import java.util.Set;

import net.minecraft.world.level.block.state.BlockState;

public record PoiType(Set<BlockState> matchingStates, int maxTickets, int validRange) {
    public boolean is(BlockState state) {
        return this.matchingStates.contains(state);
    }
}
