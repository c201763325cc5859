// Stand-in for Minecraft: the kinds of effect an enchantment can carry, each with its id and the codec of its effects.
package net.minecraft.world.item.enchantment;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.effects.EnchantmentAttributeEffect;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;

public final class EnchantmentEffectComponents {
    private static final BiMap<ResourceLocation, DataComponentType<?>> BY_ID = HashBiMap.create();

    public static final DataComponentType<List<TargetedConditionalEffect<EnchantmentEntityEffect>>> POST_ATTACK = register("post_attack",
            TargetedConditionalEffect.codec(EnchantmentEntityEffect.CODEC).listOf());
    public static final DataComponentType<List<ConditionalEffect<EnchantmentEntityEffect>>> TICK = register("tick",
            ConditionalEffect.codec(EnchantmentEntityEffect.CODEC).listOf());
    public static final DataComponentType<List<EnchantmentAttributeEffect>> ATTRIBUTES = register("attributes",
            EnchantmentAttributeEffect.CODEC.codec().listOf());

    /** An enchantment's effects: an object with a field for each kind, keyed by the kind's id. */
    @SuppressWarnings("unchecked")
    public static final Codec<Map<DataComponentType<?>, List<?>>> CODEC = Codec.of(effects -> {
        JsonObject json = new JsonObject();
        effects.forEach((type, list) -> json.add(BY_ID.inverse().get(type).toString(), ((Codec<Object>) type.codec()).encode(list)));
        return json;
    }, json -> {
        Map<DataComponentType<?>, List<?>> effects = new LinkedHashMap<>();
        json.getAsJsonObject().entrySet().forEach(entry -> {
            // Only post_attack, tick and attributes are known here; Minecraft's registry holds
            // many more kinds, so other effect ids fail to decode.
            DataComponentType<?> type = BY_ID.get(ResourceLocation.parse(entry.getKey()));
            if (type == null) {
                throw new IllegalArgumentException("Unknown enchantment effect component " + entry.getKey());
            }
            effects.put(type, (List<?>) type.codec().decode(entry.getValue()));
        });
        return effects;
    });

    private EnchantmentEffectComponents() {
    }

    private static <T> DataComponentType<T> register(String name, Codec<T> codec) {
        DataComponentType<T> type = DataComponentType.<T>builder().persistent(codec).build();
        BY_ID.put(ResourceLocation.withDefaultNamespace(name), type);
        return type;
    }
}
