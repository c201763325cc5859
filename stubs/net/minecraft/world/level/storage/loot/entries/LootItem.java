// Stand-in for Minecraft: a loot pool entry that drops a stack of one item.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootItem extends LootPoolSingletonContainer {
    public static final MapCodec<LootItem> CODEC = new MapCodec<>() {
        @Override
        public void encode(LootItem value, JsonObject into) {
            into.add("name", BuiltInRegistries.ITEM.byNameCodec().encode(value.item));
            encodeCommon(value, into);
        }

        @Override
        public LootItem decode(JsonObject from) {
            // No quality field is read or written, unlike Minecraft, where quality times luck is
            // added to an entry's weight.
            return new LootItem(BuiltInRegistries.ITEM.byNameCodec().decode(from.get("name")),
                    from.has("weight") ? from.get("weight").getAsInt() : 1, decodeConditions(from), decodeFunctions(from));
        }
    };

    private final Item item;

    LootItem(Item item, int weight, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        super(weight, conditions, functions);
        this.item = item;
    }

    public static LootPoolSingletonContainer.Builder<?> lootTableItem(ItemLike item) {
        return new Builder(item.asItem());
    }

    @Override
    protected void createItemStack(Consumer<ItemStack> output, LootContext context) {
        output.accept(new ItemStack(this.item));
    }

    @Override
    public LootPoolEntryType getType() {
        return LootPoolEntries.ITEM;
    }

    static final class Builder extends LootPoolSingletonContainer.Builder<Builder> {
        private final Item item;

        Builder(Item item) {
            this.item = item;
        }

        @Override
        protected Builder getThis() {
            return this;
        }

        @Override
        public LootPoolEntryContainer build() {
            return new LootItem(this.item, this.weight, this.getConditions(), this.getFunctions());
        }
    }
}
