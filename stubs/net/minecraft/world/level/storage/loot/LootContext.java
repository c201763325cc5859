// Stand-in for Minecraft: the level, randomness and parameters loot is rolled with.
package net.minecraft.world.level.storage.loot;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

import org.jetbrains.annotations.Nullable;

public class LootContext {
    private final ServerLevel level;
    private final RandomSource random;
    private final Map<ContextKey<?>, Object> parameters;
    private @Nullable ResourceLocation queriedLootTableId;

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

    @SuppressWarnings("unchecked")
    public <T> @Nullable T getOptionalParameter(ContextKey<T> key) {
        return (T) this.parameters.get(key);
    }

    public void setQueriedLootTableId(@Nullable ResourceLocation queriedLootTableId) {
        if (this.queriedLootTableId == null) {
            this.queriedLootTableId = queriedLootTableId;
        }
    }

    public ResourceLocation getQueriedLootTableId() {
        return this.queriedLootTableId == null ? ResourceLocation.withDefaultNamespace("empty") : this.queriedLootTableId;
    }

    public enum EntityTarget {
        THIS("this", LootContextParams.THIS_ENTITY),
        ATTACKER("attacker", LootContextParams.ATTACKING_ENTITY),
        DIRECT_ATTACKER("direct_attacker", LootContextParams.DIRECT_ATTACKING_ENTITY),
        ATTACKING_PLAYER("attacking_player", LootContextParams.LAST_DAMAGE_PLAYER);

        private final String name;
        private final ContextKey<? extends Entity> param;

        EntityTarget(String name, ContextKey<? extends Entity> param) {
            this.name = name;
            this.param = param;
        }

        public ContextKey<? extends Entity> getParam() {
            return this.param;
        }

        public String getSerializedName() {
            return this.name;
        }

        public static EntityTarget getByName(String name) {
            for (EntityTarget target : values()) {
                if (target.name.equals(name)) {
                    return target;
                }
            }
            throw new IllegalArgumentException("Invalid entity target " + name);
        }
    }
}
