// Stand-in for Minecraft: the kinds of item model definitions, by id, and their JSON form.
package net.minecraft.client.renderer.item;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.resources.ResourceLocation;

public class ItemModels {
    public static final BiMap<ResourceLocation, MapCodec<? extends ItemModel.Unbaked>> ID_MAPPER = HashBiMap.create();
    public static final Codec<ItemModel.Unbaked> CODEC = ResourceLocation.CODEC.dispatch("type", ItemModels::idOf, ItemModels::codecOf);

    static {
        // Registers four types; Minecraft also has others such as empty, composite and
        // range_dispatch, which this stub's codec rejects as unknown.
        ID_MAPPER.put(ResourceLocation.withDefaultNamespace("model"), BlockModelWrapper.Unbaked.MAP_CODEC);
        ID_MAPPER.put(ResourceLocation.withDefaultNamespace("condition"), ConditionalItemModel.Unbaked.MAP_CODEC);
        ID_MAPPER.put(ResourceLocation.withDefaultNamespace("select"), SelectItemModel.Unbaked.MAP_CODEC);
        ID_MAPPER.put(ResourceLocation.withDefaultNamespace("special"), SpecialModelWrapper.Unbaked.MAP_CODEC);
    }

    private static ResourceLocation idOf(ItemModel.Unbaked model) {
        ResourceLocation id = ID_MAPPER.inverse().get(model.type());
        if (id == null) {
            throw new IllegalStateException("Unregistered item model type " + model);
        }
        return id;
    }

    private static MapCodec<? extends ItemModel.Unbaked> codecOf(ResourceLocation id) {
        MapCodec<? extends ItemModel.Unbaked> codec = ID_MAPPER.get(id);
        if (codec == null) {
            throw new IllegalArgumentException("Unknown item model type " + id);
        }
        return codec;
    }
}
