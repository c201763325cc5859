// Stand-in for Minecraft: the client's side of its connection, joined in this process to the server's player it plays as.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundRespawnPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.item.crafting.RecipeMap;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RecipesReceivedEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.payload.RecipeContentPayload;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import org.jetbrains.annotations.Nullable;

public class ClientPacketListener implements ClientGamePacketListener {
    private final @Nullable ServerGamePacketListenerImpl server;

    /** The connection to the server in this process, as the given player there; the server takes the player in on its next tick. */
    public ClientPacketListener(@Nullable ServerPlayer serverPlayer) {
        this.server = serverPlayer == null ? null : new ServerGamePacketListenerImpl(serverPlayer, this);
        if (serverPlayer != null) {
            NetworkRegistry.connect(this.server, () -> Minecraft.getInstance().getConnection() == this ? Minecraft.getInstance().player : null);
            serverPlayer.getServer().execute(() -> serverPlayer.getServer().getPlayerList().placeNewPlayer(serverPlayer));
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
        if (this.server == null) {
            throw new IllegalStateException("Not connected to a server to send " + payloadPacket.payload());
        }
        NetworkRegistry.handle(payloadPacket.payload(), PacketFlow.SERVERBOUND, this.server.player);
    }

    /** The server brought the player back as a new one: the client plays a new player of the same id, and the mods hear of it. */
    @Override
    public void handleRespawn(ClientboundRespawnPacket packet) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.getConnection() != this) {
            return;
        }
        LocalPlayer oldPlayer = minecraft.player;
        minecraft.player = new LocalPlayer(minecraft.level, this);
        minecraft.player.setId(oldPlayer.getId());
        oldPlayer.discard();
        minecraft.level.addFreshEntity(minecraft.player);
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.Clone());
    }
}
