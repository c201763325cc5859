// Stand-in for Minecraft: the vanilla parent models that generated models build on.
package net.minecraft.client.data.models.model;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class ModelTemplates {
    public static final ModelTemplate CUBE = block("cube", TextureSlot.PARTICLE, TextureSlot.NORTH, TextureSlot.SOUTH, TextureSlot.EAST,
            TextureSlot.WEST, TextureSlot.UP, TextureSlot.DOWN);
    public static final ModelTemplate CUBE_ALL = block("cube_all", TextureSlot.ALL);
    public static final ModelTemplate CUBE_ORIENTABLE = block("orientable", TextureSlot.TOP, TextureSlot.FRONT, TextureSlot.SIDE);
    public static final ModelTemplate CROSS = block("cross", TextureSlot.CROSS);
    public static final ModelTemplate TINTED_CROSS = block("tinted_cross", TextureSlot.CROSS);
    public static final ModelTemplate FLOWER_POT_CROSS = block("flower_pot_cross", TextureSlot.PLANT);
    public static final ModelTemplate TINTED_FLOWER_POT_CROSS = block("tinted_flower_pot_cross", TextureSlot.PLANT);
    public static final ModelTemplate TORCH = block("template_torch", TextureSlot.TORCH);
    public static final ModelTemplate WALL_TORCH = block("template_torch_wall", TextureSlot.TORCH);
    public static final ModelTemplate LANTERN = block("template_lantern", TextureSlot.LANTERN);
    public static final ModelTemplate HANGING_LANTERN = block("template_hanging_lantern", TextureSlot.LANTERN);
    public static final ModelTemplate WALL_POST = block("template_wall_post", TextureSlot.WALL);
    public static final ModelTemplate WALL_LOW_SIDE = block("template_wall_side", TextureSlot.WALL);
    public static final ModelTemplate WALL_TALL_SIDE = block("template_wall_side_tall", TextureSlot.WALL);
    public static final ModelTemplate WALL_INVENTORY = block("wall_inventory", TextureSlot.WALL);
    public static final ModelTemplate PARTICLE_ONLY = new ModelTemplate(Optional.empty(), Optional.empty(), TextureSlot.PARTICLE);
    public static final ModelTemplate FLAT_ITEM = item("generated", TextureSlot.LAYER0);
    public static final ModelTemplate TWO_LAYERED_ITEM = item("generated", TextureSlot.LAYER0, TextureSlot.LAYER1);
    public static final ModelTemplate THREE_LAYERED_ITEM = item("generated", TextureSlot.LAYER0, TextureSlot.LAYER1, TextureSlot.LAYER2);
    public static final ModelTemplate FLAT_HANDHELD_ITEM = item("handheld", TextureSlot.LAYER0);
    public static final ModelTemplate FLAT_HANDHELD_ROD_ITEM = item("handheld_rod", TextureSlot.LAYER0);
    public static final ModelTemplate MUSIC_DISC = item("template_music_disc", TextureSlot.LAYER0);
    public static final ModelTemplate BOW = item("bow", TextureSlot.LAYER0);
    public static final ModelTemplate CROSSBOW = item("crossbow", TextureSlot.LAYER0);

    private static ModelTemplate block(String parent, TextureSlot... requiredSlots) {
        return new ModelTemplate(Optional.of(ResourceLocation.withDefaultNamespace("block/" + parent)), Optional.empty(), requiredSlots);
    }

    private static ModelTemplate item(String parent, TextureSlot... requiredSlots) {
        return new ModelTemplate(Optional.of(ResourceLocation.withDefaultNamespace("item/" + parent)), Optional.empty(), requiredSlots);
    }
}
