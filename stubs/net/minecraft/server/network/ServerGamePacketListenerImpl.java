// Stand-in for Minecraft: the server's side of a player's connection, whose client runs in this process.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundRespawnPacket;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public ServerPlayer player;
    private final ClientGamePacketListener client;

    /** Connects the player to the client's listener. */
    public ServerGamePacketListenerImpl(ServerPlayer player, ClientGamePacketListener client) {
        this.player = player;
        this.client = client;
        player.connection = this;
    }

    /** Hands the packet to the client's listener. */
    public void send(Packet<?> packet) {
        if (!(packet instanceof ClientboundRespawnPacket respawn)) {
            throw new IllegalArgumentException("The stand-in sends no " + packet);
        }
        this.client.handleRespawn(respawn);
    }
}
