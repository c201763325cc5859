// Stand-in for Minecraft: a loot pool entry that drops one kind of stack, with a weight and the functions applied to it.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    protected final int weight;
    protected final List<LootItemFunction> functions;

    protected LootPoolSingletonContainer(int weight, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        super(conditions);
        this.weight = weight;
        this.functions = functions;
    }

    protected abstract void createItemStack(Consumer<ItemStack> output, LootContext context);

    public void createItemStacks(Consumer<ItemStack> output, LootContext context) {
        this.createItemStack(stack -> {
            ItemStack result = stack;
            for (LootItemFunction function : this.functions) {
                result = function.apply(result, context);
            }
            if (!result.isEmpty()) {
                output.accept(result);
            }
        }, context);
    }

    /**
     * Luck and quality play no part in this weight, unlike Minecraft, where the weight is
     * floor(weight + quality × luck), clamped at zero.
     */
    public int getWeight() {
        return Math.max(this.weight, 0);
    }

    @Override
    public boolean expand(LootContext context, Consumer<LootPoolSingletonContainer> output) {
        if (!this.canRun(context)) {
            return false;
        }
        output.accept(this);
        return true;
    }

    protected static void encodeCommon(LootPoolSingletonContainer entry, JsonObject into) {
        if (entry.weight != 1) {
            into.addProperty("weight", entry.weight);
        }
        encodeConditions(entry, into);
        if (!entry.functions.isEmpty()) {
            into.add("functions", LootItemFunctions.TYPED_CODEC.listOf().encode(entry.functions));
        }
    }

    protected static List<LootItemFunction> decodeFunctions(JsonObject from) {
        return from.has("functions") ? LootItemFunctions.TYPED_CODEC.listOf().decode(from.get("functions")) : List.of();
    }

    public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> implements FunctionUserBuilder<T> {
        protected int weight = 1;
        private final List<LootItemFunction> functions = new ArrayList<>();

        @Override
        public T apply(LootItemFunction.Builder function) {
            this.functions.add(function.build());
            return this.getThis();
        }

        protected List<LootItemFunction> getFunctions() {
            return List.copyOf(this.functions);
        }

        public T setWeight(int weight) {
            this.weight = weight;
            return this.getThis();
        }
    }
}
