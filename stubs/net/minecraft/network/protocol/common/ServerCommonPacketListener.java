// Stand-in for Minecraft: the server's side of a connection.
package net.minecraft.network.protocol.common;

public interface ServerCommonPacketListener {
    void handleCustomPayload(ServerboundCustomPayloadPacket packet);
}
