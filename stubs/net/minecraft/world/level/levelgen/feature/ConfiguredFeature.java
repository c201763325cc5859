// Stand-in for Minecraft: a feature with its settings, an entry of the data-driven configured feature registry.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<?>>(F feature, FC config) {
}
