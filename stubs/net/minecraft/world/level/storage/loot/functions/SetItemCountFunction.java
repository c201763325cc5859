// Stand-in for Minecraft: a loot function that sets, or adds to, the count of a stack.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.NumberProviders;

public class SetItemCountFunction extends LootItemConditionalFunction {
    public static final MapCodec<SetItemCountFunction> CODEC = new MapCodec<>() {
        @Override
        public void encode(SetItemCountFunction value, JsonObject into) {
            encodeConditions(value, into);
            into.add("count", NumberProviders.CODEC.encode(value.value));
            into.addProperty("add", false);
        }

        @Override
        public SetItemCountFunction decode(JsonObject from) {
            // The add field is ignored, so a decoded function always replaces the count; in
            // Minecraft, add set to true adds the rolled number to the current count.
            return new SetItemCountFunction(decodeConditions(from), NumberProviders.CODEC.decode(from.get("count")));
        }
    };

    private final NumberProvider value;

    SetItemCountFunction(List<LootItemCondition> predicates, NumberProvider value) {
        super(predicates);
        this.value = value;
    }

    public static LootItemConditionalFunction.Builder<?> setCount(NumberProvider value) {
        return simpleBuilder(conditions -> new SetItemCountFunction(conditions, value));
    }

    @Override
    protected ItemStack run(ItemStack stack, LootContext context) {
        stack.setCount(this.value.getInt(context));
        return stack;
    }

    @Override
    public LootItemFunctionType getType() {
        return LootItemFunctions.SET_COUNT;
    }
}
