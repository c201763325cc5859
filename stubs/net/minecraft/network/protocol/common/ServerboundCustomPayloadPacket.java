// Stand-in for Minecraft: a packet carrying a mod payload from the client to the server.
package net.minecraft.network.protocol.common;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record ServerboundCustomPayloadPacket(CustomPacketPayload payload) implements Packet<ServerCommonPacketListener> {
    @Override
    public void handle(ServerCommonPacketListener handler) {
        handler.handleCustomPayload(this);
    }
}
