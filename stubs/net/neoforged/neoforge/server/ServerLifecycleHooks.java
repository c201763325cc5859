// Stand-in for NeoForge: keeps the server that is running in this process.
package net.neoforged.neoforge.server;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    public static void handleServerAboutToStart(MinecraftServer server) {
        currentServer = server;
    }

    public static @Nullable MinecraftServer getCurrentServer() {
        return currentServer;
    }
}
