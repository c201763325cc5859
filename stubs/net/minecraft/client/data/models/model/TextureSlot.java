// Stand-in for Minecraft: a named texture variable of a block or item model.
package net.minecraft.client.data.models.model;

/**
 * These slots carry only an id; Minecraft's also name a parent slot that texture lookup falls back
 * to, which this stub lacks.
 */
public record TextureSlot(String id) {
    public static final TextureSlot ALL = new TextureSlot("all");
    public static final TextureSlot PARTICLE = new TextureSlot("particle");
    public static final TextureSlot TOP = new TextureSlot("top");
    public static final TextureSlot BOTTOM = new TextureSlot("bottom");
    public static final TextureSlot SIDE = new TextureSlot("side");
    public static final TextureSlot FRONT = new TextureSlot("front");
    public static final TextureSlot NORTH = new TextureSlot("north");
    public static final TextureSlot SOUTH = new TextureSlot("south");
    public static final TextureSlot EAST = new TextureSlot("east");
    public static final TextureSlot WEST = new TextureSlot("west");
    public static final TextureSlot UP = new TextureSlot("up");
    public static final TextureSlot DOWN = new TextureSlot("down");
    public static final TextureSlot CROSS = new TextureSlot("cross");
    public static final TextureSlot PLANT = new TextureSlot("plant");
    public static final TextureSlot TORCH = new TextureSlot("torch");
    public static final TextureSlot LANTERN = new TextureSlot("lantern");
    public static final TextureSlot WALL = new TextureSlot("wall");
    public static final TextureSlot LAYER0 = new TextureSlot("layer0");
    public static final TextureSlot LAYER1 = new TextureSlot("layer1");
    public static final TextureSlot LAYER2 = new TextureSlot("layer2");
}
