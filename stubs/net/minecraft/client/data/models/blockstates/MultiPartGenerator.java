// Stand-in for Minecraft: a blockstate file made of parts, each applied when its condition holds.
package net.minecraft.client.data.models.blockstates;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.world.level.block.Block;

public class MultiPartGenerator implements BlockModelDefinitionGenerator {
    private final Block block;
    private final List<JsonObject> parts = new ArrayList<>();

    private MultiPartGenerator(Block block) {
        this.block = block;
    }

    public static MultiPartGenerator multiPart(Block block) {
        return new MultiPartGenerator(block);
    }

    /**
     * Takes its condition as plain property-to-value strings, all of which must match; Minecraft
     * takes condition objects, which can also join terms with OR.
     */
    public MultiPartGenerator with(Map<String, String> condition, MultiVariant model) {
        JsonObject part = new JsonObject();
        if (!condition.isEmpty()) {
            JsonObject when = new JsonObject();
            condition.forEach(when::addProperty);
            part.add("when", when);
        }
        part.add("apply", model.toJson());
        this.parts.add(part);
        return this;
    }

    @Override
    public Block block() {
        return this.block;
    }

    @Override
    public JsonObject create() {
        JsonArray multipart = new JsonArray();
        this.parts.forEach(multipart::add);
        JsonObject json = new JsonObject();
        json.add("multipart", multipart);
        return json;
    }
}
