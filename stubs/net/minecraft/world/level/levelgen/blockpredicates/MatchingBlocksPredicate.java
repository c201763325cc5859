// Stand-in for Minecraft: a block predicate that holds on any of some blocks.
package net.minecraft.world.level.levelgen.blockpredicates;

import java.util.List;

import net.minecraft.world.level.block.Block;

public record MatchingBlocksPredicate(List<Block> blocks) implements BlockPredicate {
}
