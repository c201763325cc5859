// Stand-in for Minecraft: combines the light of the two halves of a double block entity.
package net.minecraft.client.renderer.blockentity;

import it.unimi.dsi.fastutil.ints.Int2IntFunction;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.DoubleBlockCombiner;
import net.minecraft.world.level.block.entity.BlockEntity;

public class BrightnessCombiner<S extends BlockEntity> implements DoubleBlockCombiner.Combiner<S, Int2IntFunction> {
    @Override
    public Int2IntFunction acceptDouble(S first, S second) {
        return packedLight -> {
            int firstLight = lightAt(first);
            int secondLight = lightAt(second);
            return Math.max(firstLight & 0xFFFF, secondLight & 0xFFFF) | Math.max(firstLight >>> 16, secondLight >>> 16) << 16;
        };
    }

    @Override
    public Int2IntFunction acceptSingle(S single) {
        return packedLight -> packedLight;
    }

    @Override
    public Int2IntFunction acceptNone() {
        return packedLight -> packedLight;
    }

    /**
     * This stub reads only raw block and sky light, while Minecraft's LevelRenderer.getLightColor
     * also counts the block's own emission and emissive blocks.
     */
    private static int lightAt(BlockEntity blockEntity) {
        Level level = blockEntity.getLevel();
        if (level == null) {
            return 0;
        }
        return LightTexture.pack(level.getBrightness(LightLayer.BLOCK, blockEntity.getBlockPos()), level.getBrightness(LightLayer.SKY, blockEntity.getBlockPos()));
    }
}
