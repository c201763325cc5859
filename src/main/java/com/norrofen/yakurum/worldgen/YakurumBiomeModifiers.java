/*
 * Builds, at data-generation time, the biome modifiers that add modded and vanilla mob spawns,
 * strip three vanilla hostile mobs from snowy biomes, and place ore and flora features. Each
 * modifier gets its key from createKey in the yakurum namespace. bootstrap then registers one
 * modifier under each key through the context, resolving biomes, tags, entity types and placed
 * features by lookup. Spawn modifiers pair a biome set with a one-entry weighted spawn list, and
 * feature modifiers pair a biome set with a placed feature and a generation step.
 */
package com.norrofen.yakurum.worldgen;

import com.norrofen.yakurum.init.YakurumEntities;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Defines NeoForge biome modifiers for Yakurum.
 * <p>
 * Handles natural spawning of modded entities, removal of vanilla spawns,
 * ore generation and flora generation
 * </p>
 * <p>
 * Registry keys are created via:
 * {@link ResourceKey#create(ResourceKey, ResourceLocation)} using the
 * {@link NeoForgeRegistries.Keys#BIOME_MODIFIERS} registry.
 * </p>
 */
public class YakurumBiomeModifiers {

    /**
     * Keys for the spawn-adding modifiers. Each name becomes the registry path, so renaming one
     * changes the modifier's id.
     */
    protected static final ResourceKey<BiomeModifier> ADD_ICY_CREEPER =
            createKey("add_icy_creeper");

    protected static final ResourceKey<BiomeModifier> ADD_FROZEN_ZOMBIE =
            createKey("add_frozen_zombie");

    protected static final ResourceKey<BiomeModifier> ADD_STRAY =
            createKey("add_stray");

    protected static final ResourceKey<BiomeModifier> ADD_SUNKEN_SKELETON =
            createKey("add_sunken_skeleton");

    protected static final ResourceKey<BiomeModifier> ADD_DROWNED_VILLAGER =
            createKey("add_drowned_villager");

    protected static final ResourceKey<BiomeModifier> ADD_CREEPER_GUARDIAN =
            createKey("add_creeper_guardian");

    protected static final ResourceKey<BiomeModifier> ADD_ZOMBIE_GUARDIAN =
            createKey("add_zombie_guardian");

    protected static final ResourceKey<BiomeModifier> ADD_ENDER_GUARDIAN =
            createKey("add_ender_guardian");

    protected static final ResourceKey<BiomeModifier> ADD_SKELETON_GUARDIAN =
            createKey("add_skeleton_guardian");

    protected static final ResourceKey<BiomeModifier> ADD_FROZEN_GUARDIAN =
            createKey("add_frozen_guardian");

    protected static final ResourceKey<BiomeModifier> ADD_ANCHOVY =
            createKey("add_anchovy");

    protected static final ResourceKey<BiomeModifier> ADD_PAICHE =
            createKey("add_paiche");

    protected static final ResourceKey<BiomeModifier> ADD_YELLOW_COD =
            createKey("add_yellow_cod");

    /**
     * Keys for the three removal modifiers, all of which bootstrap applies to the snowy biome tag.
     */
    protected static final ResourceKey<BiomeModifier> REMOVE_CREEPER =
            createKey("remove_creeper");

    protected static final ResourceKey<BiomeModifier> REMOVE_ZOMBIE =
            createKey("remove_zombie");

    protected static final ResourceKey<BiomeModifier> REMOVE_SKELETON =
            createKey("remove_skeleton");

    /**
     * The feature keys are public, unlike the protected spawn keys, so code outside this package
     * can refer to them.
     */
    public static final ResourceKey<BiomeModifier> ADD_CRYSTAL_ORE =
            createKey("add_crystal_ore");

    public static final ResourceKey<BiomeModifier> ADD_BITOMINOUS_COAL_ORE =
            createKey("add_bitominous_coal_ore");

    public static final ResourceKey<BiomeModifier> ADD_AQUAMARINE_ORE =
            createKey("add_aquamarine_ore");

    public static final ResourceKey<BiomeModifier> ADD_CORAL_PLANT =
            createKey("add_coral_plant");

    public static final ResourceKey<BiomeModifier> ADD_SEA_SHELL =
            createKey("add_sea_shell");

    public static final ResourceKey<BiomeModifier> ADD_CLAM =
            createKey("add_clam");

    public static final ResourceKey<BiomeModifier> ADD_UNDERWATER_SEA_SHELL =
            createKey("add_underwater_sea_shell");

    public static final ResourceKey<BiomeModifier> ADD_UNDERWATER_CLAM =
            createKey("add_underwater_clam");

    public static final ResourceKey<BiomeModifier> ADD_INVERSIBLOOM =
            createKey("add_inversibloom");

    public static final ResourceKey<BiomeModifier> ADD_LIMEBELL =
            createKey("add_limebell");

    public static final ResourceKey<BiomeModifier> ADD_FROSTY_ROSE =
            createKey("add_frosty_rose");

    public static final ResourceKey<BiomeModifier> ADD_ATROSANGUINEAN_COSMOS =
            createKey("add_atrosanguinean_cosmos");

    /**
     * Creates a {@link ResourceKey} for a biome modifier
     *
     * @param name registry path
     *
     * @return biome modifier key
     */
    private static ResourceKey<BiomeModifier> createKey (String name) {

        // Every key sits in the NeoForge biome-modifier registry under the fixed yakurum
        // namespace; for example "add_clam" yields yakurum:add_clam. A name that is not a valid
        // resource path makes fromNamespaceAndPath throw while the static fields initialize.
        return ResourceKey.create(NeoForgeRegistries.Keys.BIOME_MODIFIERS,
                ResourceLocation.fromNamespaceAndPath("yakurum", name));

    }

    /**
     * Datagen bootstrap entry point
     *
     * <p>
     * Registers all biome modifiers for Yakurum
     * </p>
     *
     * @param context bootstrap context
     */
    public static void bootstrap (BootstrapContext<BiomeModifier> context) {

        // Lookups come from the bootstrap context, so holders point into the registries being
        // generated. getOrThrow throws instead of returning an empty result when an entry is
        // absent.
        final HolderGetter<Biome> biomeHolderGetter =
                context.lookup(Registries.BIOME);

        // A named tag set is written as a reference to the tag, so the tag decides which biomes it
        // covers when the modifier loads; nothing is fixed here.
        final HolderSet.Named<Biome> snowyTag =
                biomeHolderGetter.getOrThrow(Tags.Biomes.IS_SNOWY);

        final HolderSet.Named<Biome> aquaticTag =
                biomeHolderGetter.getOrThrow(Tags.Biomes.IS_AQUATIC);

        final HolderSet.Named<Biome> jungleTag =
                biomeHolderGetter.getOrThrow(Tags.Biomes.IS_JUNGLE);

        final HolderSet.Named<Biome> aquaticIcyTag =
                biomeHolderGetter.getOrThrow(Tags.Biomes.IS_AQUATIC_ICY);

        final HolderGetter<EntityType<?>> entityTypes =
                context.lookup(Registries.ENTITY_TYPE);

        // Single biomes are fetched as holders and later grouped with HolderSet.direct, which
        // lists exactly those biomes.
        final Holder<Biome> lukewarmOcean =
                biomeHolderGetter.getOrThrow(Biomes.LUKEWARM_OCEAN);

        final Holder<Biome> warmOcean =
                biomeHolderGetter.getOrThrow(Biomes.WARM_OCEAN);

        final Holder<Biome> ocean =
                biomeHolderGetter.getOrThrow(Biomes.OCEAN);

        final Holder<Biome> deepLukewarmOcean =
                biomeHolderGetter.getOrThrow(Biomes.DEEP_LUKEWARM_OCEAN);

        final Holder<Biome> deepOcean =
                biomeHolderGetter.getOrThrow(Biomes.DEEP_OCEAN);

        final Holder<Biome> deepOceanCold =
                biomeHolderGetter.getOrThrow(Biomes.DEEP_COLD_OCEAN);

        final Holder<Biome> river =
                biomeHolderGetter.getOrThrow(Biomes.RIVER);

        // Regular guardians spawn only in rivers, through this one-biome set that four modifiers
        // share.
        final HolderSet<Biome> regularGuardianBiome =
                HolderSet.direct(river);

        // Anchovy and yellow cod use disjoint ocean sets: anchovy gets ocean, deep ocean and deep
        // lukewarm ocean, and yellow cod gets lukewarm, warm and deep cold ocean.
        final HolderSet<Biome> anchovyBiomes =
                HolderSet.direct(deepLukewarmOcean, deepOcean, ocean);

        final HolderSet<Biome> yellowCodBiomes =
                HolderSet.direct(lukewarmOcean, warmOcean, deepOceanCold);

        // Vanilla entity holders are looked up through the context by the key of their built-in
        // holder, so the removal sets reference entries of the registry being generated against.
        final Holder<EntityType<?>> creeper =
                entityTypes.getOrThrow(EntityType.CREEPER.builtInRegistryHolder().key());

        final Holder<EntityType<?>> zombie =
                entityTypes.getOrThrow(EntityType.ZOMBIE.builtInRegistryHolder().key());

        final Holder<EntityType<?>> skeleton =
                entityTypes.getOrThrow(EntityType.SKELETON.builtInRegistryHolder().key());

        /*
        SNOWY SPAWNS
         */

        context.register(ADD_ICY_CREEPER,
                new BiomeModifiers.AddSpawnsBiomeModifier(
                snowyTag,
                WeightedList.<MobSpawnSettings.SpawnerData>builder()
                .add(new MobSpawnSettings.SpawnerData(
                YakurumEntities.ICY_CREEPER.get(), 2, 4), 100)
                .build()));

        // SpawnerData takes the entity type and the minimum and maximum group size, and the list
        // entry carries a weight; here frozen zombies come in groups of 3 to 4 with weight 100.
        // The weight is counted against the other entries of the same category in a biome's spawn
        // list, so against one other entry of 100 each is picked about half the time.
        context.register(ADD_FROZEN_ZOMBIE,
                            new BiomeModifiers.AddSpawnsBiomeModifier(
                                snowyTag,
                                WeightedList.<MobSpawnSettings.SpawnerData>builder()
                                            .add(new MobSpawnSettings.SpawnerData(
                                                    YakurumEntities.FROZEN_ZOMBIE.get(), 3, 4), 100)
                                            .build()));

        // Adds the vanilla stray to the snowy biomes in groups of exactly 3, since the minimum and
        // maximum are equal.
        context.register(ADD_STRAY,
                            new BiomeModifiers.AddSpawnsBiomeModifier(
                                snowyTag,
                                WeightedList.<MobSpawnSettings.SpawnerData>builder()
                                            .add(new MobSpawnSettings.SpawnerData(
                                                    EntityType.STRAY, 3, 3), 100)
                                            .build()));

        /*
        AQUATIC SPAWNS
         */

        context.register(ADD_DROWNED_VILLAGER,
                            new BiomeModifiers.AddSpawnsBiomeModifier(
                                aquaticTag,
                                WeightedList.<MobSpawnSettings.SpawnerData>builder()
                                            .add(new MobSpawnSettings.SpawnerData(
                                                    YakurumEntities.DROWNED_VILLAGER.get(), 1, 2), 75)
                                            .build()));

        // Uses the same numbers as the drowned villager: weight 75 and groups of 1 to 2, in every
        // biome of the aquatic tag.
        context.register(ADD_SUNKEN_SKELETON,
                            new BiomeModifiers.AddSpawnsBiomeModifier(
                                aquaticTag,
                                WeightedList.<MobSpawnSettings.SpawnerData>builder()
                                            .add(new MobSpawnSettings.SpawnerData(
                                                    YakurumEntities.SUNKEN_SKELETON.get(), 1, 2), 75)
                                            .build()));

        // The fish weights (5 and 8) are small beside the 100 of the snowy spawns, but each counts
        // only against the other entries in its own biome's list.
        context.register(ADD_ANCHOVY,
                new BiomeModifiers.AddSpawnsBiomeModifier(
                anchovyBiomes,
                WeightedList.<MobSpawnSettings.SpawnerData>builder()
                .add(new MobSpawnSettings.SpawnerData(
                        YakurumEntities.ANCHOVY.get(), 2, 4), 5)
                .build()));

        // Yellow cod spawns in groups of 2 to 3 with weight 8 in the lukewarm, warm and deep cold
        // oceans.
        context.register(ADD_YELLOW_COD,
                new BiomeModifiers.AddSpawnsBiomeModifier(
                yellowCodBiomes,
                WeightedList.<MobSpawnSettings.SpawnerData>builder()
                .add(new MobSpawnSettings.SpawnerData(
                        YakurumEntities.YELLOW_COD.get(), 2, 3), 8)
                .build()));

        // Paiche targets the jungle tag instead of an ocean set, and always spawns alone because
        // both group sizes are 1.
        context.register(ADD_PAICHE,
                new BiomeModifiers.AddSpawnsBiomeModifier(
                jungleTag,
                WeightedList.<MobSpawnSettings.SpawnerData>builder()
                .add(new MobSpawnSettings.SpawnerData(
                        YakurumEntities.PAICHE.get(), 1, 1), 5)
                .build()));

        /*
        GUARDIANS
         */

        context.register(ADD_CREEPER_GUARDIAN,
                new BiomeModifiers.AddSpawnsBiomeModifier(
                regularGuardianBiome,
                WeightedList.<MobSpawnSettings.SpawnerData>builder()
                .add(new MobSpawnSettings.SpawnerData(
                        YakurumEntities.CREEPER_GUARDIAN.get(), 1, 2), 8)
                .build()));

        // In the river set, the zombie and skeleton guardians have weight 10, the creeper guardian
        // 8 and the ender guardian 3. If these four were the only river entries in one category,
        // the total weight of 31 would give the ender guardian 3/31, about 10 percent.
        context.register(ADD_ZOMBIE_GUARDIAN,
                new BiomeModifiers.AddSpawnsBiomeModifier(
                regularGuardianBiome,
                WeightedList.<MobSpawnSettings.SpawnerData>builder()
                .add(new MobSpawnSettings.SpawnerData(
                        YakurumEntities.ZOMBIE_GUARDIAN.get(), 1, 2), 10)
                .build()));

        context.register(ADD_SKELETON_GUARDIAN,
                new BiomeModifiers.AddSpawnsBiomeModifier(
                regularGuardianBiome,
                WeightedList.<MobSpawnSettings.SpawnerData>builder()
                .add(new MobSpawnSettings.SpawnerData(
                        YakurumEntities.SKELETON_GUARDIAN.get(), 1, 2), 10)
                .build()));

        // The ender guardian is the lightest guardian entry and spawns alone.
        context.register(ADD_ENDER_GUARDIAN,
                new BiomeModifiers.AddSpawnsBiomeModifier(
                regularGuardianBiome,
                WeightedList.<MobSpawnSettings.SpawnerData>builder()
                .add(new MobSpawnSettings.SpawnerData(
                        YakurumEntities.ENDER_GUARDIAN.get(), 1, 1), 3)
                .build()));

        // The frozen guardian uses the icy aquatic tag instead of the river set, spawning alone
        // with weight 5.
        context.register(ADD_FROZEN_GUARDIAN,
                new BiomeModifiers.AddSpawnsBiomeModifier(
                aquaticIcyTag,
                WeightedList.<MobSpawnSettings.SpawnerData>builder()
                .add(new MobSpawnSettings.SpawnerData(
                        YakurumEntities.FROZEN_GUARDIAN.get(), 1, 1), 5)
                .build()));

        /*
        REMOVAL
         */

        context.register(REMOVE_CREEPER,
                new BiomeModifiers.RemoveSpawnsBiomeModifier(
                        snowyTag,
                        HolderSet.direct(creeper)));

        // A removal matches only the entity types listed, here the vanilla zombie in snowy biomes.
        // Giving each removal its own key gives each its own id.
        context.register(REMOVE_ZOMBIE,
                new BiomeModifiers.RemoveSpawnsBiomeModifier(
                        snowyTag,
                        HolderSet.direct(zombie)));

        // This removal takes out the vanilla skeleton in the same snowy biomes.
        context.register(REMOVE_SKELETON,
                new BiomeModifiers.RemoveSpawnsBiomeModifier(
                        snowyTag,
                        HolderSet.direct(skeleton)));

        /*
        ORE GENERATION
         */

        final HolderGetter<PlacedFeature> placedFeatures =
                context.lookup(Registries.PLACED_FEATURE);

        // The feature modifiers resolve biomes through this lookup, which reads the same registry
        // as biomeHolderGetter.
        final HolderGetter<Biome> biomes =
                context.lookup(Registries.BIOME);

        // Crystal ore goes to every biome in the overworld tag during the underground-ores step.
        // The placed feature from YakurumPlacedFeatures carries its own placement, so this
        // modifier only picks the biomes and the step.
        context.register(ADD_CRYSTAL_ORE,
                new BiomeModifiers.AddFeaturesBiomeModifier(
                biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
                HolderSet.direct(placedFeatures.getOrThrow(YakurumPlacedFeatures.CRYSTAL_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // Aquamarine ore uses the same overworld tag and step as crystal ore; only the placed
        // feature differs.
        context.register(ADD_AQUAMARINE_ORE,
                new BiomeModifiers.AddFeaturesBiomeModifier(
                biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
                HolderSet.direct(placedFeatures.getOrThrow(YakurumPlacedFeatures.AQUAMARINE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // This ore is limited to the ocean tag instead of the whole overworld.
        context.register(ADD_BITOMINOUS_COAL_ORE,
                new BiomeModifiers.AddFeaturesBiomeModifier(
                biomes.getOrThrow(Tags.Biomes.IS_OCEAN),
                HolderSet.direct(placedFeatures.getOrThrow(YakurumPlacedFeatures.BITOMINOUS_COAL_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        /*
        FLORA GENERATION
         */

        context.register(ADD_CORAL_PLANT,
        new BiomeModifiers.AddFeaturesBiomeModifier(
        HolderSet.direct(
                biomes.getOrThrow(Biomes.WARM_OCEAN),
                biomes.getOrThrow(Biomes.LUKEWARM_OCEAN),
                biomes.getOrThrow(Biomes.BEACH),
                biomes.getOrThrow(Biomes.DEEP_LUKEWARM_OCEAN)
        ),
        HolderSet.direct(
                placedFeatures.getOrThrow(YakurumPlacedFeatures.CORAL_PLANT_PLACED_KEY)
        ),
        GenerationStep.Decoration.UNDERGROUND_ORES
        ));

        // Sea shell, and clam below, are placed only on the beach. Both run in the
        // vegetal-decoration step, which comes after the underground-ores step in the generation
        // order.
        context.register(ADD_SEA_SHELL,
        new BiomeModifiers.AddFeaturesBiomeModifier(
        HolderSet.direct(
                biomes.getOrThrow(Biomes.BEACH)
        ),
        HolderSet.direct(
                placedFeatures.getOrThrow(YakurumPlacedFeatures.SEA_SHELL_PLACED_KEY)
        ),
        GenerationStep.Decoration.VEGETAL_DECORATION
        ));

        // Clam uses the same single beach biome and step as the sea shell.
        context.register(ADD_CLAM,
        new BiomeModifiers.AddFeaturesBiomeModifier(
        HolderSet.direct(
                biomes.getOrThrow(Biomes.BEACH)
        ),
        HolderSet.direct(
                placedFeatures.getOrThrow(YakurumPlacedFeatures.CLAM_PLACED_KEY)
        ),
        GenerationStep.Decoration.VEGETAL_DECORATION
        ));

        // The underwater variants use the coral plant's four biomes, beach included, but in the
        // vegetal-decoration step.
        context.register(ADD_UNDERWATER_SEA_SHELL,
        new BiomeModifiers.AddFeaturesBiomeModifier(
        HolderSet.direct(
                biomes.getOrThrow(Biomes.WARM_OCEAN),
                biomes.getOrThrow(Biomes.LUKEWARM_OCEAN),
                biomes.getOrThrow(Biomes.BEACH),
                biomes.getOrThrow(Biomes.DEEP_LUKEWARM_OCEAN)
        ),
        HolderSet.direct(
                placedFeatures.getOrThrow(YakurumPlacedFeatures.UNDERWATER_SEA_SHELL_PLACED_KEY)
        ),
        GenerationStep.Decoration.VEGETAL_DECORATION
        ));

        // This uses the same biome list and step as the underwater sea shell. Each call builds its
        // own direct set, so each modifier holds its own list.
        context.register(ADD_UNDERWATER_CLAM,
        new BiomeModifiers.AddFeaturesBiomeModifier(
        HolderSet.direct(
                biomes.getOrThrow(Biomes.WARM_OCEAN),
                biomes.getOrThrow(Biomes.LUKEWARM_OCEAN),
                biomes.getOrThrow(Biomes.BEACH),
                biomes.getOrThrow(Biomes.DEEP_LUKEWARM_OCEAN)
        ),
        HolderSet.direct(
                placedFeatures.getOrThrow(YakurumPlacedFeatures.UNDERWATER_CLAM_PLACED_KEY)
        ),
        GenerationStep.Decoration.VEGETAL_DECORATION
        ));

        // Inversibloom also gets that four-biome set, so the warm, lukewarm and deep lukewarm
        // oceans each receive four flora features from this method. The beach receives those four
        // plus the sea shell and the clam.
        context.register(ADD_INVERSIBLOOM,
        new BiomeModifiers.AddFeaturesBiomeModifier(
        HolderSet.direct(
                biomes.getOrThrow(Biomes.WARM_OCEAN),
                biomes.getOrThrow(Biomes.LUKEWARM_OCEAN),
                biomes.getOrThrow(Biomes.BEACH),
                biomes.getOrThrow(Biomes.DEEP_LUKEWARM_OCEAN)
        ),
        HolderSet.direct(
                placedFeatures.getOrThrow(YakurumPlacedFeatures.INVERSIBLOOM_PLACED_KEY)
        ),
        GenerationStep.Decoration.VEGETAL_DECORATION
        ));

        // Limebell is placed only in the mangrove swamp.
        context.register(ADD_LIMEBELL,
        new BiomeModifiers.AddFeaturesBiomeModifier(
        HolderSet.direct(
                biomes.getOrThrow(Biomes.MANGROVE_SWAMP)
        ),
        HolderSet.direct(
                placedFeatures.getOrThrow(YakurumPlacedFeatures.LIMEBELL_PLACED_KEY)
        ),
        GenerationStep.Decoration.VEGETAL_DECORATION
        ));

        // Frosty rose is placed only in snowy plains, one biome, not the wider snowy tag the
        // spawns use.
        context.register(ADD_FROSTY_ROSE,
        new BiomeModifiers.AddFeaturesBiomeModifier(
        HolderSet.direct(
                biomes.getOrThrow(Biomes.SNOWY_PLAINS)
        ),
        HolderSet.direct(
                placedFeatures.getOrThrow(YakurumPlacedFeatures.FROSTY_ROSE_PLACED_KEY)
        ),
        GenerationStep.Decoration.VEGETAL_DECORATION
        ));

        // The savanna alone gets this flower. A new modifier needs both a key above and a register
        // call in this method.
        context.register(ADD_ATROSANGUINEAN_COSMOS,
        new BiomeModifiers.AddFeaturesBiomeModifier(
        HolderSet.direct(
                biomes.getOrThrow(Biomes.SAVANNA)
        ),
        HolderSet.direct(
                placedFeatures.getOrThrow(YakurumPlacedFeatures.ATROSANGUINEAN_COSMOS_PLACED_KEY)
        ),
        GenerationStep.Decoration.VEGETAL_DECORATION
        ));

    }

}
