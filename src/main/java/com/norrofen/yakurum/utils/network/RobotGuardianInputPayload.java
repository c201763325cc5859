/*
 * Client-to-server message carrying a rider's forward and sideways input as floats and the look
 * direction as three doubles. The values are passed on unchecked, and the handler does the
 * clamping.
 */
package com.norrofen.yakurum.utils.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public record RobotGuardianInputPayload(float forward, float side, Vec3 lookVec) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<RobotGuardianInputPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("yakurum", "robot_guardian_input"));

    /**
     * The wire layout is two floats followed by three doubles, 32 bytes in all. Java evaluates the
     * reader's arguments left to right, which matches the writer's order.
     */
    public static final StreamCodec<FriendlyByteBuf, RobotGuardianInputPayload> CODEC = StreamCodec.of(
            (buf, pkt) -> {
                buf.writeFloat(pkt.forward());
                buf.writeFloat(pkt.side());
                buf.writeDouble(pkt.lookVec().x);
                buf.writeDouble(pkt.lookVec().y);
                buf.writeDouble(pkt.lookVec().z);
            },
            buf -> new RobotGuardianInputPayload(buf.readFloat(), buf.readFloat(), new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble()))
    );

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
