// Stand-in for Minecraft: the kinds of loot number providers, and the codec that writes any of them.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceLocation;

public final class NumberProviders {
    private static final BiMap<ResourceLocation, LootNumberProviderType> TYPES = HashBiMap.create();
    public static final LootNumberProviderType CONSTANT = register("constant", new LootNumberProviderType(ConstantValue.CODEC));
    public static final LootNumberProviderType UNIFORM = register("uniform", new LootNumberProviderType(UniformGenerator.CODEC));

    private static final Codec<NumberProvider> TYPED_CODEC = ResourceLocation.CODEC
            .xmap(TYPES::get, (LootNumberProviderType type) -> TYPES.inverse().get(type))
            .dispatch("type", NumberProvider::getType, LootNumberProviderType::codec);

    /**
     * An object without a type fails to decode here, while Minecraft also reads such an object as
     * a uniform range.
     */
    public static final Codec<NumberProvider> CODEC = Codec.of(provider -> provider instanceof ConstantValue constant
            ? new JsonPrimitive(constant.value())
            : TYPED_CODEC.encode(provider), (JsonElement json) -> json.isJsonPrimitive()
            ? ConstantValue.exactly(json.getAsFloat())
            : TYPED_CODEC.decode(json));

    private NumberProviders() {
    }

    private static LootNumberProviderType register(String name, LootNumberProviderType type) {
        TYPES.put(ResourceLocation.withDefaultNamespace(name), type);
        return type;
    }
}
