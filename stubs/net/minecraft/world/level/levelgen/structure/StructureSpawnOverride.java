// Stand-in for Minecraft: the mobs that spawn in a structure instead of its biome's.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.util.random.WeightedList;

public record StructureSpawnOverride(BoundingBoxType boundingBox, WeightedList<?> spawns) {
    public enum BoundingBoxType {
        PIECE("piece"),
        STRUCTURE("full");

        private final String id;

        BoundingBoxType(String id) {
            this.id = id;
        }

        public String getSerializedName() {
            return this.id;
        }
    }
}
