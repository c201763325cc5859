// Stand-in for Minecraft: a model template together with the textures of one block.
package net.minecraft.client.data.models.model;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class TexturedModel {
    public static final Provider CUBE = createDefault(TextureMapping::cube, ModelTemplates.CUBE_ALL);
    public static final Provider ORIENTABLE_ONLY_TOP = createDefault(block -> new TextureMapping()
            .put(TextureSlot.TOP, TextureMapping.getBlockTexture(block, "_top"))
            .put(TextureSlot.SIDE, TextureMapping.getBlockTexture(block, "_side"))
            .put(TextureSlot.FRONT, TextureMapping.getBlockTexture(block, "_front")), ModelTemplates.CUBE_ORIENTABLE);

    private final TextureMapping mapping;
    private final ModelTemplate template;

    private TexturedModel(TextureMapping mapping, ModelTemplate template) {
        this.mapping = mapping;
        this.template = template;
    }

    public static Provider createDefault(Function<Block, TextureMapping> mapping, ModelTemplate template) {
        return block -> new TexturedModel(mapping.apply(block), template);
    }

    public TexturedModel updateTextures(Consumer<TextureMapping> updater) {
        updater.accept(this.mapping);
        return this;
    }

    public ResourceLocation create(Block block, BiConsumer<ResourceLocation, ModelInstance> output) {
        return this.template.create(block, this.mapping, output);
    }

    public ResourceLocation createWithSuffix(Block block, String suffix, BiConsumer<ResourceLocation, ModelInstance> output) {
        return this.template.createWithSuffix(block, suffix, this.mapping, output);
    }

    @FunctionalInterface
    public interface Provider {
        TexturedModel get(Block block);

        default ResourceLocation create(Block block, BiConsumer<ResourceLocation, ModelInstance> output) {
            return this.get(block).create(block, output);
        }
    }
}
