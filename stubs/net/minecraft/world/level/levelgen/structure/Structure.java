// Stand-in for Minecraft: a structure, an entry of the data-driven structure registry, written with its registered type; the stand-in builds none.
package net.minecraft.world.level.levelgen.structure;

import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFileCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.structure.structures.JigsawStructure;

public abstract class Structure {
    public static final Codec<Structure> DIRECT_CODEC = ResourceLocation.CODEC
            .<MapCodec<? extends Structure>>xmap(id -> types().get(id), codec -> types().inverse().get(codec))
            .dispatch("type", Structure::codec, Function.identity());
    public static final Codec<Holder<Structure>> CODEC = RegistryFileCodec.create(Registries.STRUCTURE, DIRECT_CODEC);

    protected final StructureSettings settings;

    protected Structure(StructureSettings settings) {
        this.settings = settings;
    }

    public static <S extends Structure> RecordCodecBuilder<S, StructureSettings> settingsCodec(RecordCodecBuilder.Instance<S> instance) {
        return StructureSettings.CODEC.forGetter(structure -> structure.settings);
    }

    protected abstract MapCodec<? extends Structure> codec();

    /**
     * Only jigsaw resolves here, whereas Minecraft registers many more structure types, such as
     * mineshaft and buried_treasure.
     */
    private static BiMap<ResourceLocation, MapCodec<? extends Structure>> types() {
        return ImmutableBiMap.of(ResourceLocation.withDefaultNamespace("jigsaw"), JigsawStructure.CODEC);
    }

    public record StructureSettings(HolderSet<Biome> biomes, Map<MobCategory, StructureSpawnOverride> spawnOverrides,
                                    GenerationStep.Decoration step, TerrainAdjustment terrainAdaptation) {
        private static final Codec<Map<MobCategory, StructureSpawnOverride>> SPAWN_OVERRIDES_CODEC = Codec.of(overrides -> {
            JsonObject json = new JsonObject();
            overrides.forEach((category, override) -> json.add(category.name().toLowerCase(Locale.ROOT), StructureSpawnOverride.CODEC.encode(override)));
            return json;
        }, json -> {
            Map<MobCategory, StructureSpawnOverride> overrides = new EnumMap<>(MobCategory.class);
            json.getAsJsonObject().entrySet().forEach(entry -> overrides.put(MobCategory.valueOf(entry.getKey().toUpperCase(Locale.ROOT)),
                    StructureSpawnOverride.CODEC.decode(entry.getValue())));
            return overrides;
        });
        public static final MapCodec<StructureSettings> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                RegistryCodecs.homogeneousList(Registries.BIOME).fieldOf("biomes").forGetter(StructureSettings::biomes),
                SPAWN_OVERRIDES_CODEC.fieldOf("spawn_overrides").forGetter(StructureSettings::spawnOverrides),
                GenerationStep.Decoration.CODEC.fieldOf("step").forGetter(StructureSettings::step)
        ).and(TerrainAdjustment.CODEC.optionalFieldOf("terrain_adaptation", TerrainAdjustment.NONE).forGetter(StructureSettings::terrainAdaptation))
                .apply(instance, StructureSettings::new));

        public static class Builder {
            private final HolderSet<Biome> biomes;
            private Map<MobCategory, StructureSpawnOverride> spawnOverrides = Map.of();
            private GenerationStep.Decoration step = GenerationStep.Decoration.SURFACE_STRUCTURES;
            private TerrainAdjustment terrainAdaptation = TerrainAdjustment.NONE;

            public Builder(HolderSet<Biome> biomes) {
                this.biomes = biomes;
            }

            public Builder spawnOverrides(Map<MobCategory, StructureSpawnOverride> spawnOverrides) {
                this.spawnOverrides = spawnOverrides;
                return this;
            }

            public Builder generationStep(GenerationStep.Decoration step) {
                this.step = step;
                return this;
            }

            public Builder terrainAdapation(TerrainAdjustment terrainAdaptation) {
                this.terrainAdaptation = terrainAdaptation;
                return this;
            }

            public StructureSettings build() {
                return new StructureSettings(this.biomes, this.spawnOverrides, this.step, this.terrainAdaptation);
            }
        }
    }
}
