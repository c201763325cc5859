// Stand-in for Minecraft: tints an item with its dye color, or a default color when undyed.
package net.minecraft.client.color.item;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

public record Dye(int defaultColor) implements ItemTintSource {
    public static final MapCodec<Dye> MAP_CODEC = new MapCodec<>() {
        @Override
        public void encode(Dye value, JsonObject into) {
            into.addProperty("default", value.defaultColor());
        }

        @Override
        public Dye decode(JsonObject from) {
            return new Dye(from.get("default").getAsInt());
        }
    };

    @Override
    public MapCodec<Dye> type() {
        return MAP_CODEC;
    }
}
