// Stand-in for Minecraft: the client's side of its connection, joined in this process to the server's player it plays as.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class ClientPacketListener {
    private final ServerPlayer serverPlayer;

    public ClientPacketListener(ServerPlayer serverPlayer) {
        this.serverPlayer = serverPlayer;
        NetworkRegistry.connect(serverPlayer, () -> Minecraft.getInstance().getConnection() == this ? Minecraft.getInstance().player : null);
    }

    public void send(Packet<?> packet) {
        if (!(packet instanceof ServerboundCustomPayloadPacket payloadPacket)) {
            throw new IllegalArgumentException("The stand-in sends only custom payloads, not " + packet);
        }
        NetworkRegistry.handle(payloadPacket.payload(), PacketFlow.SERVERBOUND, this.serverPlayer);
    }
}
