// Stand-in for Minecraft: a height in the world, here an absolute Y.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;

public record VerticalAnchor(int absolute) {
    public static final Codec<VerticalAnchor> CODEC = Codec.INT.fieldOf("absolute").codec().xmap(VerticalAnchor::new, VerticalAnchor::absolute);

    public static VerticalAnchor absolute(int y) {
        return new VerticalAnchor(y);
    }
}
