// Stand-in for Minecraft: a loot function that turns a stack into what the level's furnace recipes make of it.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class SmeltItemFunction extends LootItemConditionalFunction {
    public static final MapCodec<SmeltItemFunction> CODEC = new MapCodec<>() {
        @Override
        public void encode(SmeltItemFunction value, JsonObject into) {
            encodeConditions(value, into);
        }

        @Override
        public SmeltItemFunction decode(JsonObject from) {
            return new SmeltItemFunction(decodeConditions(from));
        }
    };

    SmeltItemFunction(List<LootItemCondition> predicates) {
        super(predicates);
    }

    public static LootItemConditionalFunction.Builder<?> smelted() {
        return simpleBuilder(SmeltItemFunction::new);
    }

    @Override
    protected ItemStack run(ItemStack stack, LootContext context) {
        if (stack.isEmpty()) {
            return stack;
        }
        ServerLevel level = context.getLevel();
        SingleRecipeInput input = new SingleRecipeInput(stack);
        // Gives the input count times the recipe's output count (3 in, output 2: 6), where
        // Minecraft keeps the input count (3); with no recipe it skips Minecraft's logged warning.
        return level.recipeAccess().getRecipeFor(RecipeType.SMELTING, input, level)
                .map(recipe -> recipe.value().assemble(input, level.registryAccess()))
                .filter(result -> !result.isEmpty())
                .map(result -> result.copyWithCount(stack.getCount() * result.getCount()))
                .orElse(stack);
    }

    @Override
    public LootItemFunctionType getType() {
        return LootItemFunctions.FURNACE_SMELT;
    }
}
