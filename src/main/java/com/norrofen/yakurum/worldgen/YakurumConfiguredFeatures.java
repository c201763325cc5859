/*
 * Builds the mod's configured world-generation features during data generation, registering every
 * key declared above inside bootstrap. Ores and the coral plant go through the three-argument
 * register, which always wraps its configuration in the vanilla ORE feature. Shells, clams and
 * flowers go through the four-argument register, which takes an explicit feature type. registerKey
 * creates the keys in static field initializers, so they already exist when bootstrap runs, and
 * they are public so other classes can name the same entries.
 */
package com.norrofen.yakurum.worldgen;

import com.norrofen.yakurum.init.YakurumBlocks;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.WeightedStateProvider;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;

public class YakurumConfiguredFeatures {
    /**
     * Each key is a configured-feature registry id built by registerKey; the string after
     * "yakurum:" is its path, for example "yakurum:crystal_ore".
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> CRYSTAL_ORE_KEY = registerKey("crystal_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> AQUAMARINE_ORE_KEY = registerKey("aquamarine_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> BITOMINOUS_COAL_ORE_KEY = registerKey("bitominous_coal_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CORAL_PLANT_KEY = registerKey("coral_plant");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SEA_SHELL_KEY = registerKey("sea_shell");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CLAM_KEY = registerKey("clam");
    public static final ResourceKey<ConfiguredFeature<?, ?>> UNDERWATER_SEA_SHELL_KEY = registerKey("underwater_sea_shell");
    public static final ResourceKey<ConfiguredFeature<?, ?>> UNDERWATER_CLAM_KEY = registerKey("underwater_clam");
    public static final ResourceKey<ConfiguredFeature<?, ?>> INVERSIBLOOM_KEY = registerKey("inversibloom");
    public static final ResourceKey<ConfiguredFeature<?, ?>> LIMEBELL_KEY = registerKey("limebell");
    public static final ResourceKey<ConfiguredFeature<?, ?>> FROSTY_ROSE_KEY = registerKey("frosty_rose");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ATROSANGUINEAN_COSMOS_KEY = registerKey("atrosanguinean_cosmos");


    /**
     * Every feature below reads block states through get() on YakurumBlocks entries, so those
     * blocks must be available when the bootstrap context invokes this method.
     */
    public static void bootstrap(BootstrapContext<ConfiguredFeature<?, ?>> context) {
        
        // Tag-based tests accept any block in the vanilla stone or deepslate ore-replaceable tags,
        // so a single vein can cross both layers.
        RuleTest stoneTest = new TagMatchTest(BlockTags.STONE_ORE_REPLACEABLES);
        RuleTest deepslateTest = new TagMatchTest(BlockTags.DEEPSLATE_ORE_REPLACEABLES);
        
        // These tests match exactly one block each, which lets aquamarine replace only andesite,
        // granite or diorite, and lets the coral plant replace only sand.
        RuleTest andesiteTest = new BlockMatchTest(Blocks.ANDESITE);
        RuleTest graniteTest = new BlockMatchTest(Blocks.GRANITE);
        RuleTest dioriteTest = new BlockMatchTest(Blocks.DIORITE);
        RuleTest sandTest = new BlockMatchTest(Blocks.SAND);

        // A crystal vein places the normal ore where the stone test matches and the deepslate
        // variant where the deepslate test matches.
        List<OreConfiguration.TargetBlockState> CRYSTAL_ORE = List.of(OreConfiguration.target(stoneTest, YakurumBlocks.CRYSTAL_ORE.get().defaultBlockState()),
        OreConfiguration.target(deepslateTest, YakurumBlocks.DEEPSLATE_CRYSTAL_ORE.get().defaultBlockState()));

        // There is only a stone target here, so deepslate blocks inside a bituminous coal vein
        // stay unchanged.
        List<OreConfiguration.TargetBlockState> BITOMINOUS_COAL_ORE = List.of(OreConfiguration.target(stoneTest, YakurumBlocks.BITOMINOUS_COAL_ORE.get().defaultBlockState()));


        // Each of the three stone varieties maps to its own aquamarine block, so the ore always
        // matches the rock it replaced.
        List<OreConfiguration.TargetBlockState> AQUAMARINE_ORE = List.of(OreConfiguration.target(graniteTest, YakurumBlocks.GRANITE_AQUAMARINE_ORE.get().defaultBlockState()),
        OreConfiguration.target(andesiteTest, YakurumBlocks.ANDESITE_AQUAMARINE_ORE.get().defaultBlockState()),
        OreConfiguration.target(dioriteTest, YakurumBlocks.DIORITE_AQUAMARINE_ORE.get().defaultBlockState()));

        // The arguments are targets, vein size and the chance to discard a block exposed to air:
        // 0.2 skips about one in five air-exposed positions.
        register(context, CRYSTAL_ORE_KEY, new OreConfiguration(CRYSTAL_ORE, 5, 0.2F));
        register(context, AQUAMARINE_ORE_KEY, new OreConfiguration(AQUAMARINE_ORE, 6, 0.2F));
        // The two-argument OreConfiguration constructor sets the air-exposure discard chance to 0,
        // so no position is skipped for touching air.
        register(context, BITOMINOUS_COAL_ORE_KEY, new OreConfiguration(BITOMINOUS_COAL_ORE, 5));
        // The single-target OreConfiguration turns up to a 5-block vein of sand into coral plants
        // whose state is already waterlogged.
        register(context, CORAL_PLANT_KEY, new OreConfiguration(sandTest, 
            YakurumBlocks.CORAL_PLANT.get().defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, true), 5));
        // The RandomPatchConfiguration arguments are tries, horizontal spread and vertical spread.
        // With both spreads at 0, each of the 5 tries targets the origin position itself. The four
        // facings each weigh 20 out of 80, so each one is picked 25% of the time. The empty list
        // means no placement filter is applied.
        register(context, SEA_SHELL_KEY, Feature.RANDOM_PATCH, new RandomPatchConfiguration(5, 0, 0, Holder.direct(new PlacedFeature(Holder.direct(new ConfiguredFeature<>(
            Feature.SIMPLE_BLOCK, 
            new SimpleBlockConfiguration(
                new WeightedStateProvider(WeightedList.<BlockState>builder()
                    .add(YakurumBlocks.SEA_SHELL_BLOCK.get().defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH), 20)
                    .add(YakurumBlocks.SEA_SHELL_BLOCK.get().defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.SOUTH), 20)
                    .add(YakurumBlocks.SEA_SHELL_BLOCK.get().defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.WEST), 20)
                    .add(YakurumBlocks.SEA_SHELL_BLOCK.get().defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.EAST), 20)
                    .build())
            ))), 
        List.of()))));
        // This is the same layout as the sea shell patch, with CLAM_BLOCK and the same equal 25%
        // chance for each facing.
        register(context, CLAM_KEY, Feature.RANDOM_PATCH, new RandomPatchConfiguration(5, 0, 0, Holder.direct(new PlacedFeature(Holder.direct(new ConfiguredFeature<>(
            Feature.SIMPLE_BLOCK, 
            new SimpleBlockConfiguration(
                new WeightedStateProvider(WeightedList.<BlockState>builder()
                    .add(YakurumBlocks.CLAM_BLOCK.get().defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH), 20)
                    .add(YakurumBlocks.CLAM_BLOCK.get().defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.SOUTH), 20)
                    .add(YakurumBlocks.CLAM_BLOCK.get().defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.WEST), 20)
                    .add(YakurumBlocks.CLAM_BLOCK.get().defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.EAST), 20)
                    .build())
            ))), 
        List.of()))));
        // This is the waterlogged variant of the sea shell patch. The BlockPredicateFilter checks
        // the target position itself, so a try places a shell only where that block is water.
        register(context, UNDERWATER_SEA_SHELL_KEY, Feature.RANDOM_PATCH, new RandomPatchConfiguration(5, 0, 0, Holder.direct(new PlacedFeature(Holder.direct(new ConfiguredFeature<>(
            Feature.SIMPLE_BLOCK, 
            new SimpleBlockConfiguration(
                new WeightedStateProvider(WeightedList.<BlockState>builder()
                    .add(YakurumBlocks.SEA_SHELL_BLOCK.get().defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, true)
                        .setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH), 20)
                    .add(YakurumBlocks.SEA_SHELL_BLOCK.get().defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, true)
                        .setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.SOUTH), 20)
                    .add(YakurumBlocks.SEA_SHELL_BLOCK.get().defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, true)
                        .setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.WEST), 20)
                    .add(YakurumBlocks.SEA_SHELL_BLOCK.get().defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, true)
                        .setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.EAST), 20)
                    .build())
            ))), 
        List.of(BlockPredicateFilter.forPredicate(BlockPredicate.matchesBlocks(Blocks.WATER)))
        ))));
        // This is the waterlogged clam patch, gated by the same water check as the underwater sea
        // shells.
        register(context, UNDERWATER_CLAM_KEY, Feature.RANDOM_PATCH, new RandomPatchConfiguration(5, 0, 0, Holder.direct(new PlacedFeature(Holder.direct(new ConfiguredFeature<>(
            Feature.SIMPLE_BLOCK, 
            new SimpleBlockConfiguration(
                new WeightedStateProvider(WeightedList.<BlockState>builder()
                    .add(YakurumBlocks.CLAM_BLOCK.get().defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, true)
                        .setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH), 20)
                    .add(YakurumBlocks.CLAM_BLOCK.get().defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, true)
                        .setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.SOUTH), 20)
                    .add(YakurumBlocks.CLAM_BLOCK.get().defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, true)
                        .setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.WEST), 20)
                    .add(YakurumBlocks.CLAM_BLOCK.get().defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, true)
                        .setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.EAST), 20)
                    .build())
            ))),
        List.of(BlockPredicateFilter.forPredicate(BlockPredicate.matchesBlocks(Blocks.WATER)))
        ))));

        // Uses 15 tries with an offset of nextInt(8) minus nextInt(8) horizontally, which gives
        // -7..7, and -3..3 vertically. Only the LOWER half state is supplied, and its weight of 20
        // is the only entry, so it is always chosen. The water filter means a try places nothing
        // unless its position holds water.
        register(context, INVERSIBLOOM_KEY, Feature.FLOWER, new RandomPatchConfiguration(
            15,
            7,
            3,
            Holder.direct(new PlacedFeature(Holder.direct(new ConfiguredFeature<>(
                Feature.SIMPLE_BLOCK,
                new SimpleBlockConfiguration(
                    new WeightedStateProvider(WeightedList.<BlockState>builder()
                        .add(YakurumBlocks.INVERSIBLOOM.get().defaultBlockState().setValue(BlockStateProperties.DOUBLE_BLOCK_HALF, DoubleBlockHalf.LOWER), 20)
                        .build()))
                )),
            List.of(BlockPredicateFilter.forPredicate(BlockPredicate.matchesBlocks(Blocks.WATER)))
            ))
        ));

        // Uses 16 tries spread over -5..5 horizontally and -2..2 vertically, with no filter. The
        // list has a single entry, so LIMEBELL's default state is always the one placed.
        register(context, LIMEBELL_KEY, Feature.FLOWER, new RandomPatchConfiguration(
            16,
            5,
            2,
            Holder.direct(new PlacedFeature(Holder.direct(new ConfiguredFeature<>(
                Feature.SIMPLE_BLOCK,
                new SimpleBlockConfiguration(
                new WeightedStateProvider(WeightedList.<BlockState>builder()
                    .add(YakurumBlocks.LIMEBELL.get().defaultBlockState())
                    .build()))
                )),
            List.of()))
            )
        );
        // Uses the same patch shape as limebell, 16 tries within ±5 horizontally and ±2
        // vertically, placing FROSTY_ROSE's default state.
        register(context, FROSTY_ROSE_KEY, Feature.FLOWER, new RandomPatchConfiguration(
            16,
            5,
            2,
            Holder.direct(new PlacedFeature(Holder.direct(new ConfiguredFeature<>(
                Feature.SIMPLE_BLOCK,
                new SimpleBlockConfiguration(
                new WeightedStateProvider(WeightedList.<BlockState>builder()
                    .add(YakurumBlocks.FROSTY_ROSE.get().defaultBlockState())
                    .build()))
                )),
            List.of()))
            )
        );
        
        // This is the same patch again, placing ATROSANGUINEAN_COSMOS's default state.
        register(context, ATROSANGUINEAN_COSMOS_KEY, Feature.FLOWER, new RandomPatchConfiguration(
            16,
            5,
            2,
            Holder.direct(new PlacedFeature(Holder.direct(new ConfiguredFeature<>(
                Feature.SIMPLE_BLOCK,
                new SimpleBlockConfiguration(
                new WeightedStateProvider(WeightedList.<BlockState>builder()
                    .add(YakurumBlocks.ATROSANGUINEAN_COSMOS.get().defaultBlockState())
                    .build()))
                )),
            List.of()))
            )
        );
    }
    
    /**
     * Puts the given name under the "yakurum" namespace in the configured-feature registry; for
     * example "clam" becomes "yakurum:clam".
     */
    public static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        return ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.fromNamespaceAndPath("yakurum", name));
    }

    /**
     * Three-argument calls resolve to this overload, which always builds a Feature.ORE entry. The
     * configuration must therefore be an OreConfiguration, or the cast throws ClassCastException
     * when bootstrap runs.
     */
    private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(BootstrapContext<ConfiguredFeature<?, ?>> context,
            ResourceKey<ConfiguredFeature<?, ?>> key, FC configuration) {
        context.register(key, new ConfiguredFeature<>(Feature.ORE, (OreConfiguration) configuration));
    }

    
    /**
     * The shared type parameter ties the feature to its configuration type at compile time, so a
     * mismatched pair does not compile.
     */
    private static <FC extends FeatureConfiguration> void register(BootstrapContext<ConfiguredFeature<?, ?>> context,
            ResourceKey<ConfiguredFeature<?, ?>> key, Feature<FC> feature, FC configuration) {
        context.register(key, new ConfiguredFeature<>(feature, configuration));
    }
}
