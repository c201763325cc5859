// Stand-in for Minecraft: what the players of a server level see of it: which entities each tracks, and which chunk columns and block changes its client is sent.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket;
import net.minecraft.network.protocol.game.ClientboundForgetLevelChunkPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ChunkMap {
    /** The server's default view distance, in chunks. */
    private static final int VIEW_DISTANCE = 10;

    private final ServerLevel level;
    private final Map<Entity, TrackedEntity> entityMap = new LinkedHashMap<>();
    private final Map<ServerPlayer, Set<ChunkPos>> sentChunks = new HashMap<>();
    private final Set<BlockPos> changedBlocks = new LinkedHashSet<>();

    ChunkMap(ServerLevel level) {
        this.level = level;
    }

    /** Sends the packet to the player's client, if one plays as the player. */
    static void send(ServerPlayer player, Packet<?> packet) {
        if (player.connection != null) {
            player.connection.send(packet);
        }
    }

    void blockChanged(BlockPos pos) {
        this.changedBlocks.add(pos.immutable());
    }

    /** Sends the packet to the players who see the entity, and to the entity itself if it is a player. */
    void broadcastAndSend(Entity entity, Packet<?> packet) {
        TrackedEntity tracked = this.entityMap.get(entity);
        if (tracked != null) {
            tracked.broadcastAndSend(packet);
        }
    }

    /**
     * Once a tick: removed entities are no longer seen (a removed player sees nothing), new ones are tracked, the
     * changed blocks go to the clients that hold their chunks, each client is sent the chunks that came within its
     * player's view and told to drop those that left it, then each entity is seen by the players within its type's
     * tracking range and sends them its changes.
     */
    void tick() {
        for (TrackedEntity tracked : List.copyOf(this.entityMap.values())) {
            if (tracked.entity.isRemoved()) {
                this.entityMap.remove(tracked.entity);
                tracked.seenBy.forEach(tracked.serverEntity::removePairing);
                if (tracked.entity instanceof ServerPlayer player) {
                    this.entityMap.values().forEach(other -> other.removePlayer(player));
                    this.sentChunks.remove(player);
                }
            }
        }
        for (Entity entity : this.level.getAllEntities()) {
            if (!entity.isRemoved() && !this.entityMap.containsKey(entity)) {
                this.entityMap.put(entity, new TrackedEntity(entity));
            }
        }
        List<ServerPlayer> players = this.level.players();
        this.broadcastChangedBlocks(players);
        for (ServerPlayer player : players) {
            if (player.connection != null) {
                this.updateChunkTracking(player);
            }
        }
        for (TrackedEntity tracked : this.entityMap.values()) {
            players.forEach(tracked::updatePlayer);
            tracked.serverEntity.sendChanges();
        }
    }

    private void broadcastChangedBlocks(List<ServerPlayer> players) {
        for (BlockPos pos : this.changedBlocks) {
            ChunkPos chunk = ChunkPos.of(pos);
            for (ServerPlayer player : players) {
                if (this.sentChunks.getOrDefault(player, Set.of()).contains(chunk)) {
                    send(player, new ClientboundBlockUpdatePacket(pos, this.level.getBlockState(pos)));
                    BlockEntity blockEntity = this.level.getBlockEntity(pos);
                    Packet<?> update = blockEntity == null ? null : blockEntity.getUpdatePacket();
                    if (update != null) {
                        send(player, update);
                    }
                }
            }
        }
        this.changedBlocks.clear();
    }

    private void updateChunkTracking(ServerPlayer player) {
        ChunkPos center = ChunkPos.of(player.blockPosition());
        Set<ChunkPos> inView = new HashSet<>();
        for (int x = center.x() - VIEW_DISTANCE; x <= center.x() + VIEW_DISTANCE; x++) {
            for (int z = center.z() - VIEW_DISTANCE; z <= center.z() + VIEW_DISTANCE; z++) {
                inView.add(new ChunkPos(x, z));
            }
        }
        Set<ChunkPos> sent = this.sentChunks.computeIfAbsent(player, key -> new HashSet<>());
        for (ChunkPos chunk : List.copyOf(sent)) {
            if (!inView.contains(chunk)) {
                sent.remove(chunk);
                send(player, new ClientboundForgetLevelChunkPacket(chunk.x(), chunk.z()));
            }
        }
        for (ChunkPos chunk : inView) {
            if (sent.add(chunk)) {
                send(player, this.level.chunkPacket(chunk.x(), chunk.z()));
            }
        }
    }

    private record ChunkPos(int x, int z) {
        static ChunkPos of(BlockPos pos) {
            return new ChunkPos(pos.getX() >> 4, pos.getZ() >> 4);
        }
    }

    /** One entity and the players who see it. */
    private final class TrackedEntity {
        private final Entity entity;
        private final ServerEntity serverEntity;
        private final Set<ServerPlayer> seenBy = new LinkedHashSet<>();

        TrackedEntity(Entity entity) {
            this.entity = entity;
            this.serverEntity = new ServerEntity(entity, this::broadcast, this::broadcastAndSend);
        }

        void broadcast(Packet<?> packet) {
            this.seenBy.forEach(player -> send(player, packet));
        }

        void broadcastAndSend(Packet<?> packet) {
            this.broadcast(packet);
            if (this.entity instanceof ServerPlayer player) {
                send(player, packet);
            }
        }

        /** The player sees the entity while within its type's tracking range (in chunks, 16 blocks each) horizontally. */
        void updatePlayer(ServerPlayer player) {
            if (player == this.entity) {
                return;
            }
            double dx = player.getX() - this.entity.getX();
            double dz = player.getZ() - this.entity.getZ();
            double range = this.entity.getType().clientTrackingRange() * 16.0;
            if (dx * dx + dz * dz <= range * range) {
                if (this.seenBy.add(player)) {
                    this.serverEntity.addPairing(player);
                }
            } else {
                this.removePlayer(player);
            }
        }

        void removePlayer(ServerPlayer player) {
            if (this.seenBy.remove(player)) {
                this.serverEntity.removePairing(player);
            }
        }
    }
}
