/*
 * A redstone lamp block that adds a helper mapping its LIT state to a light level.
 */
package com.norrofen.yakurum.blocks;

import java.util.function.ToIntFunction;

import net.minecraft.world.level.block.RedstoneLampBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class PrismarineLamp extends RedstoneLampBlock {
    public PrismarineLamp(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * The function suits a block's light-level property: a lit state yields 15, the game's maximum
     * light, and an unlit one yields 0.
     */
    public static ToIntFunction<BlockState> litBlockEmission() {
        return (blockState) -> (Boolean)blockState.getValue(BlockStateProperties.LIT) ? 15 : 0;
    }
}
