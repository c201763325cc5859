/*
 * Plain block with no behaviour beyond what Block gives from its properties.
 */
package com.norrofen.yakurum.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SlipperyObsidian extends Block {

    public SlipperyObsidian(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
