// Stand-in for Minecraft: the models one block state picks from.
package net.minecraft.client.data.models;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import net.minecraft.client.renderer.block.model.Variant;
import net.minecraft.client.renderer.block.model.VariantMutator;

/**
 * Holds a plain list where Minecraft holds a weighted list, so variants here carry no weights.
 */
public record MultiVariant(List<Variant> variants) {
    public MultiVariant with(VariantMutator mutator) {
        return new MultiVariant(this.variants.stream().map(mutator::apply).toList());
    }

    public JsonElement toJson() {
        if (this.variants.size() == 1) {
            return this.variants.getFirst().toJson();
        }
        JsonArray array = new JsonArray();
        this.variants.forEach(variant -> array.add(variant.toJson()));
        return array;
    }
}
