// Stand-in for Minecraft: a test on the block at a spot, used where features are placed.
package net.minecraft.world.level.levelgen.blockpredicates;

import java.util.List;

import net.minecraft.world.level.block.Block;

public interface BlockPredicate {
    static BlockPredicate matchesBlocks(Block... blocks) {
        return new MatchingBlocksPredicate(List.of(blocks));
    }
}
