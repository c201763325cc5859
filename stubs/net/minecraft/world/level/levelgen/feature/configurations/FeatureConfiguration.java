// Stand-in for Minecraft: the settings a feature is configured with.
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {
}
