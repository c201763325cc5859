// Stand-in for Minecraft: a named-tag compound, as entities keep their persistent data.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class CompoundTag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public boolean contains(String key) {
        return this.tags.containsKey(key);
    }

    public void putInt(String key, int value) {
        this.tags.put(key, value);
    }

    public Optional<Integer> getInt(String key) {
        return this.tags.get(key) instanceof Integer value ? Optional.of(value) : Optional.empty();
    }

    public void remove(String key) {
        this.tags.remove(key);
    }
}
