// Stand-in for Minecraft: a kind of world-generation feature and the codec of its settings; the stand-in places none.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;

/**
 * Concrete and without a place method here; in the game each feature kind is its own subclass that
 * places blocks.
 */
public class Feature<FC extends FeatureConfiguration> {
    public static final Feature<RandomPatchConfiguration> FLOWER = register("flower", new Feature<>(RandomPatchConfiguration.CODEC));
    public static final Feature<OreConfiguration> ORE = register("ore", new Feature<>(OreConfiguration.CODEC));
    public static final Feature<RandomPatchConfiguration> RANDOM_PATCH = register("random_patch", new Feature<>(RandomPatchConfiguration.CODEC));
    public static final Feature<SimpleBlockConfiguration> SIMPLE_BLOCK = register("simple_block", new Feature<>(SimpleBlockConfiguration.CODEC));

    private final MapCodec<ConfiguredFeature<FC, Feature<FC>>> configuredCodec;

    public Feature(Codec<FC> codec) {
        this.configuredCodec = RecordCodecBuilder.mapCodec(instance -> instance.group(
                codec.fieldOf("config").forGetter(ConfiguredFeature<FC, Feature<FC>>::config)
        ).apply(instance, config -> new ConfiguredFeature<>(this, config)));
    }

    private static <C extends FeatureConfiguration> Feature<C> register(String name, Feature<C> feature) {
        return Registry.register(BuiltInRegistries.FEATURE, ResourceLocation.withDefaultNamespace(name), feature);
    }

    public MapCodec<ConfiguredFeature<FC, Feature<FC>>> configuredCodec() {
        return this.configuredCodec;
    }
}
