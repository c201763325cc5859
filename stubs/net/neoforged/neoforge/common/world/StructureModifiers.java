// Stand-in for NeoForge: the structure modifiers NeoForge has that the mod uses.
package net.neoforged.neoforge.common.world;

import net.minecraft.core.HolderSet;
import net.minecraft.util.random.Weighted;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.structure.Structure;

public final class StructureModifiers {
    private StructureModifiers() {
    }

    public record AddSpawnsStructureModifier(HolderSet<Structure> structures, WeightedList<MobSpawnSettings.SpawnerData> spawners) implements StructureModifier {
        public static AddSpawnsStructureModifier singleSpawn(HolderSet<Structure> structures, Weighted<MobSpawnSettings.SpawnerData> spawner) {
            return new AddSpawnsStructureModifier(structures,
                    WeightedList.<MobSpawnSettings.SpawnerData>builder().add(spawner.value(), spawner.weight()).build());
        }
    }
}
