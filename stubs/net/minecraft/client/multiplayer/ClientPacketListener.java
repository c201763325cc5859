// Stand-in for Minecraft: the client's side of its connection, joined in this process to the server's player it plays as: it takes in what the server sends of the world.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket;
import net.minecraft.network.protocol.game.ClientboundEntityEventPacket;
import net.minecraft.network.protocol.game.ClientboundForgetLevelChunkPacket;
import net.minecraft.network.protocol.game.ClientboundLevelChunkWithLightPacket;
import net.minecraft.network.protocol.game.ClientboundRemoveEntitiesPacket;
import net.minecraft.network.protocol.game.ClientboundRespawnPacket;
import net.minecraft.network.protocol.game.ClientboundSetEntityDataPacket;
import net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.item.crafting.RecipeMap;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.TagValueInput;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RecipesReceivedEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.payload.RecipeContentPayload;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import org.jetbrains.annotations.Nullable;

public class ClientPacketListener implements ClientGamePacketListener {
    private final @Nullable ServerPlayer serverPlayer;

    /** The connection to the server in this process, as the given player there; the server takes the player in on its next tick. */
    public ClientPacketListener(@Nullable ServerPlayer serverPlayer) {
        this.serverPlayer = serverPlayer;
        if (serverPlayer != null) {
            Connection connection = new Connection(this);
            NetworkRegistry.connect(connection, () -> this.isAcceptingMessages() ? Minecraft.getInstance().player : null);
            serverPlayer.getServer().execute(() -> serverPlayer.getServer().getPlayerList().placeNewPlayer(connection, serverPlayer));
        }
    }

    /** The recipes the server sends a joining client, posted on the client as received. */
    public static void handleRecipeContent(RecipeContentPayload payload) {
        NeoForge.EVENT_BUS.post(new RecipesReceivedEvent(RecipeMap.create(payload.recipes())));
    }

    public void send(Packet<?> packet) {
        if (!(packet instanceof ServerboundCustomPayloadPacket payloadPacket)) {
            throw new IllegalArgumentException("The stand-in sends only custom payloads, not " + packet);
        }
        if (this.serverPlayer == null || this.serverPlayer.connection == null) {
            throw new IllegalStateException("Not connected to a server to send " + payloadPacket.payload());
        }
        NetworkRegistry.handle(payloadPacket.payload(), PacketFlow.SERVERBOUND, this.serverPlayer.connection.player);
    }

    /** The server brought the player back as a new one: the client plays a new player of the same id, and the mods hear of it. */
    @Override
    public void handleRespawn(ClientboundRespawnPacket packet) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer oldPlayer = minecraft.player;
        minecraft.player = new LocalPlayer(minecraft.level, this);
        minecraft.player.setId(oldPlayer.getId());
        oldPlayer.discard();
        minecraft.level.addFreshEntity(minecraft.player);
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.Clone());
    }

    /** The client plays through this connection while it is its player's. */
    @Override
    public boolean isAcceptingMessages() {
        return Minecraft.getInstance().getConnection() == this;
    }

    private ClientLevel level() {
        return Minecraft.getInstance().level;
    }

    @Override
    public void handleLevelChunkWithLight(ClientboundLevelChunkWithLightPacket packet) {
        this.level().replaceChunk(packet.x(), packet.z(), packet.blockStates(), packet.blockEntityTags());
    }

    @Override
    public void handleForgetLevelChunk(ClientboundForgetLevelChunkPacket packet) {
        this.level().dropChunk(packet.x(), packet.z());
    }

    @Override
    public void handleBlockUpdate(ClientboundBlockUpdatePacket packet) {
        this.level().setBlock(packet.pos(), packet.blockState(), 1 | 2 | 16);
    }

    @Override
    public void handleBlockEntityData(ClientboundBlockEntityDataPacket packet) {
        BlockEntity blockEntity = this.level().getBlockEntity(packet.pos());
        if (blockEntity != null) {
            blockEntity.loadWithComponents(TagValueInput.create(ProblemReporter.DISCARDING, this.level().registryAccess(), packet.tag()));
        }
    }

    /** A copy of the entity: one of its type, which takes the sent id, place and rotation; a type that cannot be made so is skipped. */
    @Override
    public void handleAddEntity(ClientboundAddEntityPacket packet) {
        Entity entity = packet.type().create(this.level(), EntitySpawnReason.LOAD);
        if (entity != null) {
            entity.recreateFromPacket(packet);
            this.level().addEntity(entity);
        }
    }

    @Override
    public void handleSetEntityData(ClientboundSetEntityDataPacket packet) {
        Entity entity = this.level().getEntity(packet.id());
        if (entity != null) {
            entity.getEntityData().assignValues(packet.packedItems());
        }
    }

    @Override
    public void handleTeleportEntity(ClientboundTeleportEntityPacket packet) {
        Entity entity = this.level().getEntity(packet.id());
        if (entity != null) {
            entity.setPos(packet.x(), packet.y(), packet.z());
            entity.setYRot(packet.yRot());
            entity.setXRot(packet.xRot());
            entity.setOnGround(packet.onGround());
        }
    }

    @Override
    public void handleRemoveEntities(ClientboundRemoveEntitiesPacket packet) {
        for (int id : packet.entityIds()) {
            this.level().removeEntity(id, Entity.RemovalReason.DISCARDED);
        }
    }

    @Override
    public void handleEntityEvent(ClientboundEntityEventPacket packet) {
        Entity entity = this.level().getEntity(packet.entityId());
        if (entity != null) {
            entity.handleEntityEvent(packet.eventId());
        }
    }
}
