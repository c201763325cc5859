/*
 * A clam version of the sea shell block: it keeps SeaShellBlock's facing, waterlogging and support
 * rules but uses a larger base shape and drops experience from its own range when broken.
 */
package com.norrofen.yakurum.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class ClamBlock extends SeaShellBlock {
    /**
     * In pixels, a 10×4×10 box centred on the block footprint. SeaShellBlock.getShape then moves
     * it by the state's offset.
     */
    private static final VoxelShape SHAPE = Block.box(3.0D, 0.0D, 3.0D, 13.0D, 4.0D, 13.0D);
    private final IntProvider xpRange;

    public ClamBlock(IntProvider xpRange, BlockBehaviour.Properties properties) {
        super(properties);
        this.xpRange = xpRange;
    }

    @Override
    protected VoxelShape getBaseShape() {
        return SHAPE;
    }

    @Override
    protected void spawnAfterBreak(@NotNull BlockState state, @NotNull ServerLevel level, @NotNull BlockPos pos, @NotNull ItemStack stack, boolean dropExperience) {
        // Calling super first keeps the inherited drop behaviour. Experience is only rolled from
        // xpRange when dropExperience is true.
        super.spawnAfterBreak(state, level, pos, stack, dropExperience);
        if (dropExperience) {
            this.tryDropExperience(level, pos, stack, this.xpRange);
        }
    }
}
