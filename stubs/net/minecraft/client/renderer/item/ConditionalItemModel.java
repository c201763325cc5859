// Stand-in for Minecraft: an item drawn with one of two models, chosen by a true/false property.
package net.minecraft.client.renderer.item;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperties;
import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperty;

public class ConditionalItemModel {
    public record Unbaked(ConditionalItemModelProperty property, ItemModel.Unbaked onTrue, ItemModel.Unbaked onFalse) implements ItemModel.Unbaked {
        public static final MapCodec<Unbaked> MAP_CODEC = new MapCodec<>() {
            @Override
            public void encode(Unbaked value, JsonObject into) {
                ConditionalItemModelProperties.MAP_CODEC.encode(value.property(), into);
                into.add("on_true", ItemModels.CODEC.encode(value.onTrue()));
                into.add("on_false", ItemModels.CODEC.encode(value.onFalse()));
            }

            @Override
            public Unbaked decode(JsonObject from) {
                return new Unbaked(ConditionalItemModelProperties.MAP_CODEC.decode(from),
                        ItemModels.CODEC.decode(from.get("on_true")), ItemModels.CODEC.decode(from.get("on_false")));
            }
        };

        @Override
        public MapCodec<Unbaked> type() {
            return MAP_CODEC;
        }
    }
}
