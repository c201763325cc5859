// Stand-in for Minecraft: a loot pool entry that offers the first of its children whose conditions hold.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class AlternativesEntry extends LootPoolEntryContainer {
    public static final MapCodec<AlternativesEntry> CODEC = new MapCodec<>() {
        @Override
        public void encode(AlternativesEntry value, JsonObject into) {
            into.add("children", LootPoolEntries.CODEC.listOf().encode(value.children));
            encodeConditions(value, into);
        }

        @Override
        public AlternativesEntry decode(JsonObject from) {
            return new AlternativesEntry(LootPoolEntries.CODEC.listOf().decode(from.get("children")), decodeConditions(from));
        }
    };

    private final List<LootPoolEntryContainer> children;

    AlternativesEntry(List<LootPoolEntryContainer> children, List<LootItemCondition> conditions) {
        super(conditions);
        this.children = children;
    }

    @Override
    public boolean expand(LootContext context, Consumer<LootPoolSingletonContainer> output) {
        if (!this.canRun(context)) {
            return false;
        }
        for (LootPoolEntryContainer child : this.children) {
            if (child.expand(context, output)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public LootPoolEntryType getType() {
        return LootPoolEntries.ALTERNATIVES;
    }

    /**
     * This builder keeps the inherited otherwise, so a.otherwise(b).otherwise(c) nests one
     * alternatives entry inside another; Minecraft's builder overrides it to append c to the same
     * list.
     */
    public static class Builder extends LootPoolEntryContainer.Builder<Builder> {
        private final List<LootPoolEntryContainer.Builder<?>> children = new ArrayList<>();

        public Builder(LootPoolEntryContainer.Builder<?>... children) {
            this.children.addAll(List.of(children));
        }

        @Override
        protected Builder getThis() {
            return this;
        }

        @Override
        public LootPoolEntryContainer build() {
            return new AlternativesEntry(this.children.stream().<LootPoolEntryContainer>map(LootPoolEntryContainer.Builder::build).toList(), this.getConditions());
        }
    }
}
