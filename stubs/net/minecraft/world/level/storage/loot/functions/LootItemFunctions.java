// Stand-in for Minecraft: the kinds of loot functions the stand-in has, and the codec that writes any of them.
package net.minecraft.world.level.storage.loot.functions;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.resources.ResourceLocation;

public final class LootItemFunctions {
    private static final BiMap<ResourceLocation, LootItemFunctionType> TYPES = HashBiMap.create();
    public static final LootItemFunctionType SET_COUNT = register("set_count", SetItemCountFunction.CODEC);
    public static final LootItemFunctionType ENCHANTED_COUNT_INCREASE = register("enchanted_count_increase", EnchantedCountIncreaseFunction.CODEC);
    /**
     * Only five function kinds are registered here; Minecraft has many more, such as set_name and
     * enchant_randomly.
     */
    public static final LootItemFunctionType FURNACE_SMELT = register("furnace_smelt", SmeltItemFunction.CODEC);
    public static final LootItemFunctionType APPLY_BONUS = register("apply_bonus", ApplyBonusCount.CODEC);
    public static final LootItemFunctionType EXPLOSION_DECAY = register("explosion_decay", ApplyExplosionDecay.CODEC);

    public static final Codec<LootItemFunction> TYPED_CODEC = ResourceLocation.CODEC
            .xmap(TYPES::get, (LootItemFunctionType type) -> TYPES.inverse().get(type))
            .dispatch("function", LootItemFunction::getType, LootItemFunctionType::codec);

    private LootItemFunctions() {
    }

    private static LootItemFunctionType register(String name, MapCodec<? extends LootItemFunction> codec) {
        LootItemFunctionType type = new LootItemFunctionType(codec);
        TYPES.put(ResourceLocation.withDefaultNamespace(name), type);
        return type;
    }
}
