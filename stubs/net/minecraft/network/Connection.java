// Stand-in for Minecraft: a client's connection to the server; both ends run in this process, so a packet sent to the client is handled at once by its listener.
package net.minecraft.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;

public class Connection {
    private final ClientGamePacketListener client;

    public Connection(ClientGamePacketListener client) {
        this.client = client;
    }

    /** Hands the packet to the client's listener, unless the client no longer plays through it. */
    @SuppressWarnings("unchecked")
    public void send(Packet<?> packet) {
        if (this.client.isAcceptingMessages()) {
            ((Packet<ClientGamePacketListener>) packet).handle(this.client);
        }
    }
}
