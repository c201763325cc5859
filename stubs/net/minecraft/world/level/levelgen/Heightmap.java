// Stand-in for Minecraft: the kinds of height maps, the highest block of a column by some rule.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;

import net.minecraft.util.StringRepresentable;

public final class Heightmap {
    private Heightmap() {
    }

    public enum Types implements StringRepresentable {
        /**
         * Lacks Minecraft's WORLD_SURFACE_WG, which comes first there, so this and later ordinals
         * are one lower.
         */
        WORLD_SURFACE("WORLD_SURFACE"),
        OCEAN_FLOOR_WG("OCEAN_FLOOR_WG"),
        OCEAN_FLOOR("OCEAN_FLOOR"),
        MOTION_BLOCKING("MOTION_BLOCKING"),
        MOTION_BLOCKING_NO_LEAVES("MOTION_BLOCKING_NO_LEAVES");

        public static final Codec<Types> CODEC = StringRepresentable.fromEnum(Types::values);

        private final String serializationKey;

        Types(String serializationKey) {
            this.serializationKey = serializationKey;
        }

        @Override
        public String getSerializedName() {
            return this.serializationKey;
        }
    }
}
