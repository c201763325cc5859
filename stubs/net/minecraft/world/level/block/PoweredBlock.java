// Stand-in for Minecraft: a block that always gives a redstone signal, as the block of redstone does.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class PoweredBlock extends Block {
    public PoweredBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Minecraft also overrides getSignal to give 15.
     */
    @Override
    protected boolean isSignalSource(BlockState state) {
        return true;
    }
}
