// Stand-in for Minecraft: the kinds of true/false item model properties, by id.
package net.minecraft.client.renderer.item.properties.conditional;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import net.minecraft.resources.ResourceLocation;

public class ConditionalItemModelProperties {
    public static final BiMap<ResourceLocation, MapCodec<? extends ConditionalItemModelProperty>> ID_MAPPER = HashBiMap.create();
    public static final MapCodec<ConditionalItemModelProperty> MAP_CODEC = new MapCodec<>() {
        @Override
        @SuppressWarnings("unchecked")
        public void encode(ConditionalItemModelProperty value, JsonObject into) {
            ResourceLocation id = ID_MAPPER.inverse().get(value.type());
            if (id == null) {
                throw new IllegalStateException("Unregistered item model property " + value);
            }
            into.addProperty("property", id.toString());
            ((MapCodec<ConditionalItemModelProperty>) value.type()).encode(value, into);
        }

        @Override
        public ConditionalItemModelProperty decode(JsonObject from) {
            MapCodec<? extends ConditionalItemModelProperty> codec = ID_MAPPER.get(ResourceLocation.parse(from.get("property").getAsString()));
            if (codec == null) {
                throw new IllegalArgumentException("Unknown item model property " + from.get("property"));
            }
            return codec.decode(from);
        }
    };

    static {
        // Only using_item is registered; Minecraft registers many more, such as broken and
        // damaged, which decode here rejects with an exception.
        ID_MAPPER.put(ResourceLocation.withDefaultNamespace("using_item"), IsUsingItem.MAP_CODEC);
    }
}
