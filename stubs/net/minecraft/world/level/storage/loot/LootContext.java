// Stand-in for Minecraft: the level, randomness and parameters loot is rolled with.
package net.minecraft.world.level.storage.loot;

import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.context.ContextKey;

public class LootContext {
    private final ServerLevel level;
    private final RandomSource random;
    private final Map<ContextKey<?>, Object> parameters;

    public LootContext(ServerLevel level, RandomSource random, Map<ContextKey<?>, Object> parameters) {
        this.level = level;
        this.random = random;
        this.parameters = parameters;
    }

    public ServerLevel getLevel() {
        return this.level;
    }

    public RandomSource getRandom() {
        return this.random;
    }

    public boolean hasParameter(ContextKey<?> key) {
        return this.parameters.containsKey(key);
    }

    @SuppressWarnings("unchecked")
    public <T> T getParameter(ContextKey<T> key) {
        T value = (T) this.parameters.get(key);
        if (value == null) {
            throw new IllegalArgumentException("No parameter " + key.name());
        }
        return value;
    }
}
