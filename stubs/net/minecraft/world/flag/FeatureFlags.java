// Stand-in for Minecraft: the vanilla game features.
package net.minecraft.world.flag;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public final class FeatureFlags {
    /**
     * Only vanilla is registered, unlike Minecraft.
     */
    public static final FeatureFlagRegistry REGISTRY = new FeatureFlagRegistry(Set.of(ResourceLocation.withDefaultNamespace("vanilla")));
    public static final FeatureFlagSet VANILLA_SET = REGISTRY.allFlags();

    private FeatureFlags() {
    }
}
