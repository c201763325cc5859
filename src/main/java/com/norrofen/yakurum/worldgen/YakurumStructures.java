/*
 * Defines seven jigsaw structures for data generation, each under the yakurum id that
 * YakurumStructureSets looks up. Each one joins structure settings with a start template pool, a
 * jigsaw depth of 2, a start height of 0 and the flag set to true. The settings hold the allowed
 * biomes, the generation step, and in some cases terrain adaptation or monster spawn overrides.
 * Biome tags and template pools are resolved through the bootstrap lookups, so each referenced tag
 * and pool must exist in those lookups or getOrThrow throws. Six of the structures project their
 * start height onto a heightmap.
 */
package com.norrofen.yakurum.worldgen;

import com.norrofen.yakurum.init.YakurumEntities;

import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.heightproviders.ConstantHeight;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSpawnOverride;
import net.minecraft.world.level.levelgen.structure.TerrainAdjustment;
import net.minecraft.world.level.levelgen.structure.structures.JigsawStructure;

public class YakurumStructures {
    public static void bootstrap(BootstrapContext<Structure> context) {

        // The biome tag key is rebuilt from the location of the tag declared in
        // YakurumBiomeTagsProvider, and the pool key from the location of
        // YakurumTemplatePools.DAMP_TEMPLE_START, so both lookups match by id alone. Depth 2 lets
        // the jigsaw generator attach pieces at most two connections from the start piece. The
        // start height of 0 is added to the WORLD_SURFACE heightmap, so the start piece sits on
        // the highest non-air block at its column.
        context.register(ResourceKey.create(Registries.STRUCTURE, ResourceLocation.fromNamespaceAndPath("yakurum", "damp_temple")),
                new JigsawStructure(
                        new Structure.StructureSettings.Builder(context.lookup(Registries.BIOME).getOrThrow(TagKey.create(Registries.BIOME, ResourceLocation.parse(YakurumBiomeTagsProvider.HAS_DAMP_AND_TRITON_TEMPLE.location().toString()))))
                                .generationStep(GenerationStep.Decoration.SURFACE_STRUCTURES)
                                .terrainAdapation(TerrainAdjustment.BEARD_THIN)
                                .build(),
                        context.lookup(Registries.TEMPLATE_POOL).getOrThrow(ResourceKey.create(Registries.TEMPLATE_POOL, ResourceLocation.parse(YakurumTemplatePools.DAMP_TEMPLE_START.location().toString()))),
                        2,
                        ConstantHeight.of(VerticalAnchor.absolute(0)),
                        true,
                        Heightmap.Types.WORLD_SURFACE));



        // The tropical slime temple shares its biome tag with the squid temple, and it is also set
        // on the WORLD_SURFACE heightmap with thin beard terrain adaptation.
        context.register(ResourceKey.create(Registries.STRUCTURE, ResourceLocation.fromNamespaceAndPath("yakurum", "tropical_slime_temple")),
                new JigsawStructure(
                        new Structure.StructureSettings.Builder(context.lookup(Registries.BIOME).getOrThrow(TagKey.create(Registries.BIOME, ResourceLocation.parse(YakurumBiomeTagsProvider.HAS_TROPICAL_SLIME_AND_SQUID_TEMPLE.location().toString()))))
                                .generationStep(GenerationStep.Decoration.SURFACE_STRUCTURES)
                                .terrainAdapation(TerrainAdjustment.BEARD_THIN)
                                .build(),
                        context.lookup(Registries.TEMPLATE_POOL).getOrThrow(ResourceKey.create(Registries.TEMPLATE_POOL, ResourceLocation.parse(YakurumTemplatePools.TROPICAL_SLIME_TEMPLE_START.location().toString()))),
                        2,
                        ConstantHeight.of(VerticalAnchor.absolute(0)),
                        true,
                        Heightmap.Types.WORLD_SURFACE));

        // This uses the same biome tag as the tropical slime temple but projects onto OCEAN_FLOOR,
        // which ignores water. Where water covers the ground, the start piece lands on the sea bed
        // rather than on the water surface.
        context.register(ResourceKey.create(Registries.STRUCTURE, ResourceLocation.fromNamespaceAndPath("yakurum", "squid_temple")),
                new JigsawStructure(
                        new Structure.StructureSettings.Builder(context.lookup(Registries.BIOME).getOrThrow(TagKey.create(Registries.BIOME, ResourceLocation.parse(YakurumBiomeTagsProvider.HAS_TROPICAL_SLIME_AND_SQUID_TEMPLE.location().toString()))))
                                .generationStep(GenerationStep.Decoration.SURFACE_STRUCTURES)
                                .terrainAdapation(TerrainAdjustment.BEARD_THIN)
                                .build(),
                        context.lookup(Registries.TEMPLATE_POOL).getOrThrow(ResourceKey.create(Registries.TEMPLATE_POOL, ResourceLocation.parse(YakurumTemplatePools.SQUID_TEMPLE_START.location().toString()))),
                        2,
                        ConstantHeight.of(VerticalAnchor.absolute(0)),
                        true,
                        Heightmap.Types.OCEAN_FLOOR));


        // This uses the vanilla nether fortress biome tag, sets no terrain adaptation and passes
        // no heightmap, so y 0 is used as the absolute start height. The STRUCTURE box type
        // applies the override across the whole structure bounding box, not only inside its
        // pieces. There the monster spawn list is replaced by infernal guardians in groups of 1 to
        // 2. Being the only entry, weight 10 means they are picked every time.
        context.register(ResourceKey.create(Registries.STRUCTURE, ResourceLocation.fromNamespaceAndPath("yakurum", "nether_guardian_statue")),
                new JigsawStructure(
                        new Structure.StructureSettings.Builder(context.lookup(Registries.BIOME).getOrThrow(BiomeTags.HAS_NETHER_FORTRESS))
                                .generationStep(GenerationStep.Decoration.SURFACE_STRUCTURES)
                                        .spawnOverrides(
                                                Map.of(
                                                        MobCategory.MONSTER,
                                                        new StructureSpawnOverride(
                                                                StructureSpawnOverride.BoundingBoxType.STRUCTURE,
                                                                WeightedList.<MobSpawnSettings.SpawnerData>builder().add(new MobSpawnSettings.SpawnerData(YakurumEntities.INFERNAL_GUARDIAN.get(), 1, 2), 10).build()
                                                                // Here you can add as many mobs as you'd like.
                                                        )
                                                )
                                        )
                                .build(),
                        context.lookup(Registries.TEMPLATE_POOL).getOrThrow(ResourceKey.create(Registries.TEMPLATE_POOL, ResourceLocation.parse(YakurumTemplatePools.NETHER_GUARDIAN_STATUE_START.location().toString()))),
                        2,
                        ConstantHeight.of(VerticalAnchor.absolute(0)),
                        true));



        // The triton temple shares the damp temple's biome tag. It differs by starting on
        // OCEAN_FLOOR, so in water it sits on the bed while the damp temple sits on the top block.
        context.register(ResourceKey.create(Registries.STRUCTURE, ResourceLocation.fromNamespaceAndPath("yakurum", "triton_temple")),
                new JigsawStructure(
                        new Structure.StructureSettings.Builder(context.lookup(Registries.BIOME).getOrThrow(TagKey.create(Registries.BIOME, ResourceLocation.parse(YakurumBiomeTagsProvider.HAS_DAMP_AND_TRITON_TEMPLE.location().toString()))))
                                .generationStep(GenerationStep.Decoration.SURFACE_STRUCTURES)
                                .terrainAdapation(TerrainAdjustment.BEARD_THIN)
                                .build(),
                        context.lookup(Registries.TEMPLATE_POOL).getOrThrow(ResourceKey.create(Registries.TEMPLATE_POOL, ResourceLocation.parse(YakurumTemplatePools.TRITON_TEMPLE_START.location().toString()))),
                        2,
                        ConstantHeight.of(VerticalAnchor.absolute(0)),
                        true,
                        Heightmap.Types.OCEAN_FLOOR));


        // This can start in any biome tagged as ocean, and it projects onto WORLD_SURFACE, which
        // counts water. Over the sea the start piece therefore lands at the water surface, not on
        // the bed. No terrain adaptation is set. Inside the structure bounding box, monster spawns
        // are replaced by pirate skeletons in groups of 5 to 7, the sole entry, so weight 10
        // always selects them.
        context.register(ResourceKey.create(Registries.STRUCTURE, ResourceLocation.fromNamespaceAndPath("yakurum", "pirate_shipwreck")),
                new JigsawStructure(
                        new Structure.StructureSettings.Builder(context.lookup(Registries.BIOME).getOrThrow(BiomeTags.IS_OCEAN))
                                .generationStep(GenerationStep.Decoration.SURFACE_STRUCTURES)
                                .spawnOverrides(
                                        Map.of(
                                                MobCategory.MONSTER,
                                                new StructureSpawnOverride(
                                                        StructureSpawnOverride.BoundingBoxType.STRUCTURE,
                                                        WeightedList.<MobSpawnSettings.SpawnerData>builder().add(new MobSpawnSettings.SpawnerData(YakurumEntities.PIRATE_SKELETON.get(), 5, 7), 10).build()
                                                        // Here you can add as many mobs as you'd like.
                                                )
                                        )
                                )
                                .build(),
                        context.lookup(Registries.TEMPLATE_POOL).getOrThrow(ResourceKey.create(Registries.TEMPLATE_POOL, ResourceLocation.parse(YakurumTemplatePools.PIRATE_SHIPWRECK_START.location().toString()))),
                        2,
                        ConstantHeight.of(VerticalAnchor.absolute(0)),
                        true,
                        Heightmap.Types.WORLD_SURFACE));


        // This uses its own biome tag and a pool constant named KRAKEN_SPAWN_RUIN. Like the squid
        // and triton temples it starts on OCEAN_FLOOR with thin beard terrain adaptation.
        context.register(ResourceKey.create(Registries.STRUCTURE, ResourceLocation.fromNamespaceAndPath("yakurum", "kraken_spawn_ruin")),
                new JigsawStructure(
                        new Structure.StructureSettings.Builder(context.lookup(Registries.BIOME).getOrThrow(TagKey.create(Registries.BIOME, ResourceLocation.parse(YakurumBiomeTagsProvider.HAS_KRAKEN_SPAWN_RUIN.location().toString()))))
                                .generationStep(GenerationStep.Decoration.SURFACE_STRUCTURES)
                                .terrainAdapation(TerrainAdjustment.BEARD_THIN)
                                .build(),
                        context.lookup(Registries.TEMPLATE_POOL).getOrThrow(ResourceKey.create(Registries.TEMPLATE_POOL, ResourceLocation.parse(YakurumTemplatePools.KRAKEN_SPAWN_RUIN.location().toString()))),
                        2,
                        ConstantHeight.of(VerticalAnchor.absolute(0)),
                        true,
                        Heightmap.Types.OCEAN_FLOOR));
    }
}
