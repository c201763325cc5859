// Stand-in for Minecraft: the kinds of loot pool entries the stand-in has, and the codec that writes any of them.
package net.minecraft.world.level.storage.loot.entries;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.resources.ResourceLocation;

public final class LootPoolEntries {
    private static final BiMap<ResourceLocation, LootPoolEntryType> TYPES = HashBiMap.create();
    /**
     * Only item and alternatives entries are registered, while Minecraft also has empty, tag,
     * loot_table, dynamic, sequence and group entries.
     */
    public static final LootPoolEntryType ITEM = register("item", LootItem.CODEC);
    public static final LootPoolEntryType ALTERNATIVES = register("alternatives", AlternativesEntry.CODEC);

    public static final Codec<LootPoolEntryContainer> CODEC = ResourceLocation.CODEC
            .xmap(TYPES::get, (LootPoolEntryType type) -> TYPES.inverse().get(type))
            .dispatch("type", LootPoolEntryContainer::getType, LootPoolEntryType::codec);

    private LootPoolEntries() {
    }

    private static LootPoolEntryType register(String name, MapCodec<? extends LootPoolEntryContainer> codec) {
        LootPoolEntryType type = new LootPoolEntryType(codec);
        TYPES.put(ResourceLocation.withDefaultNamespace(name), type);
        return type;
    }
}
