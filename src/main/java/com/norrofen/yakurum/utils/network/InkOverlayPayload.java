/*
 * Message that carries an entity id and an overlay hold duration in ticks, written to the buffer
 * as two ints.
 */
package com.norrofen.yakurum.utils.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public record InkOverlayPayload(int playerId, int duration) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<InkOverlayPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("yakurum", "ink_overlay"));

    /**
     * The codec pairs the write method with the private buffer constructor, so both sides share
     * one field layout.
     */
    public static final StreamCodec<FriendlyByteBuf, InkOverlayPayload> CODEC = CustomPacketPayload.codec(
            InkOverlayPayload::write, InkOverlayPayload::new);

    /**
     * Reads must follow the same order as write: playerId first, then duration. Swapping them
     * would mix up the two values.
     */
    private InkOverlayPayload(final FriendlyByteBuf buf) {
        this(buf.readInt(), buf.readInt());
    }

    private void write(final FriendlyByteBuf buf) {
        buf.writeInt(this.playerId);
        buf.writeInt(this.duration);
    }

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
