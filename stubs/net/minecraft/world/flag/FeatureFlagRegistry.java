// Stand-in for Minecraft: the game features that can be enabled.
package net.minecraft.world.flag;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public final class FeatureFlagRegistry {
    private final FeatureFlagSet allFlags;

    FeatureFlagRegistry(Set<ResourceLocation> names) {
        this.allFlags = new FeatureFlagSet(names);
    }

    public FeatureFlagSet allFlags() {
        return this.allFlags;
    }
}
