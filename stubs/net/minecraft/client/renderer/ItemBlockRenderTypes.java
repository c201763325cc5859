// Stand-in for Minecraft: the layer each block and fluid is drawn in.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

public class ItemBlockRenderTypes {
    private static final Map<Block, ChunkSectionLayer> BLOCKS = new HashMap<>();
    private static final Map<Fluid, ChunkSectionLayer> FLUIDS = new HashMap<>();

    public static void setRenderLayer(Block block, ChunkSectionLayer layer) {
        BLOCKS.put(block, layer);
    }

    public static void setRenderLayer(Fluid fluid, ChunkSectionLayer layer) {
        FLUIDS.put(fluid, layer);
    }
}
