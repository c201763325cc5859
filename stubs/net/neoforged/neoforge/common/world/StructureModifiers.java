// Stand-in for NeoForge: the structure modifiers NeoForge has that the mod uses.
package net.neoforged.neoforge.common.world;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.random.Weighted;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.structure.Structure;

/**
 * Only the add-spawns record is here; NeoForge also has structure modifiers that remove or clear
 * spawns.
 */
public final class StructureModifiers {
    private StructureModifiers() {
    }

    public record AddSpawnsStructureModifier(HolderSet<Structure> structures, WeightedList<MobSpawnSettings.SpawnerData> spawners) implements StructureModifier {
        public static final MapCodec<AddSpawnsStructureModifier> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                RegistryCodecs.homogeneousList(Registries.STRUCTURE).fieldOf("structures").forGetter(AddSpawnsStructureModifier::structures),
                BiomeModifiers.SPAWNERS_CODEC.fieldOf("spawners").forGetter(AddSpawnsStructureModifier::spawners)
        ).apply(instance, AddSpawnsStructureModifier::new));

        public static AddSpawnsStructureModifier singleSpawn(HolderSet<Structure> structures, Weighted<MobSpawnSettings.SpawnerData> spawner) {
            return new AddSpawnsStructureModifier(structures,
                    WeightedList.<MobSpawnSettings.SpawnerData>builder().add(spawner.value(), spawner.weight()).build());
        }

        @Override
        public MapCodec<AddSpawnsStructureModifier> codec() {
            return CODEC;
        }
    }
}
