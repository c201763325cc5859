/*
 * Builds the mod's placed-feature entries for data generation. Each key names a placed feature in
 * the yakurum namespace. bootstrap pairs each key with the matching configured feature, taken from
 * the configured-feature lookup, and with a list of placement modifiers built by YakurumPlacement
 * helpers. The keys are created once when the class loads, so bootstrap and any code that refers
 * to them share the same ids. Ores and coral plants use a vein count and a height range, while
 * shore life, underwater life and flowers use patch-style helpers.
 */
package com.norrofen.yakurum.worldgen;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class YakurumPlacedFeatures {
    //Placed Ores
    public static final ResourceKey<PlacedFeature> CRYSTAL_ORE_PLACED_KEY = registerKey("crystal_ore_placed");
    public static final ResourceKey<PlacedFeature> AQUAMARINE_ORE_PLACED_KEY = registerKey("aquamarine_ore_placed");
    public static final ResourceKey<PlacedFeature> BITOMINOUS_COAL_ORE_PLACED_KEY = registerKey("bitominous_coal_ore_placed");


    //Placed Sea Life
    public static final ResourceKey<PlacedFeature> CORAL_PLANT_PLACED_KEY = registerKey("coral_plant_placed");
    public static final ResourceKey<PlacedFeature> SEA_SHELL_PLACED_KEY = registerKey("sea_shell_placed");
    public static final ResourceKey<PlacedFeature> CLAM_PLACED_KEY = registerKey("clam_placed");
    public static final ResourceKey<PlacedFeature> UNDERWATER_SEA_SHELL_PLACED_KEY = registerKey("underwater_sea_shell_placed");
    public static final ResourceKey<PlacedFeature> UNDERWATER_CLAM_PLACED_KEY = registerKey("underwater_clam_placed");
    public static final ResourceKey<PlacedFeature> INVERSIBLOOM_PLACED_KEY = registerKey("inversibloom_placed");

    //Placed Flowers
    public static final ResourceKey<PlacedFeature> LIMEBELL_PLACED_KEY = registerKey("limebell_placed");
    public static final ResourceKey<PlacedFeature> FROSTY_ROSE_PLACED_KEY = registerKey("frosty_rose_placed");
    public static final ResourceKey<PlacedFeature> ATROSANGUINEAN_COSMOS_PLACED_KEY = registerKey("atrosanguinean_cosmos_placed");



    /**
     * Configured features are only looked up here, not created. Every YakurumConfiguredFeatures
     * key used below must therefore be registered in that registry, or getOrThrow throws and data
     * generation stops.
     */
    public static void bootstrap(BootstrapContext<PlacedFeature> context) {
        HolderGetter<ConfiguredFeature<?, ?>> configuredFeatures = context.lookup(Registries.CONFIGURED_FEATURE);

        // A triangle range places veins most often halfway between its anchors and fewer toward
        // each end. From y -64 to 60 the peak falls near y -2.
        register(context, CRYSTAL_ORE_PLACED_KEY, configuredFeatures.getOrThrow(YakurumConfiguredFeatures.CRYSTAL_ORE_KEY),
                YakurumPlacement.commonOrePlacement(6, // VeinsPerChunk
                        HeightRangePlacement.triangle(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(60)))); //We set the maximum height for the ore spawn to be 60

        // This has the same vein count as crystal but reaches y 64, so the triangle peaks at y 0.
        register(context, AQUAMARINE_ORE_PLACED_KEY, configuredFeatures.getOrThrow(YakurumConfiguredFeatures.AQUAMARINE_ORE_KEY),
                YakurumPlacement.commonOrePlacement(6, // VeinsPerChunk
                        HeightRangePlacement.triangle(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(64))));

        // With a floor of y 16 this ore never places lower than that. It gets eight veins a chunk,
        // with the triangle peak at y 40.
        register(context, BITOMINOUS_COAL_ORE_PLACED_KEY, configuredFeatures.getOrThrow(YakurumConfiguredFeatures.BITOMINOUS_COAL_ORE_KEY),
                YakurumPlacement.commonOrePlacement(8, // VeinsPerChunk
                        HeightRangePlacement.triangle(VerticalAnchor.absolute(16), VerticalAnchor.absolute(64))));



        // Coral plants reuse the ore helper but with a uniform range, so every height from y 10 to
        // 60 is equally likely instead of peaking in the middle.
        register(context, CORAL_PLANT_PLACED_KEY, configuredFeatures.getOrThrow(YakurumConfiguredFeatures.CORAL_PLANT_KEY),
                YakurumPlacement.commonOrePlacement(5, // VeinsPerChunk
                        HeightRangePlacement.uniform(VerticalAnchor.absolute(10), VerticalAnchor.absolute(60))));

        // Sea shells and clams pass the same arguments, 3 and 28, to the same helper, so the two
        // get identical placement.
        register(context, SEA_SHELL_PLACED_KEY, configuredFeatures.getOrThrow(YakurumConfiguredFeatures.SEA_SHELL_KEY),
                YakurumPlacement.patchPlacement(3,28));

        register(context, CLAM_PLACED_KEY, configuredFeatures.getOrThrow(YakurumConfiguredFeatures.CLAM_KEY),
                YakurumPlacement.patchPlacement(3,28));

        // The underwater sea shell and clam share the arguments 4 and 36 for the underwater
        // helper.
        register(context, UNDERWATER_SEA_SHELL_PLACED_KEY, configuredFeatures.getOrThrow(YakurumConfiguredFeatures.UNDERWATER_SEA_SHELL_KEY),
                YakurumPlacement.underwaterPatchPlacement(4,36));

        register(context, UNDERWATER_CLAM_PLACED_KEY, configuredFeatures.getOrThrow(YakurumConfiguredFeatures.UNDERWATER_CLAM_KEY),
                YakurumPlacement.underwaterPatchPlacement(4,36));

        // The inversibloom uses the same underwater helper as the shells but a smaller second
        // argument, 32 instead of 36.
        register(context, INVERSIBLOOM_PLACED_KEY, configuredFeatures.getOrThrow(YakurumConfiguredFeatures.INVERSIBLOOM_KEY),
                YakurumPlacement.underwaterPatchPlacement(4,32));

        // All three flowers pass 32 to the same helper, so their placement rules are identical.
        register(context, LIMEBELL_PLACED_KEY, configuredFeatures.getOrThrow(YakurumConfiguredFeatures.LIMEBELL_KEY),
                YakurumPlacement.flowerPatchPlacement(32));

        register(context, FROSTY_ROSE_PLACED_KEY, configuredFeatures.getOrThrow(YakurumConfiguredFeatures.FROSTY_ROSE_KEY),
                YakurumPlacement.flowerPatchPlacement(32));

        register(context, ATROSANGUINEAN_COSMOS_PLACED_KEY, configuredFeatures.getOrThrow(YakurumConfiguredFeatures.ATROSANGUINEAN_COSMOS_KEY),
                YakurumPlacement.flowerPatchPlacement(32));

    }

    /**
     * The name becomes the path under the yakurum namespace of the placed-feature registry.
     * Calling this twice with one name yields equal keys, and those would collide when registered.
     */
    private static ResourceKey<PlacedFeature> registerKey(String name)
    {
        return ResourceKey.create(Registries.PLACED_FEATURE, ResourceLocation.fromNamespaceAndPath("yakurum", name));
    }

    private static void register(BootstrapContext<PlacedFeature> context, ResourceKey<PlacedFeature> key, Holder<ConfiguredFeature<?, ?>> configuration,
                                 List<PlacementModifier> modifiers)
    {
        // List.copyOf stores an unmodifiable snapshot of the modifiers and throws if any element
        // is null. Later changes to the caller's list therefore never reach the registered
        // feature.
        context.register(key, new PlacedFeature(configuration, List.copyOf(modifiers)));
    }

}
