/*
 * Chest block entity that keeps ChestBlockEntity's storage and lid behaviour under the sea lantern
 * chest type.
 */
package com.norrofen.yakurum.blocks.sea_lantern;

import com.norrofen.yakurum.init.YakurumBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SeaLanternChestBlockEntity extends ChestBlockEntity {

    public SeaLanternChestBlockEntity(BlockPos pos, BlockState state) {
        super(YakurumBlockEntities.SEA_LANTERN_CHEST.get(), pos, state);
    }
}
