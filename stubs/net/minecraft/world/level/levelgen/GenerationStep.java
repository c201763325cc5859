// Stand-in for Minecraft: the steps of world generation that features are placed in.
package net.minecraft.world.level.levelgen;

public final class GenerationStep {
    private GenerationStep() {
    }

    public enum Decoration {
        UNDERGROUND_ORES("underground_ores"),
        SURFACE_STRUCTURES("surface_structures"),
        VEGETAL_DECORATION("vegetal_decoration");

        private final String name;

        Decoration(String name) {
            this.name = name;
        }

        public String getSerializedName() {
            return this.name;
        }
    }
}
