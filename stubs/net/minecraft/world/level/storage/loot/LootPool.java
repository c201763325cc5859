// Stand-in for Minecraft: a pool of a loot table, which rolls its entries by weight a number of times.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntries;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.NumberProviders;

public class LootPool {
    public static final Codec<LootPool> CODEC = Codec.of(pool -> {
        JsonObject json = new JsonObject();
        json.add("rolls", NumberProviders.CODEC.encode(pool.rolls));
        json.add("bonus_rolls", NumberProviders.CODEC.encode(pool.bonusRolls));
        json.add("entries", LootPoolEntries.CODEC.listOf().encode(pool.entries));
        if (!pool.conditions.isEmpty()) {
            json.add("conditions", LootItemCondition.DIRECT_CODEC.listOf().encode(pool.conditions));
        }
        return json;
    }, (JsonElement json) -> {
        JsonObject object = json.getAsJsonObject();
        return new LootPool(LootPoolEntries.CODEC.listOf().decode(object.get("entries")),
                object.has("conditions") ? LootItemCondition.DIRECT_CODEC.listOf().decode(object.get("conditions")) : List.of(),
                NumberProviders.CODEC.decode(object.get("rolls")),
                object.has("bonus_rolls") ? NumberProviders.CODEC.decode(object.get("bonus_rolls")) : ConstantValue.exactly(0.0F));
    });

    private final List<LootPoolEntryContainer> entries;
    private final List<LootItemCondition> conditions;
    private final NumberProvider rolls;
    private final NumberProvider bonusRolls;

    LootPool(List<LootPoolEntryContainer> entries, List<LootItemCondition> conditions, NumberProvider rolls, NumberProvider bonusRolls) {
        this.entries = entries;
        this.conditions = conditions;
        this.rolls = rolls;
        this.bonusRolls = bonusRolls;
    }

    public static Builder lootPool() {
        return new Builder();
    }

    public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
        for (LootItemCondition condition : this.conditions) {
            if (!condition.test(context)) {
                return;
            }
        }
        // Bonus rolls are added as a plain whole number here, while Minecraft multiplies the bonus
        // rolls by the context's luck and floors the result before adding it.
        int rolls = this.rolls.getInt(context) + this.bonusRolls.getInt(context);
        for (int i = 0; i < rolls; i++) {
            this.addRandomItem(output, context);
        }
    }

    private void addRandomItem(Consumer<ItemStack> output, LootContext context) {
        List<LootPoolSingletonContainer> candidates = new ArrayList<>();
        int totalWeight = 0;
        for (LootPoolEntryContainer entry : this.entries) {
            List<LootPoolSingletonContainer> expanded = new ArrayList<>();
            entry.expand(context, expanded::add);
            for (LootPoolSingletonContainer candidate : expanded) {
                int weight = candidate.getWeight();
                if (weight > 0) {
                    candidates.add(candidate);
                    totalWeight += weight;
                }
            }
        }
        if (candidates.isEmpty()) {
            return;
        }
        if (candidates.size() == 1) {
            candidates.getFirst().createItemStacks(output, context);
            return;
        }
        int roll = context.getRandom().nextInt(totalWeight);
        for (LootPoolSingletonContainer candidate : candidates) {
            roll -= candidate.getWeight();
            if (roll < 0) {
                candidate.createItemStacks(output, context);
                return;
            }
        }
    }

    public static class Builder implements ConditionUserBuilder<Builder> {
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private NumberProvider rolls = ConstantValue.exactly(1.0F);

        public Builder setRolls(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder add(LootPoolEntryContainer.Builder<?> entry) {
            this.entries.add(entry.build());
            return this;
        }

        @Override
        public Builder when(LootItemCondition.Builder condition) {
            this.conditions.add(condition.build());
            return this;
        }

        @Override
        public Builder unwrap() {
            return this;
        }

        /**
         * Bonus rolls are always zero for built pools, as this builder has no setBonusRolls,
         * unlike Minecraft's pool builder; pools here also carry no item functions of their own.
         */
        public LootPool build() {
            return new LootPool(List.copyOf(this.entries), List.copyOf(this.conditions), this.rolls, ConstantValue.exactly(0.0F));
        }
    }
}
