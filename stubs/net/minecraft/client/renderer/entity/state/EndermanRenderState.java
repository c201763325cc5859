// Stand-in for Minecraft: the render state of an enderman.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.level.block.state.BlockState;

public class EndermanRenderState extends HumanoidRenderState {
    public boolean isCreepy;
    public BlockState carriedBlock;
}
