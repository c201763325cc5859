// Stand-in for Minecraft: gives the model of each block state.
package net.minecraft.client.renderer.block;

import net.minecraft.client.renderer.block.model.BlockStateModel;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    public BlockStateModel getBlockModel(BlockState state) {
        return new BlockStateModel(state);
    }
}
