// Stand-in for Minecraft: a kind of statistic kept for each value of one registry, such as uses of each item.
package net.minecraft.stats;

import java.util.IdentityHashMap;
import java.util.Map;

public class StatType<T> {
    private final Map<T, Stat<T>> stats = new IdentityHashMap<>();

    public Stat<T> get(T value) {
        return this.stats.computeIfAbsent(value, key -> new Stat<>(this, key));
    }
}
