// Stand-in for NeoForge: how long an item burns in a furnace, in ticks.
package net.neoforged.neoforge.registries.datamaps.builtin;

import com.mojang.serialization.Codec;

public record FurnaceFuel(int burnTime) {
    /**
     * Any int decodes here; NeoForge accepts only positive burn times.
     */
    public static final Codec<FurnaceFuel> CODEC = Codec.INT.xmap(FurnaceFuel::new, FurnaceFuel::burnTime).fieldOf("burn_time").codec();
}
