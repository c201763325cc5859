// Stand-in for Minecraft: a wet sponge.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class WetSpongeBlock extends Block {
    public WetSpongeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
