// Stand-in for NeoForge: the global loot modifiers the data packs turn on (data/neoforge/loot_modifiers/global_loot_modifiers.json), read from their files.
package net.neoforged.neoforge.common.loot;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.MultiPackResourceManager;

public class LootModifierManager {
    private final Map<ResourceLocation, IGlobalLootModifier> modifiers = new LinkedHashMap<>();

    public void load(MultiPackResourceManager resources, HolderLookup.Provider registries) {
        this.modifiers.clear();
        Map<ResourceLocation, JsonElement> files = resources.listJson("loot_modifiers");
        JsonElement list = files.get(ResourceLocation.fromNamespaceAndPath("neoforge", "global_loot_modifiers"));
        List<ResourceLocation> entries = new ArrayList<>();
        if (list != null) {
            list.getAsJsonObject().getAsJsonArray("entries").forEach(entry -> entries.add(ResourceLocation.parse(entry.getAsString())));
        }
        for (ResourceLocation id : entries) {
            JsonElement json = files.get(id);
            if (json == null) {
                throw new IllegalStateException("Global loot modifier " + id + " is listed but has no file");
            }
            try {
                // This stub reads one neoforge:global_loot_modifiers list and throws when a listed
                // modifier has no file or cannot be decoded, whereas NeoForge merges the lists of
                // all packs and logs a failing modifier and skips it.
                this.modifiers.put(id, RegistryOps.withLookup(registries, () -> IGlobalLootModifier.DIRECT_CODEC.decode(json)));
            } catch (RuntimeException e) {
                throw new IllegalStateException("Cannot read global loot modifier " + id, e);
            }
        }
    }

    /** The modifiers in the order the list turns them on. */
    public Collection<IGlobalLootModifier> getAllLootMods() {
        return this.modifiers.values();
    }
}
