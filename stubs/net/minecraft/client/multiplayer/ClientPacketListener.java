// Stand-in for Minecraft: the client's side of its connection, joined in this process to the server's player it plays as.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.RecipeMap;
import net.neoforged.neoforge.client.event.RecipesReceivedEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.payload.RecipeContentPayload;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import org.jetbrains.annotations.Nullable;

public class ClientPacketListener {
    private final @Nullable ServerPlayer serverPlayer;

    /** The connection to the server in this process, as the given player there; the server takes the player in on its next tick. */
    public ClientPacketListener(@Nullable ServerPlayer serverPlayer) {
        this.serverPlayer = serverPlayer;
        if (serverPlayer != null) {
            NetworkRegistry.connect(serverPlayer, () -> Minecraft.getInstance().getConnection() == this ? Minecraft.getInstance().player : null);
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
        if (this.serverPlayer == null) {
            throw new IllegalStateException("Not connected to a server to send " + payloadPacket.payload());
        }
        NetworkRegistry.handle(payloadPacket.payload(), PacketFlow.SERVERBOUND, this.serverPlayer);
    }
}
