// Stand-in for Minecraft: the server's players: it brings a player back after a death.
package net.minecraft.server.players;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class PlayerList {
    private final MinecraftServer server;

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** Replaces the player by a new one at the world's spawn, which takes over from the old. */
    public ServerPlayer respawn(ServerPlayer player, boolean keepAllPlayerData, Entity.RemovalReason reason) {
        player.remove(reason);
        ServerLevel level = this.server.overworld();
        ServerPlayer respawned = new ServerPlayer(level);
        respawned.restoreFrom(player, keepAllPlayerData);
        respawned.snapTo(0.5, level.getSeaLevel() + 1, 0.5);
        level.addFreshEntity(respawned);
        return respawned;
    }
}
