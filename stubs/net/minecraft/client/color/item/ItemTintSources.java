// Stand-in for Minecraft: the kinds of item tint sources, by id.
package net.minecraft.client.color.item;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.resources.ResourceLocation;

public class ItemTintSources {
    public static final BiMap<ResourceLocation, MapCodec<? extends ItemTintSource>> ID_MAPPER = HashBiMap.create();
    public static final Codec<ItemTintSource> CODEC = ResourceLocation.CODEC.dispatch("type", source -> ID_MAPPER.inverse().get(source.type()), ID_MAPPER::get);

    static {
        // Only dye here; Minecraft also maps constant, grass, potion and others.
        ID_MAPPER.put(ResourceLocation.withDefaultNamespace("dye"), Dye.MAP_CODEC);
    }
}
