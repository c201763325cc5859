// Stand-in for Minecraft: the client's side of a game connection: what it does with each packet the server sends.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
    /** Whether the client still plays through this connection. */
    boolean isAcceptingMessages();

    void handleLevelChunkWithLight(ClientboundLevelChunkWithLightPacket packet);

    void handleForgetLevelChunk(ClientboundForgetLevelChunkPacket packet);

    void handleBlockUpdate(ClientboundBlockUpdatePacket packet);

    void handleBlockEntityData(ClientboundBlockEntityDataPacket packet);

    void handleAddEntity(ClientboundAddEntityPacket packet);

    void handleSetEntityData(ClientboundSetEntityDataPacket packet);

    void handleTeleportEntity(ClientboundTeleportEntityPacket packet);

    void handleRemoveEntities(ClientboundRemoveEntitiesPacket packet);

    void handleEntityEvent(ClientboundEntityEventPacket packet);

    void handleRespawn(ClientboundRespawnPacket packet);
}
