// Stand-in for Minecraft: the texture layers drawn for a piece of equipment, by where it is worn.
package net.minecraft.client.resources.model;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceLocation;

public record EquipmentClientInfo(Map<LayerType, List<Layer>> layers) {
    /**
     * Decoding here throws on malformed or incomplete JSON, where a Minecraft codec reports a
     * failed result instead; an unknown layer type also ends in an exception from valueOf.
     */
    public static final Codec<EquipmentClientInfo> CODEC = Codec.of(EquipmentClientInfo::toJson, EquipmentClientInfo::fromJson);

    public static Builder builder() {
        return new Builder();
    }

    private static JsonElement toJson(EquipmentClientInfo info) {
        JsonObject layers = new JsonObject();
        info.layers.forEach((type, list) -> {
            JsonArray array = new JsonArray();
            for (Layer layer : list) {
                JsonObject json = new JsonObject();
                json.addProperty("texture", layer.textureId().toString());
                layer.dyeable().ifPresent(dyeable -> {
                    JsonObject dyeableJson = new JsonObject();
                    dyeable.colorWhenUndyed().ifPresent(color -> dyeableJson.add("color_when_undyed", new JsonPrimitive(color)));
                    json.add("dyeable", dyeableJson);
                });
                if (layer.usePlayerTexture()) {
                    json.addProperty("use_player_texture", true);
                }
                array.add(json);
            }
            layers.add(type.getSerializedName(), array);
        });
        JsonObject json = new JsonObject();
        json.add("layers", layers);
        return json;
    }

    private static EquipmentClientInfo fromJson(JsonElement json) {
        Map<LayerType, List<Layer>> layers = new EnumMap<>(LayerType.class);
        json.getAsJsonObject().getAsJsonObject("layers").entrySet().forEach(entry -> {
            List<Layer> list = new ArrayList<>();
            for (JsonElement element : entry.getValue().getAsJsonArray()) {
                JsonObject layer = element.getAsJsonObject();
                Optional<Dyeable> dyeable = Optional.ofNullable(layer.getAsJsonObject("dyeable")).map(dyeableJson -> new Dyeable(
                        dyeableJson.has("color_when_undyed") ? Optional.of(dyeableJson.get("color_when_undyed").getAsInt()) : Optional.empty()));
                list.add(new Layer(ResourceLocation.parse(layer.get("texture").getAsString()), dyeable,
                        layer.has("use_player_texture") && layer.get("use_player_texture").getAsBoolean()));
            }
            layers.put(LayerType.valueOf(entry.getKey().toUpperCase(Locale.ROOT)), List.copyOf(list));
        });
        return new EquipmentClientInfo(layers);
    }

    /**
     * Only four layer types; Minecraft also has others such as WOLF_BODY and LLAMA_BODY.
     */
    public enum LayerType {
        HUMANOID,
        HUMANOID_LEGGINGS,
        WINGS,
        HORSE_BODY;

        public String getSerializedName() {
            return this.name().toLowerCase(Locale.ROOT);
        }
    }

    public record Layer(ResourceLocation textureId, Optional<Dyeable> dyeable, boolean usePlayerTexture) {
    }

    public record Dyeable(Optional<Integer> colorWhenUndyed) {
    }

    public static class Builder {
        private final Map<LayerType, List<Layer>> layers = new EnumMap<>(LayerType.class);

        public Builder addLayers(LayerType type, Layer... layers) {
            this.layers.computeIfAbsent(type, ignored -> new ArrayList<>()).addAll(List.of(layers));
            return this;
        }

        public EquipmentClientInfo build() {
            Map<LayerType, List<Layer>> copy = new EnumMap<>(LayerType.class);
            this.layers.forEach((type, list) -> copy.put(type, List.copyOf(list)));
            return new EquipmentClientInfo(copy);
        }
    }
}
