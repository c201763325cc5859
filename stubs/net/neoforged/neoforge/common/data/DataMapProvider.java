// Stand-in for NeoForge: writes the data map entries a mod declares, one file per data map.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public abstract class DataMapProvider implements DataProvider {
    protected final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final PackOutput.PathProvider pathProvider;
    private final Map<DataMapType<?, ?>, Builder<?, ?>> builders = new LinkedHashMap<>();

    protected DataMapProvider(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.pathProvider = packOutput.createPathProvider(PackOutput.Target.DATA_PACK, "data_maps");
        this.lookupProvider = lookupProvider;
    }

    protected abstract void gather(HolderLookup.Provider provider);

    @SuppressWarnings("unchecked")
    public <T, R> Builder<T, R> builder(DataMapType<R, T> type) {
        return (Builder<T, R>) this.builders.computeIfAbsent(type, key -> new Builder<>(type));
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return this.lookupProvider.thenCompose(provider -> {
            this.builders.clear();
            this.gather(provider);
            return CompletableFuture.allOf(this.builders.values().stream().map(builder -> {
                ResourceLocation registry = builder.type.registryKey().location();
                String registryPath = registry.getNamespace().equals("minecraft") ? registry.getPath() : registry.getNamespace() + "/" + registry.getPath();
                ResourceLocation id = builder.type.id();
                ResourceLocation file = ResourceLocation.fromNamespaceAndPath(id.getNamespace(), registryPath + "/" + id.getPath());
                return DataProvider.saveStable(cache, builder.toJson(), this.pathProvider.json(file));
            }).toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String getName() {
        return "Data Maps";
    }

    public static class Builder<T, R> {
        private final DataMapType<R, T> type;
        private final Map<ResourceLocation, Entry<T>> values = new LinkedHashMap<>();

        Builder(DataMapType<R, T> type) {
            this.type = type;
        }

        /**
         * Entries here are keyed by id only and carry no load conditions, while NeoForge's builder
         * also takes tags, removals and conditions.
         */
        public Builder<T, R> add(ResourceLocation id, T value, boolean replace) {
            this.values.put(id, new Entry<>(value, replace));
            return this;
        }

        private JsonObject toJson() {
            JsonObject values = new JsonObject();
            this.values.forEach((id, entry) -> {
                if (entry.replace) {
                    JsonObject replacing = new JsonObject();
                    replacing.addProperty("replace", true);
                    // Values here are encoded without the registry lookup, while NeoForge encodes
                    // through registry-aware ops built from the lookup provider.
                    replacing.add("value", this.type.codec().encode(entry.value));
                    values.add(id.toString(), replacing);
                } else {
                    values.add(id.toString(), this.type.codec().encode(entry.value));
                }
            });
            JsonObject json = new JsonObject();
            json.add("values", values);
            return json;
        }

        private record Entry<T>(T value, boolean replace) {
        }
    }
}
