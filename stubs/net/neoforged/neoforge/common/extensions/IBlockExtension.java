// Stand-in for NeoForge: the block behaviours NeoForge adds, here whether a block is slime-like and sticks to another.
package net.neoforged.neoforge.common.extensions;

import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.ItemAbility;

import org.jetbrains.annotations.Nullable;

public interface IBlockExtension {
    // None of the stand-in's vanilla blocks turns into another under a tool.
    default @Nullable BlockState getToolModifiedState(BlockState state, UseOnContext context, ItemAbility itemAbility, boolean simulate) {
        return null;
    }

    default boolean isSlimeBlock(BlockState state) {
        return state.is(Blocks.SLIME_BLOCK);
    }

    default boolean isStickyBlock(BlockState state) {
        return state.is(Blocks.SLIME_BLOCK) || state.is(Blocks.HONEY_BLOCK);
    }

    default boolean canStickTo(BlockState state, BlockState other) {
        if (state.is(Blocks.HONEY_BLOCK) && other.is(Blocks.SLIME_BLOCK) || state.is(Blocks.SLIME_BLOCK) && other.is(Blocks.HONEY_BLOCK)) {
            return false;
        }
        return isStickyBlock(state) || isStickyBlock(other);
    }
}
