// Stand-in for Minecraft: the mob spawns of a biome.
package net.minecraft.world.level.biome;

import net.minecraft.world.entity.EntityType;

public final class MobSpawnSettings {
    private MobSpawnSettings() {
    }

    public record SpawnerData(EntityType<?> type, int minCount, int maxCount) {
        public SpawnerData {
            if (minCount > maxCount) {
                throw new IllegalArgumentException("minCount needs to be smaller or equal to maxCount");
            }
        }
    }
}
