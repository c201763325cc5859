// Stand-in for NeoForge: helpers that work on either side.
package net.neoforged.neoforge.common;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.Nullable;

public class CommonHooks {
    /** The registry of the running game; the stand-in's client always plays on the server in its own process, so that is the server's. */
    public static @Nullable <T> HolderLookup.RegistryLookup<T> resolveLookup(ResourceKey<? extends Registry<T>> key) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        return server == null ? null : server.registryAccess().<T>lookup(key).orElse(null);
    }
}
