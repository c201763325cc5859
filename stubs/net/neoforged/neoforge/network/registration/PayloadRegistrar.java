// Stand-in for NeoForge: records each payload type with its codec, direction and handler.
package net.neoforged.neoforge.network.registration;

import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    public record Registration<T extends CustomPacketPayload>(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
                                                              PacketFlow flow, IPayloadHandler<T> handler) {
    }

    private final Map<ResourceLocation, Registration<?>> registrations;

    /**
     * Takes the event's map and no version. NeoForge's registrar carries a version and settings
     * such as optional() and executesOn, which this stub lacks.
     */
    public PayloadRegistrar(Map<ResourceLocation, Registration<?>> registrations) {
        this.registrations = registrations;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        return add(new Registration<>(type, codec, PacketFlow.SERVERBOUND, handler));
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        return add(new Registration<>(type, codec, PacketFlow.CLIENTBOUND, handler));
    }

    private PayloadRegistrar add(Registration<?> registration) {
        if (this.registrations.putIfAbsent(registration.type().id(), registration) != null) {
            throw new IllegalStateException("Payload " + registration.type().id() + " is registered twice");
        }
        NetworkRegistry.register(registration);
        return this;
    }
}
