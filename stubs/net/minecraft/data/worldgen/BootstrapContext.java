// Stand-in for Minecraft: where a data-driven registry's entries are declared.
package net.minecraft.data.worldgen;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.resources.ResourceKey;

public interface BootstrapContext<T> {
    Holder.Reference<T> register(ResourceKey<T> key, T value);

    static <T> BootstrapContext<T> of(MappedRegistry<T> registry) {
        return registry::register;
    }
}
