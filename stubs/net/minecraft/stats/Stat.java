// Stand-in for Minecraft: one statistic: a stat type and the value it counts for.
package net.minecraft.stats;

public final class Stat<T> {
    private final StatType<T> type;
    private final T value;

    Stat(StatType<T> type, T value) {
        this.type = type;
        this.value = value;
    }
}
