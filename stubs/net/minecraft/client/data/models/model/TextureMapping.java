// Stand-in for Minecraft: the textures given to the texture slots of a model.
package net.minecraft.client.data.models.model;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class TextureMapping {
    private final Map<TextureSlot, ResourceLocation> slots = new LinkedHashMap<>();

    public TextureMapping put(TextureSlot slot, ResourceLocation texture) {
        this.slots.put(slot, texture);
        return this;
    }

    /**
     * A missing slot throws here at once; Minecraft first falls back through the slot's parent
     * slots, so there a particle slot can be filled from the all texture.
     */
    public ResourceLocation get(TextureSlot slot) {
        ResourceLocation texture = this.slots.get(slot);
        if (texture == null) {
            throw new IllegalStateException("No texture for slot " + slot.id());
        }
        return texture;
    }

    Map<TextureSlot, ResourceLocation> slots() {
        return this.slots;
    }

    public static TextureMapping cube(ResourceLocation texture) {
        return new TextureMapping().put(TextureSlot.ALL, texture);
    }

    public static TextureMapping cube(Block block) {
        return cube(getBlockTexture(block));
    }

    public static TextureMapping layer0(ResourceLocation texture) {
        return new TextureMapping().put(TextureSlot.LAYER0, texture);
    }

    public static TextureMapping layered(ResourceLocation layer0, ResourceLocation layer1) {
        return layer0(layer0).put(TextureSlot.LAYER1, layer1);
    }

    public static TextureMapping layered(ResourceLocation layer0, ResourceLocation layer1, ResourceLocation layer2) {
        return layered(layer0, layer1).put(TextureSlot.LAYER2, layer2);
    }

    public static TextureMapping craftingTable(Block table, Block bottom) {
        return new TextureMapping()
                .put(TextureSlot.PARTICLE, getBlockTexture(table, "_front"))
                .put(TextureSlot.DOWN, getBlockTexture(bottom))
                .put(TextureSlot.UP, getBlockTexture(table, "_top"))
                .put(TextureSlot.NORTH, getBlockTexture(table, "_front"))
                .put(TextureSlot.SOUTH, getBlockTexture(table, "_front"))
                .put(TextureSlot.EAST, getBlockTexture(table, "_side"))
                .put(TextureSlot.WEST, getBlockTexture(table, "_side"));
    }

    public static ResourceLocation getBlockTexture(Block block) {
        return BuiltInRegistries.BLOCK.getKey(block).withPrefix("block/");
    }

    public static ResourceLocation getBlockTexture(Block block, String suffix) {
        return getBlockTexture(block).withSuffix(suffix);
    }

    public static ResourceLocation getItemTexture(Item item) {
        return BuiltInRegistries.ITEM.getKey(item).withPrefix("item/");
    }

    public static ResourceLocation getItemTexture(Item item, String suffix) {
        return getItemTexture(item).withSuffix(suffix);
    }
}
