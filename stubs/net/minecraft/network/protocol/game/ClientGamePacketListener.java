// Stand-in for Minecraft: the client's side of a game connection.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
    void handleRespawn(ClientboundRespawnPacket packet);
}
