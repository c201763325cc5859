// Stand-in for Minecraft: an item drawn with a plain model file and its tints.
package net.minecraft.client.renderer.item;

import java.util.List;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.client.color.item.ItemTintSources;
import net.minecraft.resources.ResourceLocation;

public class BlockModelWrapper {
    public record Unbaked(ResourceLocation model, List<ItemTintSource> tints) implements ItemModel.Unbaked {
        public static final MapCodec<Unbaked> MAP_CODEC = new MapCodec<>() {
            @Override
            public void encode(Unbaked value, JsonObject into) {
                into.addProperty("model", value.model().toString());
                if (!value.tints().isEmpty()) {
                    into.add("tints", ItemTintSources.CODEC.listOf().encode(value.tints()));
                }
            }

            @Override
            public Unbaked decode(JsonObject from) {
                return new Unbaked(ResourceLocation.parse(from.get("model").getAsString()),
                        from.has("tints") ? ItemTintSources.CODEC.listOf().decode(from.get("tints")) : List.of());
            }
        };

        @Override
        public MapCodec<Unbaked> type() {
            return MAP_CODEC;
        }
    }
}
