// Stand-in for NeoForge: the block behaviours NeoForge adds, here what a tool turns a block into and whether a block is slime-like and sticks to another.
package net.neoforged.neoforge.common.extensions;

import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;

import org.jetbrains.annotations.Nullable;

public interface IBlockExtension {
    /**
     * What the block turns into under the tool's action: a hoe tills dirt with air above into farmland, a shovel flattens
     * grass into a path, an axe strips a dark oak log; no other of the stand-in's vanilla blocks changes.
     */
    default @Nullable BlockState getToolModifiedState(BlockState state, UseOnContext context, ItemAbility itemAbility, boolean simulate) {
        if (itemAbility == ItemAbilities.HOE_TILL && state.is(Blocks.DIRT) && context.getLevel().getBlockState(context.getClickedPos().above()).isAir()) {
            return Blocks.FARMLAND.defaultBlockState();
        }
        if (itemAbility == ItemAbilities.SHOVEL_FLATTEN && state.is(Blocks.GRASS_BLOCK)) {
            return Blocks.DIRT_PATH.defaultBlockState();
        }
        if (itemAbility == ItemAbilities.AXE_STRIP && state.is(Blocks.DARK_OAK_LOG)) {
            return Blocks.STRIPPED_DARK_OAK_LOG.defaultBlockState();
        }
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
