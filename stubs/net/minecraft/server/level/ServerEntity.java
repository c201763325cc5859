// Stand-in for Minecraft: what the clients of the players who see an entity are sent of it: its copy when they start to, then its moves and changed synced values.
package net.minecraft.server.level;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.protocol.game.ClientboundRemoveEntitiesPacket;
import net.minecraft.network.protocol.game.ClientboundSetEntityDataPacket;
import net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ServerEntity {
    private final Entity entity;
    private final Consumer<Packet<?>> broadcast;
    private final Consumer<Packet<?>> broadcastAndSend;
    private Vec3 lastSentPos;
    private float lastSentYRot;
    private float lastSentXRot;

    /** Sends through the given ways: to the players who see the entity, and to those and the entity itself if it is a player. */
    public ServerEntity(Entity entity, Consumer<Packet<?>> broadcast, Consumer<Packet<?>> broadcastAndSend) {
        this.entity = entity;
        this.broadcast = broadcast;
        this.broadcastAndSend = broadcastAndSend;
        this.lastSentPos = entity.position();
        this.lastSentYRot = entity.getYRot();
        this.lastSentXRot = entity.getXRot();
    }

    /** The entity's place or rotation if either changed since last sent, and its changed synced values. */
    public void sendChanges() {
        if (!this.entity.position().equals(this.lastSentPos) || this.entity.getYRot() != this.lastSentYRot || this.entity.getXRot() != this.lastSentXRot) {
            this.broadcast.accept(new ClientboundTeleportEntityPacket(this.entity));
            this.lastSentPos = this.entity.position();
            this.lastSentYRot = this.entity.getYRot();
            this.lastSentXRot = this.entity.getXRot();
        }
        List<SynchedEntityData.DataValue<?>> changed = this.entity.getEntityData().packDirty();
        if (changed != null) {
            this.broadcastAndSend.accept(new ClientboundSetEntityDataPacket(this.entity.getId(), changed));
        }
    }

    public void removePairing(ServerPlayer player) {
        this.entity.stopSeenByPlayer(player);
        ChunkMap.send(player, new ClientboundRemoveEntitiesPacket(this.entity.getId()));
    }

    /** The player's client is sent the entity's copy, with the synced values that differ from those it starts with; then the entity knows it is seen. */
    public void addPairing(ServerPlayer player) {
        ChunkMap.send(player, new ClientboundAddEntityPacket(this.entity));
        List<SynchedEntityData.DataValue<?>> values = this.entity.getEntityData().getNonDefaultValues();
        if (values != null) {
            ChunkMap.send(player, new ClientboundSetEntityDataPacket(this.entity.getId(), values));
        }
        this.entity.startSeenByPlayer(player);
    }
}
