// Stand-in for Minecraft: the server's data packs: each data folder on the class path, as the mod's jar gives it; its files are read as JSON.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class MultiPackResourceManager implements ResourceManager {
    private final List<Path> dataFolders;

    public MultiPackResourceManager(List<Path> dataFolders) {
        this.dataFolders = dataFolders;
    }

    /**
     * Minecraft builds this manager from pack objects of a pack type; taking each data folder
     * found on the class path is this stub's own way.
     */
    public static MultiPackResourceManager fromClassPath(ClassLoader classLoader) {
        List<Path> folders = new ArrayList<>();
        try {
            for (URL url : Collections.list(classLoader.getResources("data"))) {
                if (url.getProtocol().equals("jar")) {
                    try {
                        FileSystems.newFileSystem(url.toURI(), Map.of());
                    } catch (FileSystemAlreadyExistsException ignored) {
                    }
                }
                folders.add(Path.of(url.toURI()));
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot list the data packs on the class path", e);
        }
        return new MultiPackResourceManager(folders);
    }

    /** Every JSON file under data/&lt;namespace&gt;/&lt;directory&gt;/, by namespace and path below the directory; a later pack's file replaces an earlier one's. */
    public Map<ResourceLocation, JsonElement> listJson(String directory) {
        Map<ResourceLocation, JsonElement> found = new TreeMap<>();
        for (Path data : this.dataFolders) {
            try (Stream<Path> namespaces = Files.list(data)) {
                for (Path namespace : namespaces.toList()) {
                    Path root = namespace.resolve(directory);
                    if (!Files.isDirectory(root)) {
                        continue;
                    }
                    try (Stream<Path> files = Files.walk(root)) {
                        for (Path file : files.filter(path -> path.toString().endsWith(".json")).sorted().toList()) {
                            String path = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), "/");
                            // Unlike Minecraft's listResources, which keys each file by its full
                            // path with the directory and the .json ending, the id here drops
                            // both, as Minecraft's FileToIdConverter does.
                            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace.getFileName().toString().replace("/", ""), path.substring(0, path.length() - 5));
                            try (Reader reader = Files.newBufferedReader(file)) {
                                found.put(id, JsonParser.parseReader(reader));
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return found;
    }
}
