// Stand-in for Minecraft: how structure starts spread within their grid cell.
package net.minecraft.world.level.levelgen.structure.placement;

public enum RandomSpreadType {
    LINEAR("linear");

    private final String id;

    RandomSpreadType(String id) {
        this.id = id;
    }

    public String getSerializedName() {
        return this.id;
    }
}
