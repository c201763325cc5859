// Stand-in for Minecraft: the steps of world generation that features are placed in.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;

import net.minecraft.util.StringRepresentable;

public final class GenerationStep {
    private GenerationStep() {
    }

    public enum Decoration implements StringRepresentable {
        /**
         * Only these three of Minecraft's steps, and not in its order, so ordinals differ.
         */
        UNDERGROUND_ORES("underground_ores"),
        SURFACE_STRUCTURES("surface_structures"),
        VEGETAL_DECORATION("vegetal_decoration");

        public static final Codec<Decoration> CODEC = StringRepresentable.fromEnum(Decoration::values);

        private final String name;

        Decoration(String name) {
            this.name = name;
        }

        @Override
        public String getSerializedName() {
            return this.name;
        }
    }
}
