// Stand-in for Minecraft: the sounds a block makes, by kind; sounds play nothing here.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType EMPTY = new SoundType();
    public static final SoundType WOOD = new SoundType();
    public static final SoundType GRASS = new SoundType();
    public static final SoundType STONE = new SoundType();
    public static final SoundType METAL = new SoundType();
    public static final SoundType GLASS = new SoundType();
    public static final SoundType SLIME_BLOCK = new SoundType();
    public static final SoundType LANTERN = new SoundType();
    public static final SoundType NETHER_BRICKS = new SoundType();
}
