// Stand-in for Minecraft: the baked model of one block state.
package net.minecraft.client.renderer.block.model;

import net.minecraft.world.level.block.state.BlockState;

public record BlockStateModel(BlockState state) {
}
