// Stand-in for NeoForge: the biome modifiers NeoForge has: add features, add spawns, remove spawns.
package net.neoforged.neoforge.common.world;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.util.random.Weighted;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * Only three of NeoForge's biome modifier records are here; NeoForge also has ones that remove
 * features, add or remove carvers, and add or remove spawn costs.
 */
public final class BiomeModifiers {
    /** Spawners written as one object when there is one, and as a list otherwise. */
    static final Codec<WeightedList<MobSpawnSettings.SpawnerData>> SPAWNERS_CODEC = ExtraCodecs.compactListCodec(Weighted.codec(MobSpawnSettings.SpawnerData.CODEC))
            .xmap(WeightedList::of, WeightedList::unwrap);

    private BiomeModifiers() {
    }

    public record AddFeaturesBiomeModifier(HolderSet<Biome> biomes, HolderSet<PlacedFeature> features, GenerationStep.Decoration step) implements BiomeModifier {
        public static final MapCodec<AddFeaturesBiomeModifier> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                RegistryCodecs.homogeneousList(Registries.BIOME).fieldOf("biomes").forGetter(AddFeaturesBiomeModifier::biomes),
                RegistryCodecs.homogeneousList(Registries.PLACED_FEATURE).fieldOf("features").forGetter(AddFeaturesBiomeModifier::features),
                GenerationStep.Decoration.CODEC.fieldOf("step").forGetter(AddFeaturesBiomeModifier::step)
        ).apply(instance, AddFeaturesBiomeModifier::new));

        @Override
        public MapCodec<AddFeaturesBiomeModifier> codec() {
            return CODEC;
        }
    }

    public record AddSpawnsBiomeModifier(HolderSet<Biome> biomes, WeightedList<MobSpawnSettings.SpawnerData> spawners) implements BiomeModifier {
        public static final MapCodec<AddSpawnsBiomeModifier> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                RegistryCodecs.homogeneousList(Registries.BIOME).fieldOf("biomes").forGetter(AddSpawnsBiomeModifier::biomes),
                SPAWNERS_CODEC.fieldOf("spawners").forGetter(AddSpawnsBiomeModifier::spawners)
        ).apply(instance, AddSpawnsBiomeModifier::new));

        @Override
        public MapCodec<AddSpawnsBiomeModifier> codec() {
            return CODEC;
        }
    }

    public record RemoveSpawnsBiomeModifier(HolderSet<Biome> biomes, HolderSet<EntityType<?>> entityTypes) implements BiomeModifier {
        public static final MapCodec<RemoveSpawnsBiomeModifier> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                RegistryCodecs.homogeneousList(Registries.BIOME).fieldOf("biomes").forGetter(RemoveSpawnsBiomeModifier::biomes),
                RegistryCodecs.homogeneousList(Registries.ENTITY_TYPE).fieldOf("entity_types").forGetter(RemoveSpawnsBiomeModifier::entityTypes)
        ).apply(instance, RemoveSpawnsBiomeModifier::new));

        @Override
        public MapCodec<RemoveSpawnsBiomeModifier> codec() {
            return CODEC;
        }
    }
}
