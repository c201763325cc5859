// Stand-in for Minecraft: the server's players: it takes in a joining player and brings a player back after a death.
package net.minecraft.server.players;

import java.util.List;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.game.ClientboundRespawnPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeMap;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.network.payload.RecipeContentPayload;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class PlayerList {
    private final MinecraftServer server;

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** A player joins through its client's connection: the mods name the recipe types its client gets, and the server sends it their recipes. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void placeNewPlayer(Connection connection, ServerPlayer player) {
        new ServerGamePacketListenerImpl(connection, player);
        OnDatapackSyncEvent sync = NeoForge.EVENT_BUS.post(new OnDatapackSyncEvent());
        RecipeMap recipes = this.server.getRecipeManager().recipeMap();
        List<RecipeHolder<?>> sent = sync.getRecipeTypesToSend().stream().<RecipeHolder<?>>flatMap(type -> recipes.byType((RecipeType) type).stream()).toList();
        NetworkRegistry.handle(new RecipeContentPayload(sent), PacketFlow.CLIENTBOUND, player);
    }

    /**
     * Replaces the player by a new one of the same id at the world's spawn, which takes over from the old, its connection
     * too: a joined client is told to play it.
     */
    public ServerPlayer respawn(ServerPlayer player, boolean keepAllPlayerData, Entity.RemovalReason reason) {
        player.remove(reason);
        ServerLevel level = this.server.overworld();
        ServerPlayer respawned = new ServerPlayer(level);
        respawned.setId(player.getId());
        respawned.connection = player.connection;
        respawned.restoreFrom(player, keepAllPlayerData);
        respawned.snapTo(0.5, level.getSeaLevel() + 1, 0.5);
        if (respawned.connection != null) {
            respawned.connection.player = respawned;
            respawned.connection.send(new ClientboundRespawnPacket());
        }
        level.addFreshEntity(respawned);
        return respawned;
    }
}
