// Stand-in for Minecraft: how the terrain around a structure is shaped.
package net.minecraft.world.level.levelgen.structure;

public enum TerrainAdjustment {
    NONE("none"),
    BEARD_THIN("beard_thin");

    private final String id;

    TerrainAdjustment(String id) {
        this.id = id;
    }

    public String getSerializedName() {
        return this.id;
    }
}
