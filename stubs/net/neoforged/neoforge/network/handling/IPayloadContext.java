// Stand-in for NeoForge: where a payload came from, and the thread to act on it.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    PacketFlow flow();

    Player player();

    CompletableFuture<Void> enqueueWork(Runnable task);
}
