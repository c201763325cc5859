/*
 * Registers two boolean data attachments in the yakurum namespace, each defaulting to false, saved
 * through a codec and synced to clients. register must be given the mod event bus, or the
 * suppliers are never bound.
 */
package com.norrofen.yakurum.init;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class YakurumAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "yakurum");

    /**
     * The codec writes the value under a field named after the attachment, and the stream codec
     * carries the same boolean to clients when it is synced.
     */
    public static final Supplier<AttachmentType<Boolean>> ICY_CONVERSION = ATTACHMENT_TYPES.register(
            "icy_conversion", () -> AttachmentType.builder(() -> false)
                    .serialize(Codec.BOOL.fieldOf("icy_conversion"))
                    .sync(ByteBufCodecs.BOOL)
                    .build()
    );

    public static final Supplier<AttachmentType<Boolean>> AQUATIC_CONVERSION = ATTACHMENT_TYPES.register(
            "aquatic_conversion", () -> AttachmentType.builder(() -> false)
                    .serialize(Codec.BOOL.fieldOf("aquatic_conversion"))
                    .sync(ByteBufCodecs.BOOL)
                    .build()
    );

    public static void register(IEventBus eventBus) {
        ATTACHMENT_TYPES.register(eventBus);
    }
}
