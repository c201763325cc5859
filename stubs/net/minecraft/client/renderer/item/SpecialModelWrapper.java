// Stand-in for Minecraft: an item drawn by a special model renderer over a base model.
package net.minecraft.client.renderer.item;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.client.renderer.special.SpecialModelRenderers;
import net.minecraft.resources.ResourceLocation;

public class SpecialModelWrapper {
    public record Unbaked(ResourceLocation base, SpecialModelRenderer.Unbaked specialModel) implements ItemModel.Unbaked {
        public static final MapCodec<Unbaked> MAP_CODEC = new MapCodec<>() {
            @Override
            public void encode(Unbaked value, JsonObject into) {
                into.addProperty("base", value.base().toString());
                into.add("model", SpecialModelRenderers.CODEC.encode(value.specialModel()));
            }

            @Override
            public Unbaked decode(JsonObject from) {
                return new Unbaked(ResourceLocation.parse(from.get("base").getAsString()), SpecialModelRenderers.CODEC.decode(from.get("model")));
            }
        };

        @Override
        public MapCodec<Unbaked> type() {
            return MAP_CODEC;
        }
    }
}
