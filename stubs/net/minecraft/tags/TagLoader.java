// Stand-in for Minecraft: reads each registry's tags from the data packs (data/<namespace>/tags/<registry>/<path>.json) and binds them to the entries they list.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.MultiPackResourceManager;

public final class TagLoader {
    private static final System.Logger LOGGER = System.getLogger(TagLoader.class.getName());

    private TagLoader() {
    }

    /**
     * Binds every tag file of every registry. A tag that refers to a tag with no file has that tag's entries as the game
     * already binds them; a tag that lists a required entry its registry lacks is left out, as the game leaves it out.
     */
    public static void loadAndBind(MultiPackResourceManager resources, Iterable<? extends Registry<?>> registries) {
        for (Registry<?> registry : registries) {
            Map<ResourceLocation, JsonElement> files = resources.listJson("tags/" + RegistryDataLoader.registryDirPath(registry.key()));
            if (!files.isEmpty()) {
                bind((MappedRegistry<?>) registry, files);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void bind(MappedRegistry<T> registry, Map<ResourceLocation, JsonElement> files) {
        Map<ResourceLocation, Optional<Set<T>>> resolved = new HashMap<>();
        for (ResourceLocation id : files.keySet()) {
            Optional<Set<T>> values = resolve(registry, files, id, resolved, new HashSet<>());
            if (values.isPresent()) {
                registry.bindTag(TagKey.create(registry.key(), id), (T[]) values.get().toArray());
            } else {
                LOGGER.log(System.Logger.Level.WARNING, "Tag " + id + " of " + registry.key().location() + " lists entries the registry lacks; left out");
            }
        }
    }

    private static <T> Optional<Set<T>> resolve(MappedRegistry<T> registry, Map<ResourceLocation, JsonElement> files, ResourceLocation id,
                                                Map<ResourceLocation, Optional<Set<T>>> resolved, Set<ResourceLocation> resolving) {
        Optional<Set<T>> done = resolved.get(id);
        if (done != null) {
            return done;
        }
        if (!files.containsKey(id)) {
            // Throws if the referenced tag has no file and is not already bound, even when the
            // entry referring to it is marked "required": false; the game skips such an optional
            // tag reference. The game instead leaves out a tag with a missing required reference
            // and does not throw.
            return Optional.of(new LinkedHashSet<>(registry.get(TagKey.create(registry.key(), id)).orElseThrow().stream().map(Holder::value).toList()));
        }
        if (!resolving.add(id)) {
            throw new IllegalStateException("Tag " + id + " of " + registry.key().location() + " contains itself");
        }
        // The "replace" field of a tag file is never read here; in the game, a tag file without
        // "replace": true adds to the same tag from lower packs instead of overriding it.
        JsonObject json = files.get(id).getAsJsonObject();
        Set<T> values = new LinkedHashSet<>();
        boolean complete = add(registry, files, json.getAsJsonArray("values"), values, resolved, resolving);
        if (json.has("remove")) {
            Set<T> removed = new LinkedHashSet<>();
            complete &= add(registry, files, json.getAsJsonArray("remove"), removed, resolved, resolving);
            values.removeAll(removed);
        }
        Optional<Set<T>> result = complete ? Optional.of(values) : Optional.empty();
        resolved.put(id, result);
        return result;
    }

    private static <T> boolean add(MappedRegistry<T> registry, Map<ResourceLocation, JsonElement> files, Iterable<JsonElement> entries, Set<T> into,
                                   Map<ResourceLocation, Optional<Set<T>>> resolved, Set<ResourceLocation> resolving) {
        boolean complete = true;
        for (JsonElement entry : entries) {
            boolean required = !entry.isJsonObject() || !entry.getAsJsonObject().has("required") || entry.getAsJsonObject().get("required").getAsBoolean();
            String name = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString();
            Optional<? extends Set<T>> found = name.startsWith("#")
                    ? resolve(registry, files, ResourceLocation.parse(name.substring(1)), resolved, resolving)
                    : registry.get(ResourceLocation.parse(name)).map(holder -> Set.of(holder.value()));
            found.ifPresent(into::addAll);
            complete &= found.isPresent() || !required;
        }
        return complete;
    }
}
