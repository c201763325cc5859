// Stand-in for NeoForge: runs the bootstraps of data-driven registries and writes each entry of the given namespaces as a JSON file, with the codec of its type.
package net.neoforged.neoforge.common.data;

import com.mojang.serialization.Codec;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final RegistrySetBuilder datapackEntriesBuilder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.output = output;
        this.registries = registries;
        this.datapackEntriesBuilder = datapackEntriesBuilder;
        this.modIds = modIds;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return this.registries.thenCompose(base -> {
            HolderLookup.Provider built = this.datapackEntriesBuilder.build(base);
            List<CompletableFuture<?>> futures = new ArrayList<>();
            for (ResourceKey<? extends Registry<?>> registryKey : this.datapackEntriesBuilder.getEntryKeys()) {
                PackOutput.PathProvider pathProvider = this.output.createRegistryElementsPathProvider(registryKey);
                built.lookupOrThrow(registryKey).listElements()
                        .filter(holder -> this.modIds.contains(holder.key().location().getNamespace()))
                        .forEach(holder -> futures.add(DataProvider.saveStable(cache, findCodec(holder.value()).encode(holder.value()),
                                pathProvider.json(holder.key().location()))));
            }
            return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String getName() {
        return "Registries";
    }

    /**
     * Finds the codec by reflection. It walks the value's class and superclasses, with their
     * direct interfaces, and takes the first public static DIRECT_CODEC or CODEC field whose codec
     * type argument accepts the value. It throws when none does. NeoForge instead writes each
     * entry with the element codec registered for its registry.
     */
    @SuppressWarnings("unchecked")
    private static Codec<Object> findCodec(Object value) {
        List<Class<?>> types = new ArrayList<>();
        for (Class<?> c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            types.add(c);
            types.addAll(List.of(c.getInterfaces()));
        }
        for (Class<?> type : types) {
            for (String name : List.of("DIRECT_CODEC", "CODEC")) {
                try {
                    Field field = type.getField(name);
                    if (Modifier.isStatic(field.getModifiers()) && Codec.class.isAssignableFrom(field.getType())
                            && field.getGenericType() instanceof ParameterizedType generic
                            && encodedClass(generic.getActualTypeArguments()[0]) instanceof Class<?> encoded && encoded.isInstance(value)) {
                        return (Codec<Object>) field.get(null);
                    }
                } catch (ReflectiveOperationException ignored) {
                }
            }
        }
        throw new IllegalStateException("No codec writes " + value);
    }

    private static Type encodedClass(Type type) {
        return type instanceof ParameterizedType parameterized ? parameterized.getRawType() : type;
    }
}
