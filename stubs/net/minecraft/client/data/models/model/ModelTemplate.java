// Stand-in for Minecraft: a parent model and the texture slots a model made from it must fill.
package net.minecraft.client.data.models.model;

import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class ModelTemplate {
    private final Optional<ResourceLocation> parent;
    private final Optional<String> suffix;
    private final List<TextureSlot> requiredSlots;

    public ModelTemplate(Optional<ResourceLocation> parent, Optional<String> suffix, TextureSlot... requiredSlots) {
        this.parent = parent;
        this.suffix = suffix;
        this.requiredSlots = List.of(requiredSlots);
    }

    public ResourceLocation create(Block block, TextureMapping textures, BiConsumer<ResourceLocation, ModelInstance> output) {
        return this.create(ModelLocationUtils.getModelLocation(block, this.suffix.orElse("")), textures, output);
    }

    public ResourceLocation createWithSuffix(Block block, String suffix, TextureMapping textures, BiConsumer<ResourceLocation, ModelInstance> output) {
        return this.create(ModelLocationUtils.getModelLocation(block, suffix + this.suffix.orElse("")), textures, output);
    }

    public ResourceLocation create(ResourceLocation modelLocation, TextureMapping textures, BiConsumer<ResourceLocation, ModelInstance> output) {
        for (TextureSlot slot : this.requiredSlots) {
            textures.get(slot);
        }
        // The JSON here lists every slot the mapping holds, while Minecraft writes only the
        // template's required slots plus those the mapping forces.
        output.accept(modelLocation, () -> {
            JsonObject json = new JsonObject();
            this.parent.ifPresent(parent -> json.addProperty("parent", parent.toString()));
            if (!textures.slots().isEmpty()) {
                JsonObject texturesJson = new JsonObject();
                textures.slots().forEach((slot, texture) -> texturesJson.addProperty(slot.id(), texture.toString()));
                json.add("textures", texturesJson);
            }
            return json;
        });
        return modelLocation;
    }
}
