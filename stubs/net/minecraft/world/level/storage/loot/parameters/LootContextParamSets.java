// Stand-in for Minecraft: the parameters each kind of loot table is rolled with.
package net.minecraft.world.level.storage.loot.parameters;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.context.ContextKeySet;

public final class LootContextParamSets {
    private static final BiMap<ResourceLocation, ContextKeySet> REGISTRY = HashBiMap.create();
    /**
     * Only chest, entity and block are registered, so ids such as fishing or gift fail to decode
     * here, while Minecraft knows them.
     */
    public static final Codec<ContextKeySet> CODEC = ResourceLocation.CODEC.xmap(id -> {
        ContextKeySet set = REGISTRY.get(id);
        if (set == null) {
            throw new IllegalArgumentException("No loot context param set " + id);
        }
        return set;
    }, set -> REGISTRY.inverse().get(set));

    public static final ContextKeySet CHEST = register("chest", new ContextKeySet.Builder()
            .required(LootContextParams.ORIGIN).optional(LootContextParams.THIS_ENTITY));
    public static final ContextKeySet ENTITY = register("entity", new ContextKeySet.Builder()
            .required(LootContextParams.THIS_ENTITY).required(LootContextParams.ORIGIN).required(LootContextParams.DAMAGE_SOURCE)
            .optional(LootContextParams.ATTACKING_ENTITY).optional(LootContextParams.DIRECT_ATTACKING_ENTITY).optional(LootContextParams.LAST_DAMAGE_PLAYER));
    public static final ContextKeySet BLOCK = register("block", new ContextKeySet.Builder()
            .required(LootContextParams.BLOCK_STATE).required(LootContextParams.ORIGIN).required(LootContextParams.TOOL)
            .optional(LootContextParams.THIS_ENTITY).optional(LootContextParams.EXPLOSION_RADIUS));

    private LootContextParamSets() {
    }

    private static ContextKeySet register(String name, ContextKeySet.Builder builder) {
        ContextKeySet set = builder.build();
        REGISTRY.put(ResourceLocation.withDefaultNamespace(name), set);
        return set;
    }
}
