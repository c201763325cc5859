/*
 * Writes the mod's damage types as datapack registry entries, filling the DAMAGE_TYPE registry
 * through YakurumDamageTypes.bootstrap and writing only entries in the yakurum namespace.
 */
package com.norrofen.yakurum.datagen;

import com.norrofen.yakurum.init.YakurumDamageTypes;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;

public class YakurumDamageTypesDatapackProvider extends DatapackBuiltinEntriesProvider {

    /**
     * YakurumDatapackProvider.BUILDER runs this same bootstrap method, so both builders draw on
     * the same damage-type definitions.
     */
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            // Register the damage type in this data provider as well
            .add(Registries.DAMAGE_TYPE, YakurumDamageTypes::bootstrap);

    public YakurumDamageTypesDatapackProvider(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> registries) {
        // The namespace set filters output: only entries whose ids are in yakurum are written.
        super(packOutput, registries, BUILDER, Set.of("yakurum"));
    }
}
