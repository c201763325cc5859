// Stand-in for NeoForge: writes the global loot modifiers a mod declares, one file each, and the list that turns them on.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;

public abstract class GlobalLootModifierProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registriesLookup;
    private final String modid;
    private final Map<String, JsonElement> toSerialize = new LinkedHashMap<>();

    public GlobalLootModifierProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, String modid) {
        this.output = output;
        this.registriesLookup = registries;
        this.modid = modid;
    }

    protected abstract void start();

    protected <T extends IGlobalLootModifier> void add(String modifierPath, T instance, ICondition... conditions) {
        JsonElement json = IGlobalLootModifier.DIRECT_CODEC.encode(instance);
        if (conditions.length > 0) {
            json.getAsJsonObject().add("neoforge:conditions", ICondition.CODEC.listOf().encode(List.of(conditions)));
        }
        this.toSerialize.put(modifierPath, json);
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return this.registriesLookup.thenCompose(registries -> {
            this.toSerialize.clear();
            this.start();
            PackOutput.PathProvider modifiers = this.output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_modifiers");
            List<CompletableFuture<?>> futures = new ArrayList<>();
            JsonArray entries = new JsonArray();
            this.toSerialize.forEach((path, json) -> {
                ResourceLocation id = ResourceLocation.fromNamespaceAndPath(this.modid, path);
                entries.add(id.toString());
                futures.add(DataProvider.saveStable(cache, json, modifiers.json(id)));
            });
            JsonObject list = new JsonObject();
            // Always false in this stub, so the list is only added to earlier lists; NeoForge's
            // provider lets a subclass call replacing() to write true here.
            list.addProperty("replace", false);
            list.add("entries", entries);
            futures.add(DataProvider.saveStable(cache, list, modifiers.json(ResourceLocation.fromNamespaceAndPath("neoforge", "global_loot_modifiers"))));
            return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String getName() {
        return "Global Loot Modifiers : " + this.modid;
    }
}
