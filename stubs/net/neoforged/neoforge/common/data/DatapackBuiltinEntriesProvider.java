// Stand-in for NeoForge: runs the bootstraps of data-driven registries and writes each entry of the given namespaces as a JSON file.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.RecordComponent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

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
                        .forEach(holder -> futures.add(DataProvider.saveStable(cache, encode(holder.value(), Collections.newSetFromMap(new IdentityHashMap<>())),
                                pathProvider.json(holder.key().location()))));
            }
            return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String getName() {
        return "Registries";
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static JsonElement encode(Object value, Set<Object> path) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof Boolean bool) {
            return new JsonPrimitive(bool);
        }
        if (value instanceof Number number) {
            return new JsonPrimitive(number);
        }
        if (value instanceof String || value instanceof Character || value instanceof ResourceLocation) {
            return new JsonPrimitive(value.toString());
        }
        if (value instanceof Enum<?> constant) {
            try {
                return new JsonPrimitive((String) constant.getClass().getMethod("getSerializedName").invoke(constant));
            } catch (ReflectiveOperationException e) {
                return new JsonPrimitive(constant.name().toLowerCase(Locale.ROOT));
            }
        }
        if (value instanceof ResourceKey<?> key) {
            return new JsonPrimitive(key.location().toString());
        }
        if (value instanceof TagKey<?> tag) {
            return new JsonPrimitive("#" + tag.location());
        }
        if (value instanceof Holder<?> holder) {
            Optional<? extends ResourceKey<?>> key = holder.unwrapKey();
            return key.isPresent() ? new JsonPrimitive(key.get().location().toString()) : encode(holder.value(), path);
        }
        if (value instanceof HolderSet<?> set) {
            if (set.unwrapKey().isPresent()) {
                return new JsonPrimitive("#" + set.unwrapKey().get().location());
            }
            JsonArray array = new JsonArray();
            set.stream().forEach(holder -> array.add(encode(holder, path)));
            return array;
        }
        if (value instanceof Optional<?> optional) {
            return optional.isPresent() ? encode(optional.get(), path) : JsonNull.INSTANCE;
        }
        if (value instanceof Collection<?> collection) {
            JsonArray array = new JsonArray();
            collection.forEach(element -> array.add(encode(element, path)));
            return array;
        }
        if (value.getClass().isArray()) {
            JsonArray array = new JsonArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                array.add(encode(Array.get(value, i), path));
            }
            return array;
        }
        if (value instanceof Map<?, ?> map) {
            JsonObject object = new JsonObject();
            map.forEach((key, element) -> {
                JsonElement name = encode(key, path);
                object.add(name.isJsonPrimitive() ? name.getAsString() : String.valueOf(key), encode(element, path));
            });
            return object;
        }
        if (value instanceof BlockState state) {
            JsonObject object = new JsonObject();
            object.addProperty("Name", BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
            if (!state.getValues().isEmpty()) {
                JsonObject properties = new JsonObject();
                state.getValues().forEach((property, propertyValue) -> properties.addProperty(property.getName(), ((Property) property).getName((Comparable) propertyValue)));
                object.add("Properties", properties);
            }
            return object;
        }
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            ResourceLocation id = ((Registry<Object>) registry).getKey(value);
            if (id != null) {
                return new JsonPrimitive(id.toString());
            }
        }
        Codec<Object> codec = findCodec(value);
        if (codec != null) {
            return codec.encode(value);
        }
        Class<?> type = value.getClass();
        if (type.isSynthetic() || type.isHidden() || type.getName().startsWith("java.") || !path.add(value)) {
            return new JsonPrimitive(value.toString());
        }
        JsonObject object = new JsonObject();
        if (!type.isRecord() || type.getInterfaces().length > 0) {
            object.addProperty("type", snakeCase(type.getSimpleName()));
        }
        try {
            if (type.isRecord()) {
                for (RecordComponent component : type.getRecordComponents()) {
                    component.getAccessor().setAccessible(true);
                    addField(object, component.getName(), component.getAccessor().invoke(value), path);
                }
            } else {
                List<Class<?>> hierarchy = new ArrayList<>();
                for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                    hierarchy.addFirst(c);
                }
                for (Class<?> c : hierarchy) {
                    for (Field field : c.getDeclaredFields()) {
                        if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                            field.setAccessible(true);
                            addField(object, field.getName(), field.get(value), path);
                        }
                    }
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IllegalStateException("Cannot write " + value, e);
        } finally {
            path.remove(value);
        }
        return object;
    }

    private static void addField(JsonObject object, String name, Object value, Set<Object> path) {
        if (value != null && !(value instanceof Optional<?> optional && optional.isEmpty())) {
            object.add(snakeCase(name), encode(value, path));
        }
    }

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
                            && generic.getActualTypeArguments()[0] instanceof Class<?> encoded && encoded.isInstance(value)) {
                        return (Codec<Object>) field.get(null);
                    }
                } catch (ReflectiveOperationException ignored) {
                }
            }
        }
        return null;
    }

    private static String snakeCase(String name) {
        return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(Locale.ROOT);
    }
}
