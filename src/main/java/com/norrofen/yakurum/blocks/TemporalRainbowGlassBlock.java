/*
 * Transparent block that takes all its behaviour from TransparentBlock and the properties passed
 * in.
 */
package com.norrofen.yakurum.blocks;

import net.minecraft.world.level.block.TransparentBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class TemporalRainbowGlassBlock extends TransparentBlock {

    public TemporalRainbowGlassBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
