// Stand-in for Minecraft: the server's side of a player's connection, through which the server sends the player's client what it sees.
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final Connection connection;
    public ServerPlayer player;

    public ServerGamePacketListenerImpl(Connection connection, ServerPlayer player) {
        this.connection = connection;
        this.player = player;
        player.connection = this;
    }

    public Connection getConnection() {
        return this.connection;
    }

    public void send(Packet<?> packet) {
        this.connection.send(packet);
    }
}
