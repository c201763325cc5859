// Stand-in for Minecraft: a placement that spreads a feature within its chunk.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.MapCodec;

public class InSquarePlacement extends PlacementModifier {
    private static final InSquarePlacement INSTANCE = new InSquarePlacement();
    public static final MapCodec<InSquarePlacement> CODEC = MapCodec.unit(INSTANCE);

    private InSquarePlacement() {
    }

    public static InSquarePlacement spread() {
        return INSTANCE;
    }

    @Override
    protected MapCodec<InSquarePlacement> codec() {
        return CODEC;
    }
}
