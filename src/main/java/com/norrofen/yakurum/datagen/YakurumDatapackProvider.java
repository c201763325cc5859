/*
 * Gathers the mod's datapack registry content into one RegistrySetBuilder and writes the resulting
 * entries as datapack files: enchantments, damage types, jukebox songs, NeoForge biome and
 * structure modifiers, configured and placed features, template pools, structures and structure
 * sets. Each bootstrap method fills the registry it is paired with, and the provider writes
 * entries whose ids are in the minecraft or yakurum namespace.
 */
package com.norrofen.yakurum.datagen;

import com.norrofen.yakurum.enchantment.YakurumEnchantments;
import com.norrofen.yakurum.init.YakurumDamageTypes;
import com.norrofen.yakurum.init.YakurumSounds;
import com.norrofen.yakurum.init.YakurumStructureModifiers;
import com.norrofen.yakurum.worldgen.YakurumBiomeModifiers;
import com.norrofen.yakurum.worldgen.YakurumConfiguredFeatures;
import com.norrofen.yakurum.worldgen.YakurumPlacedFeatures;
import com.norrofen.yakurum.worldgen.YakurumStructureSets;
import com.norrofen.yakurum.worldgen.YakurumStructures;
import com.norrofen.yakurum.worldgen.YakurumTemplatePools;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class YakurumDatapackProvider extends DatapackBuiltinEntriesProvider {

    /**
     * One add per registry key, each with the bootstrap that fills that registry. The DAMAGE_TYPE
     * bootstrap is the same method that YakurumDamageTypesDatapackProvider.BUILDER uses.
     */
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .add(Registries.ENCHANTMENT, YakurumEnchantments::bootstrap)
            .add(Registries.DAMAGE_TYPE, YakurumDamageTypes::bootstrap)
            .add(Registries.JUKEBOX_SONG, YakurumSounds::bootstrap)
            .add(NeoForgeRegistries.Keys.BIOME_MODIFIERS, YakurumBiomeModifiers::bootstrap)
            .add(NeoForgeRegistries.Keys.STRUCTURE_MODIFIERS, YakurumStructureModifiers::bootstrap)
            .add(Registries.CONFIGURED_FEATURE, YakurumConfiguredFeatures::bootstrap)
            .add(Registries.PLACED_FEATURE, YakurumPlacedFeatures::bootstrap)
            .add(Registries.TEMPLATE_POOL, YakurumTemplatePools::bootstrap)
            .add(Registries.STRUCTURE, YakurumStructures::bootstrap)
            .add(Registries.STRUCTURE_SET, YakurumStructureSets::bootstrap);


    public YakurumDatapackProvider(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> registries) {
        // The damage-type provider keeps only yakurum, but this set also keeps the minecraft
        // namespace, so bootstrap entries keyed under minecraft ids are written too.
        super(packOutput, registries, BUILDER, Set.of("minecraft", "yakurum"));
    }
}
