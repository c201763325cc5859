/*
 * Registers the mod's data generation providers when NeoForge fires its data gathering events. One
 * handler takes the client event and one the server event; each reads the generator, its pack
 * output and the registry lookup future from the event, then adds the same set of providers: loot
 * tables for blocks, entities and chests, datapack registry entries, recipes, several tag sets,
 * data maps, global loot modifiers, equipment info and models. Most providers receive that lookup
 * future, while the model provider gets only the pack output.
 */
package com.norrofen.yakurum.datagen;

import com.norrofen.yakurum.worldgen.YakurumBiomeTagsProvider;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.Util;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.data.registries.VanillaRegistries;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * Each static handler is called only for the event type named in its parameter.
 */
@EventBusSubscriber(modid = "yakurum")
public class YakurumDataGenerators {
    /**
     * A provider added here is produced only in runs that fire the client event, so a new provider
     * belongs in gatherServerData as well if both runs should write it.
     */
    @SubscribeEvent
    public static void gatherClientData(GatherDataEvent.Client event) {
        // Every provider below writes through this generator and its pack output.
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        // One lookup future serves all providers in this handler; it comes from the event, not
        // from the datapack provider built next.
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        // Add the provider
        YakurumDatapackProvider datapackProvider = new YakurumDatapackProvider(packOutput, lookupProvider);

        //loot table
        generator.addProvider(true, new LootTableProvider(
                packOutput,
                Collections.emptySet(),
                List.of(
                        new LootTableProvider.SubProviderEntry(YakurumBlockLootTableProvider::new, LootContextParamSets.BLOCK),
                        new LootTableProvider.SubProviderEntry(YakurumEntityLootableProvider::new, LootContextParamSets.ENTITY),
                        new LootTableProvider.SubProviderEntry(YakurumChestLootSubProvider::new, LootContextParamSets.CHEST)
                ),
                lookupProvider
        ));


        // Server pack
        generator.addProvider(true, datapackProvider);

        // Dynamic loader
        CompletableFuture.supplyAsync(VanillaRegistries::createLookup, Util.backgroundExecutor());



        // Recipes go through the nested Runner, which gets the same output and lookup as the tag
        // providers.
        generator.addProvider(true, new YakurumRecipeProvider.Runner(packOutput, lookupProvider));

        //damage type tag
        generator.addProvider(true, new YakurumDamageTypeTagGenerator(packOutput, lookupProvider));

        //item tag
        generator.addProvider(true, new YakurumItemTagProvider(packOutput, lookupProvider));

        //block tag
        generator.addProvider(true, new YakurumBlockTagProvider(packOutput, lookupProvider));

        //entity tag
        generator.addProvider(true, new YakurumEntityTagProvider(packOutput, lookupProvider));

        //enchantment tag
        generator.addProvider(true, new YakurumEnchantmentsTagProvider(packOutput, lookupProvider));

        //datamap
        generator.addProvider(true, new YakurumDataMapProvider(packOutput, lookupProvider));

        //Poi Tags
        generator.addProvider(true, new YakurumPoiTagsProvider(packOutput, lookupProvider));

        //biome tags
        generator.addProvider(true, new YakurumBiomeTagsProvider(packOutput, lookupProvider));

        //loot modifier
        generator.addProvider(true, new YakurumGlobalLootableProvider(packOutput, lookupProvider));

        //equipment info
        event.createProvider(YakurumEquipmentInfoProvider::new);


        // The model provider is built from the pack output alone, without the registry lookup.
        generator.addProvider(true, new YakurumModelProvider(packOutput));


    }

    /**
     * Registers the same providers as gatherClientData, listed in a different order.
     */
    @SubscribeEvent
    public static void gatherServerData(GatherDataEvent.Server event) {

        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        // This future feeds the loot, recipe, tag, data-map, biome-tag and loot-modifier providers
        // below; equipment info is built instead through event.createProvider with a constructor
        // reference.
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        // Add the provider
        YakurumDatapackProvider datapackProvider = new YakurumDatapackProvider(packOutput, lookupProvider);

        // Recipe provider
        generator.addProvider(true, new YakurumRecipeProvider.Runner(packOutput, lookupProvider));

        //loot table
        generator.addProvider(true, new LootTableProvider(
                packOutput,
                Collections.emptySet(),
                List.of(
                        new LootTableProvider.SubProviderEntry(YakurumBlockLootTableProvider::new, LootContextParamSets.BLOCK),
                        new LootTableProvider.SubProviderEntry(YakurumEntityLootableProvider::new, LootContextParamSets.ENTITY),
                        new LootTableProvider.SubProviderEntry(YakurumChestLootSubProvider::new, LootContextParamSets.CHEST)
                ),
                lookupProvider
        ));


        // Server pack
        generator.addProvider(true, datapackProvider);

        // Dynamic loader
        CompletableFuture.supplyAsync(VanillaRegistries::createLookup, Util.backgroundExecutor());

        //damage type tag
        generator.addProvider(true, new YakurumDamageTypeTagGenerator(packOutput, lookupProvider));

        //item tag
        generator.addProvider(true, new YakurumItemTagProvider(packOutput, lookupProvider));

        //block tag
        generator.addProvider(true, new YakurumBlockTagProvider(packOutput, lookupProvider));

        // Entity tags get the shared output and lookup like the other tag providers.
        generator.addProvider(true, new YakurumEntityTagProvider(packOutput, lookupProvider));

        //enchantment tag
        generator.addProvider(true, new YakurumEnchantmentsTagProvider(packOutput, lookupProvider));

        //model generator
        generator.addProvider(true, new YakurumModelProvider(packOutput));

        //datamap
        generator.addProvider(true, new YakurumDataMapProvider(packOutput, lookupProvider));

        //poi tags
        generator.addProvider(true, new YakurumPoiTagsProvider(packOutput, lookupProvider));

        //biome tags
        generator.addProvider(true, new YakurumBiomeTagsProvider(packOutput, lookupProvider));

        //loot modifier
        generator.addProvider(true, new YakurumGlobalLootableProvider(packOutput, lookupProvider));

        // Equipment Info Provider
        event.createProvider(YakurumEquipmentInfoProvider::new);

    }

}
