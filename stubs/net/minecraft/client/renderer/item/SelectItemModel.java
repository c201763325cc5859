// Stand-in for Minecraft: an item drawn with the model of the case its property's value matches.
package net.minecraft.client.renderer.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import net.minecraft.client.renderer.item.properties.select.SelectItemModelProperties;
import net.minecraft.client.renderer.item.properties.select.SelectItemModelProperty;
import net.minecraft.resources.ResourceLocation;

public class SelectItemModel {
    public record SwitchCase<T>(List<T> values, ItemModel.Unbaked model) {
    }

    public record UnbakedSwitch<P extends SelectItemModelProperty<T>, T>(P property, List<SwitchCase<T>> cases) {
        void encode(JsonObject into) {
            ResourceLocation id = SelectItemModelProperties.ID_MAPPER.inverse().get(this.property.type());
            if (id == null) {
                throw new IllegalStateException("Unregistered item model property " + this.property);
            }
            into.addProperty("property", id.toString());
            this.encodeProperty(this.property.type(), into);
            JsonArray cases = new JsonArray();
            for (SwitchCase<T> switchCase : this.cases) {
                JsonObject caseJson = new JsonObject();
                if (switchCase.values().size() == 1) {
                    caseJson.add("when", this.property.valueCodec().encode(switchCase.values().getFirst()));
                } else {
                    caseJson.add("when", this.property.valueCodec().listOf().encode(switchCase.values()));
                }
                caseJson.add("model", ItemModels.CODEC.encode(switchCase.model()));
                cases.add(caseJson);
            }
            into.add("cases", cases);
        }

        @SuppressWarnings("unchecked")
        private void encodeProperty(SelectItemModelProperty.Type<? extends SelectItemModelProperty<T>, T> type, JsonObject into) {
            ((MapCodec<P>) type.codec()).encode(this.property, into);
        }

        static <P extends SelectItemModelProperty<T>, T> UnbakedSwitch<P, T> decode(SelectItemModelProperty.Type<P, T> type, JsonObject from) {
            List<SwitchCase<T>> cases = new ArrayList<>();
            for (JsonElement element : from.getAsJsonArray("cases")) {
                JsonObject caseJson = element.getAsJsonObject();
                JsonElement when = caseJson.get("when");
                List<T> values = when.isJsonArray() ? type.valueCodec().listOf().decode(when) : List.of(type.valueCodec().decode(when));
                cases.add(new SwitchCase<>(values, ItemModels.CODEC.decode(caseJson.get("model"))));
            }
            return new UnbakedSwitch<>(type.codec().decode(from), cases);
        }
    }

    public record Unbaked(UnbakedSwitch<?, ?> unbakedSwitch, Optional<ItemModel.Unbaked> fallback) implements ItemModel.Unbaked {
        public static final MapCodec<Unbaked> MAP_CODEC = new MapCodec<>() {
            @Override
            public void encode(Unbaked value, JsonObject into) {
                value.unbakedSwitch().encode(into);
                value.fallback().ifPresent(fallback -> into.add("fallback", ItemModels.CODEC.encode(fallback)));
            }

            @Override
            public Unbaked decode(JsonObject from) {
                SelectItemModelProperty.Type<?, ?> type = SelectItemModelProperties.ID_MAPPER.get(ResourceLocation.parse(from.get("property").getAsString()));
                if (type == null) {
                    throw new IllegalArgumentException("Unknown item model property " + from.get("property"));
                }
                return new Unbaked(UnbakedSwitch.decode(type, from),
                        from.has("fallback") ? Optional.of(ItemModels.CODEC.decode(from.get("fallback"))) : Optional.empty());
            }
        };

        @Override
        public MapCodec<Unbaked> type() {
            return MAP_CODEC;
        }
    }
}
