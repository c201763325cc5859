// Stand-in for NeoForge: the payloads registered in this game, and their delivery to the handler in the same process.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.Connection;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.payload.AdvancedOpenScreenPayload;
import net.neoforged.neoforge.network.payload.RecipeContentPayload;

public final class NetworkRegistry {
    private static final Map<ResourceLocation, PayloadRegistrar.Registration<?>> REGISTRATIONS = new ConcurrentHashMap<>();
    private static final Map<Connection, Supplier<Player>> CLIENTS = new ConcurrentHashMap<>();

    static {
        register(new PayloadRegistrar.Registration<>(RecipeContentPayload.TYPE, RecipeContentPayload.STREAM_CODEC, PacketFlow.CLIENTBOUND, RecipeContentPayload::handle));
        register(new PayloadRegistrar.Registration<>(AdvancedOpenScreenPayload.TYPE, AdvancedOpenScreenPayload.STREAM_CODEC, PacketFlow.CLIENTBOUND, AdvancedOpenScreenPayload::handle));
    }

    private NetworkRegistry() {
    }

    static void register(PayloadRegistrar.Registration<?> registration) {
        REGISTRATIONS.put(registration.type().id(), registration);
    }

    /** Joins a client of this process to the server's side of its connection; payloads sent to that side's player reach the client's player. */
    public static void connect(Connection connection, Supplier<Player> clientPlayer) {
        CLIENTS.put(connection, clientPlayer);
    }

    /**
     * Sends the payload: serverbound to the server's player, clientbound to the server's player's client, which is reached
     * only if it runs in this process. It travels encoded, and the handler gets the decoded copy.
     */
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void handle(T payload, PacketFlow flow, Player receiver) {
        PayloadRegistrar.Registration<T> registration = (PayloadRegistrar.Registration<T>) REGISTRATIONS.get(payload.type().id());
        if (registration == null || registration.flow() != flow) {
            throw new IllegalStateException("No " + flow + " payload registered as " + payload.type().id());
        }
        Supplier<Player> client = flow == PacketFlow.SERVERBOUND ? () -> receiver
                : receiver instanceof ServerPlayer serverPlayer && serverPlayer.connection != null ? CLIENTS.get(serverPlayer.connection.getConnection()) : null;
        Player player = client == null ? null : client.get();
        if (player != null) {
            registration.handler().handle(transmit(registration.codec(), payload, player.registryAccess()), new Context(flow, player));
        }
    }

    private static <T> T transmit(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, T payload, RegistryAccess registryAccess) {
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer(), registryAccess);
        codec.encode(buffer, payload);
        T received = codec.decode(buffer);
        if (buffer.isReadable()) {
            throw new IllegalStateException(buffer.readableBytes() + " bytes left after decoding " + received);
        }
        return received;
    }

    private record Context(PacketFlow flow, Player player) implements IPayloadContext {
        /** Serverbound work waits for the server thread's next turn; the client's runs at once. */
        @Override
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            CompletableFuture<Void> done = new CompletableFuture<>();
            Runnable work = () -> {
                task.run();
                done.complete(null);
            };
            if (this.flow == PacketFlow.SERVERBOUND) {
                this.player.getServer().execute(work);
            } else {
                work.run();
            }
            return done;
        }
    }
}
