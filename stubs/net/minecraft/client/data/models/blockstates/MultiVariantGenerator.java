// Stand-in for Minecraft: a blockstate file that gives each block state its variants.
package net.minecraft.client.data.models.blockstates;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.client.renderer.block.model.VariantMutator;
import net.minecraft.world.level.block.Block;

public class MultiVariantGenerator implements BlockModelDefinitionGenerator {
    private final Block block;
    private final Map<String, MultiVariant> models;
    private final List<PropertyDispatch<VariantMutator>> mutators = new ArrayList<>();

    private MultiVariantGenerator(Block block, Map<String, MultiVariant> models) {
        this.block = block;
        this.models = models;
    }

    public static Empty dispatch(Block block) {
        return new Empty(block);
    }

    public static MultiVariantGenerator dispatch(Block block, MultiVariant model) {
        return new MultiVariantGenerator(block, Map.of("", model));
    }

    public MultiVariantGenerator with(PropertyDispatch<VariantMutator> mutator) {
        this.mutators.add(mutator);
        return this;
    }

    @Override
    public Block block() {
        return this.block;
    }

    /**
     * Unlike Minecraft's generator, this stub does not check that the added dispatches name
     * different properties, so overlapping dispatches give keys that repeat a property instead of
     * an error.
     */
    @Override
    public JsonObject create() {
        Map<String, MultiVariant> variants = this.models;
        for (PropertyDispatch<VariantMutator> dispatch : this.mutators) {
            Map<String, MultiVariant> combined = new LinkedHashMap<>();
            variants.forEach((key, model) -> dispatch.entries().forEach((mutatorKey, mutator) ->
                    combined.put(key.isEmpty() ? mutatorKey : key + "," + mutatorKey, model.with(mutator))));
            variants = combined;
        }
        JsonObject variantsJson = new JsonObject();
        variants.forEach((key, model) -> variantsJson.add(key, model.toJson()));
        JsonObject json = new JsonObject();
        json.add("variants", variantsJson);
        return json;
    }

    public static class Empty {
        private final Block block;

        private Empty(Block block) {
            this.block = block;
        }

        public MultiVariantGenerator with(PropertyDispatch<MultiVariant> models) {
            return new MultiVariantGenerator(this.block, new LinkedHashMap<>(models.entries()));
        }
    }
}
