/*
 * Defines a plain block that copies another vanilla block's properties, requires the correct tool
 * to drop, and sets its own map colour.
 */
package com.norrofen.yakurum.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class PrismarineBlock extends Block {

    public PrismarineBlock() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50377_).m_60999_().m_284180_(MapColor.f_283779_));
    }
}
