/*
 * Furnace block entity that runs the vanilla smelting logic under the sea lantern furnace type,
 * names its container through a translation key and opens the standard furnace screen.
 */
package com.norrofen.yakurum.blocks.sea_lantern;

import com.norrofen.yakurum.init.YakurumBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class SeaLanternFurnaceBlockEntity extends AbstractFurnaceBlockEntity {

    public SeaLanternFurnaceBlockEntity(BlockPos pos, BlockState state) {
        // RecipeType.SMELTING gives it the same recipe set as an ordinary furnace.
        super(YakurumBlockEntities.SEA_LANTERN_FURNACE.get(), pos, state, RecipeType.SMELTING);
    }

    @Override
    protected @NotNull Component getDefaultName() {
        return Component.translatable("block.yakurum.sea_lantern_furnace");
    }

    @Override
    protected @NotNull AbstractContainerMenu createMenu(int containerId, @NotNull Inventory inventory) {
        // dataAccess carries the burn and cook progress values that the furnace menu shows.
        return new FurnaceMenu(containerId, inventory, this, this.dataAccess);
    }
}
