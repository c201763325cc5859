// Stand-in for NeoForge: the payloads registered in this game, and their delivery to the handler in the same process.
package net.neoforged.neoforge.network.registration;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public final class NetworkRegistry {
    private static final Map<ResourceLocation, PayloadRegistrar.Registration<?>> REGISTRATIONS = new ConcurrentHashMap<>();

    private NetworkRegistry() {
    }

    static void register(PayloadRegistrar.Registration<?> registration) {
        REGISTRATIONS.put(registration.type().id(), registration);
    }

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void handle(T payload, PacketFlow flow, Player receiver) {
        PayloadRegistrar.Registration<T> registration = (PayloadRegistrar.Registration<T>) REGISTRATIONS.get(payload.type().id());
        if (registration == null || registration.flow() != flow) {
            throw new IllegalStateException("No " + flow + " payload registered as " + payload.type().id());
        }
        registration.handler().handle(payload, new Context(flow, receiver));
    }

    private record Context(PacketFlow flow, Player player) implements IPayloadContext {
        @Override
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            return CompletableFuture.runAsync(task, Runnable::run);
        }
    }
}
