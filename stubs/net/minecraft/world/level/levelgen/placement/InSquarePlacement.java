// Stand-in for Minecraft: a placement that spreads a feature within its chunk.
package net.minecraft.world.level.levelgen.placement;

public class InSquarePlacement extends PlacementModifier {
    private static final InSquarePlacement INSTANCE = new InSquarePlacement();

    private InSquarePlacement() {
    }

    public static InSquarePlacement spread() {
        return INSTANCE;
    }
}
