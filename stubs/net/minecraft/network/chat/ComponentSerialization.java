// Stand-in for Minecraft: a component written as JSON: {"translate": key} for a translated one, {"text": text} for a literal one.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public final class ComponentSerialization {
    public static final Codec<Component> CODEC = Codec.of(component -> {
        JsonObject json = new JsonObject();
        if (component instanceof MutableComponent mutable && mutable.getTranslationKey() != null) {
            json.addProperty("translate", mutable.getTranslationKey());
        } else {
            json.addProperty("text", component.getString());
        }
        return json;
    }, json -> {
        if (json.isJsonPrimitive()) {
            return Component.literal(json.getAsString());
        }
        JsonObject object = json.getAsJsonObject();
        return object.has("translate") ? Component.translatable(object.get("translate").getAsString()) : Component.literal(object.get("text").getAsString());
    });

    private ComponentSerialization() {
    }
}
