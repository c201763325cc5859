// Stand-in for Minecraft: an entry of a loot pool, which offers the pool what it may drop while its conditions hold.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
    protected final List<LootItemCondition> conditions;

    protected LootPoolEntryContainer(List<LootItemCondition> conditions) {
        this.conditions = conditions;
    }

    protected final boolean canRun(LootContext context) {
        for (LootItemCondition condition : this.conditions) {
            if (!condition.test(context)) {
                return false;
            }
        }
        return true;
    }

    public abstract boolean expand(LootContext context, Consumer<LootPoolSingletonContainer> output);

    public abstract LootPoolEntryType getType();

    protected static void encodeConditions(LootPoolEntryContainer entry, JsonObject into) {
        if (!entry.conditions.isEmpty()) {
            into.add("conditions", LootItemCondition.DIRECT_CODEC.listOf().encode(entry.conditions));
        }
    }

    protected static List<LootItemCondition> decodeConditions(JsonObject from) {
        return from.has("conditions") ? LootItemCondition.DIRECT_CODEC.listOf().decode(from.get("conditions")) : List.of();
    }

    public abstract static class Builder<T extends Builder<T>> implements ConditionUserBuilder<T> {
        private final List<LootItemCondition> conditions = new ArrayList<>();

        protected abstract T getThis();

        @Override
        public T when(LootItemCondition.Builder condition) {
            this.conditions.add(condition.build());
            return this.getThis();
        }

        @Override
        public final T unwrap() {
            return this.getThis();
        }

        protected List<LootItemCondition> getConditions() {
            return List.copyOf(this.conditions);
        }

        public AlternativesEntry.Builder otherwise(Builder<?> alternative) {
            return new AlternativesEntry.Builder(this, alternative);
        }

        public abstract LootPoolEntryContainer build();
    }
}
