// Stand-in for Minecraft: a placement that puts a feature on the top block of a height map.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.levelgen.Heightmap;

public class HeightmapPlacement extends PlacementModifier {
    public static final MapCodec<HeightmapPlacement> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Heightmap.Types.CODEC.fieldOf("heightmap").forGetter(placement -> placement.heightmap)
    ).apply(instance, HeightmapPlacement::new));

    private final Heightmap.Types heightmap;

    private HeightmapPlacement(Heightmap.Types heightmap) {
        this.heightmap = heightmap;
    }

    public static HeightmapPlacement onHeightmap(Heightmap.Types heightmap) {
        return new HeightmapPlacement(heightmap);
    }

    @Override
    protected MapCodec<HeightmapPlacement> codec() {
        return CODEC;
    }
}
