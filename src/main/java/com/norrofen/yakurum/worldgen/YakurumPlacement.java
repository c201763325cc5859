/*
 * Builds placement modifier lists for ore, patch and flower features. Each list is applied in
 * order: an optional rarity roll, a count of attempts, a random spread within the chunk, a height
 * pick, and a biome check at the final position.
 */
package com.norrofen.yakurum.worldgen;

import java.util.List;

import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;

public class YakurumPlacement {
    private static List<PlacementModifier> orePlacement(PlacementModifier countPlacement, PlacementModifier heightRange) {
        return List.of(countPlacement, InSquarePlacement.spread(), heightRange, BiomeFilter.biome());
    }

    public static List<PlacementModifier> commonOrePlacement(int count, PlacementModifier heightRange) {
        return orePlacement(CountPlacement.of(count), heightRange);
    }

    /**
     * Rarity comes before count, so a chunk either gets all count attempts, on average once in
     * every rarity chunks, or none.
     */
    public static List<PlacementModifier> patchPlacement(int count, int rarity) {
        return List.of(RarityFilter.onAverageOnceEvery(rarity), CountPlacement.of(count), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP, BiomeFilter.biome());
    }

    public static List<PlacementModifier> underwaterPatchPlacement(int count, int rarity) {
        // Same as patchPlacement, but it places on the top solid block heightmap, which lies under
        // any water instead of on its surface.
        return List.of(RarityFilter.onAverageOnceEvery(rarity), CountPlacement.of(count), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP_TOP_SOLID, BiomeFilter.biome());
    }

    public static List<PlacementModifier> flowerPatchPlacement(int rarity) {
        return List.of(RarityFilter.onAverageOnceEvery(rarity), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP, BiomeFilter.biome());
    }
}
