// Stand-in for Minecraft: how the terrain around a structure is shaped.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;

import net.minecraft.util.StringRepresentable;

/**
 * Only two of Minecraft's values are present; bury, beard_box and encapsulate are absent.
 */
public enum TerrainAdjustment implements StringRepresentable {
    NONE("none"),
    BEARD_THIN("beard_thin");

    public static final Codec<TerrainAdjustment> CODEC = StringRepresentable.fromEnum(TerrainAdjustment::values);

    private final String id;

    TerrainAdjustment(String id) {
        this.id = id;
    }

    @Override
    public String getSerializedName() {
        return this.id;
    }
}
