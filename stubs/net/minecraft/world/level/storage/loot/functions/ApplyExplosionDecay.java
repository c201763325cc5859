// Stand-in for Minecraft: a loot function that keeps each item of a stack with the chance one over the explosion's radius.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class ApplyExplosionDecay extends LootItemConditionalFunction {
    public static final MapCodec<ApplyExplosionDecay> CODEC = new MapCodec<>() {
        @Override
        public void encode(ApplyExplosionDecay value, JsonObject into) {
            encodeConditions(value, into);
        }

        @Override
        public ApplyExplosionDecay decode(JsonObject from) {
            return new ApplyExplosionDecay(decodeConditions(from));
        }
    };

    ApplyExplosionDecay(List<LootItemCondition> predicates) {
        super(predicates);
    }

    public static LootItemConditionalFunction.Builder<?> explosionDecay() {
        return simpleBuilder(ApplyExplosionDecay::new);
    }

    @Override
    protected ItemStack run(ItemStack stack, LootContext context) {
        Float radius = context.getOptionalParameter(LootContextParams.EXPLOSION_RADIUS);
        if (radius != null) {
            float chance = 1.0F / radius;
            int kept = 0;
            for (int i = 0; i < stack.getCount(); i++) {
                if (context.getRandom().nextFloat() <= chance) {
                    kept++;
                }
            }
            stack.setCount(kept);
        }
        return stack;
    }

    @Override
    public LootItemFunctionType getType() {
        return LootItemFunctions.EXPLOSION_DECAY;
    }
}
