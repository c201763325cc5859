/*
 * Half-transparent block that adds nothing to HalfTransparentBlock beyond the given properties.
 */
package com.norrofen.yakurum.blocks;

import net.minecraft.world.level.block.HalfTransparentBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class TropicalSlimeBlock extends HalfTransparentBlock {

    public TropicalSlimeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
