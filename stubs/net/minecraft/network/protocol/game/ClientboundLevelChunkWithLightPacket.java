// Stand-in for Minecraft: a packet with one chunk column for the client: its block states and its block entities' update tags (no light here).
package net.minecraft.network.protocol.game;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.state.BlockState;

public record ClientboundLevelChunkWithLightPacket(int x, int z, Map<BlockPos, BlockState> blockStates, Map<BlockPos, CompoundTag> blockEntityTags)
        implements Packet<ClientGamePacketListener> {
    @Override
    public void handle(ClientGamePacketListener handler) {
        handler.handleLevelChunkWithLight(this);
    }
}
