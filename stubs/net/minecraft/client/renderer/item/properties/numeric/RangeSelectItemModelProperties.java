// Stand-in for Minecraft: the kinds of numeric item model properties, by id.
package net.minecraft.client.renderer.item.properties.numeric;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.mojang.serialization.MapCodec;

import net.minecraft.resources.ResourceLocation;

public class RangeSelectItemModelProperties {
    public static final BiMap<ResourceLocation, MapCodec<? extends RangeSelectItemModelProperty>> ID_MAPPER = HashBiMap.create();
}
