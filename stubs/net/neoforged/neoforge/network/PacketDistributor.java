// Stand-in for NeoForge: sends payloads; each one reaches the handler of every receiving player's client that runs in this process.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    // Every player in the entity's level gets it here, whether or not the level's tracking has it see the entity.
    public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload) {
        for (Entity receiver : entity.level().getAllEntities()) {
            if (receiver instanceof Player player) {
                NetworkRegistry.handle(payload, PacketFlow.CLIENTBOUND, player);
            }
        }
    }
}
