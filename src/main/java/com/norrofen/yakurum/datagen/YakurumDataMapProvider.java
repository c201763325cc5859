/*
 * Writes the furnace fuel data map during data generation, giving the BITOMINOUS_COAL item and
 * block their burn times.
 */
package com.norrofen.yakurum.datagen;

import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.init.YakurumItems;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.DataMapProvider;
import net.neoforged.neoforge.registries.datamaps.builtin.FurnaceFuel;
import net.neoforged.neoforge.registries.datamaps.builtin.NeoForgeDataMaps;

import org.jetbrains.annotations.NotNull;

public class YakurumDataMapProvider extends DataMapProvider {
    public YakurumDataMapProvider(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(packOutput, lookupProvider);
    }

    @Override
    protected void gather(@NotNull HolderLookup.Provider provider) {
        // The block burns for 16500 ticks, ten times the item's 1650. The false argument is the
        // replace flag, so neither entry asks to override values for these ids from elsewhere.
        this.builder(NeoForgeDataMaps.FURNACE_FUELS)
                .add(YakurumItems.BITOMINOUS_COAL.getId(), new FurnaceFuel(1650), false)
                .add(YakurumBlocks.BITOMINOUS_COAL_BLOCK.getId(), new FurnaceFuel(16500), false);
    }
}
