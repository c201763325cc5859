/*
 * Ore block that drops experience drawn from the given range when mined.
 */
package com.norrofen.yakurum.blocks.bitominous;

import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BitominousCoalOre extends DropExperienceBlock {

    public BitominousCoalOre(IntProvider xpRange, BlockBehaviour.Properties properties) {
        super(xpRange, properties);
    }
}
