// Stand-in for Minecraft: the kinds of special item model renderers, by id.
package net.minecraft.client.renderer.special;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.resources.ResourceLocation;

public class SpecialModelRenderers {
    /**
     * Empty here; Minecraft's bootstrap fills it with built-in renderers, so each type needs
     * adding before decoding.
     */
    public static final BiMap<ResourceLocation, MapCodec<? extends SpecialModelRenderer.Unbaked>> ID_MAPPER = HashBiMap.create();
    public static final Codec<SpecialModelRenderer.Unbaked> CODEC = ResourceLocation.CODEC.dispatch("type", SpecialModelRenderers::idOf, id -> {
        MapCodec<? extends SpecialModelRenderer.Unbaked> codec = ID_MAPPER.get(id);
        if (codec == null) {
            throw new IllegalArgumentException("Unknown special model renderer " + id);
        }
        return codec;
    });

    private static ResourceLocation idOf(SpecialModelRenderer.Unbaked renderer) {
        ResourceLocation id = ID_MAPPER.inverse().get(renderer.type());
        if (id == null) {
            throw new IllegalStateException("Unregistered special model renderer " + renderer);
        }
        return id;
    }
}
