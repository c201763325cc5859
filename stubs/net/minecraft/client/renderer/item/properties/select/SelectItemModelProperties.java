// Stand-in for Minecraft: the kinds of select item model properties, by id.
package net.minecraft.client.renderer.item.properties.select;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import net.minecraft.resources.ResourceLocation;

public class SelectItemModelProperties {
    public static final BiMap<ResourceLocation, SelectItemModelProperty.Type<?, ?>> ID_MAPPER = HashBiMap.create();

    static {
        ID_MAPPER.put(ResourceLocation.withDefaultNamespace("display_context"), DisplayContext.TYPE);
        ID_MAPPER.put(ResourceLocation.withDefaultNamespace("trim_material"), TrimMaterialProperty.TYPE);
    }
}
