// Stand-in for Minecraft: one state of a block.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return this.block;
    }

    public boolean is(Block block) {
        return this.block == block;
    }

    public boolean isAir() {
        return this.block == Blocks.AIR;
    }

    public boolean blocksMotion() {
        return this.block.hasCollision;
    }

    public FluidState getFluidState() {
        return this.block.getFluidState(this);
    }
}
