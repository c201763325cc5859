// Stand-in for Minecraft: one kind of generated data, written as JSON files when run.
package net.minecraft.data;

import com.google.common.hash.Hashing;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.resources.ResourceLocation;

public interface DataProvider {
    CompletableFuture<?> run(CachedOutput output);

    String getName();

    static <T> CompletableFuture<?> saveAll(CachedOutput output, Codec<T> codec, PackOutput.PathProvider pathProvider, Map<ResourceLocation, T> entries) {
        return CompletableFuture.allOf(entries.entrySet().stream()
                .map(entry -> saveStable(output, codec.encode(entry.getValue()), pathProvider.json(entry.getKey())))
                .toArray(CompletableFuture[]::new));
    }

    static CompletableFuture<?> saveStable(CachedOutput output, JsonElement json, Path path) {
        // Writes at once, keeping Gson's own key order, while Minecraft's saveStable sorts object
        // keys and writes on a background executor.
        byte[] data = (new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json) + "\n").getBytes(StandardCharsets.UTF_8);
        try {
            output.writeIfNeeded(path, data, Hashing.sha1().hashBytes(data));
        } catch (IOException e) {
            return CompletableFuture.failedFuture(new UncheckedIOException(e));
        }
        return CompletableFuture.completedFuture(null);
    }

    @FunctionalInterface
    interface Factory<T extends DataProvider> {
        T create(PackOutput output);
    }
}
