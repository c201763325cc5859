// Stand-in for Minecraft: the client's side of its connection; a payload sent is handed to its handler in the same process.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import org.jetbrains.annotations.Nullable;

public class ClientPacketListener {
    private final @Nullable Player serverPlayer;

    public ClientPacketListener() {
        this(null);
    }

    /** The connection to the server in this process, as the given player there. */
    public ClientPacketListener(@Nullable Player serverPlayer) {
        this.serverPlayer = serverPlayer;
    }

    public void send(Packet<?> packet) {
        if (!(packet instanceof ServerboundCustomPayloadPacket payloadPacket)) {
            throw new IllegalArgumentException("The stand-in sends only custom payloads, not " + packet);
        }
        Player sender = this.serverPlayer != null ? this.serverPlayer : Minecraft.getInstance().player;
        if (sender == null) {
            throw new IllegalStateException("No local player to send " + payloadPacket.payload() + " as");
        }
        NetworkRegistry.handle(payloadPacket.payload(), PacketFlow.SERVERBOUND, sender);
    }
}
