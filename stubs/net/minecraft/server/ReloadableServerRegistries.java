// Stand-in for Minecraft: the server's registries that are read anew from the data packs on each load: its loot tables.
package net.minecraft.server;

import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.world.level.storage.loot.LootTable;

public final class ReloadableServerRegistries {
    private ReloadableServerRegistries() {
    }

    public static Holder load(MultiPackResourceManager resources, HolderLookup.Provider registries) {
        Map<ResourceKey<LootTable>, LootTable> lootTables = new LinkedHashMap<>();
        for (Map.Entry<ResourceLocation, JsonElement> file : resources.listJson(RegistryDataLoader.registryDirPath(Registries.LOOT_TABLE)).entrySet()) {
            LootTable table;
            try {
                table = RegistryOps.withLookup(registries, () -> LootTable.DIRECT_CODEC.decode(file.getValue()));
            } catch (RuntimeException e) {
                throw new IllegalStateException("Cannot read loot table " + file.getKey(), e);
            }
            table.setLootTableId(file.getKey());
            lootTables.put(ResourceKey.create(Registries.LOOT_TABLE, file.getKey()), table);
        }
        return new Holder(lootTables);
    }

    public static class Holder {
        private final Map<ResourceKey<LootTable>, LootTable> lootTables;

        Holder(Map<ResourceKey<LootTable>, LootTable> lootTables) {
            this.lootTables = new ConcurrentHashMap<>(lootTables);
        }

        /** The table of the key; a key with no table (the stand-in reads no vanilla data) gives an empty table under that id. */
        public LootTable getLootTable(ResourceKey<LootTable> key) {
            return this.lootTables.computeIfAbsent(key, missing -> {
                LootTable table = LootTable.lootTable().build();
                table.setLootTableId(missing.location());
                return table;
            });
        }
    }
}
