// Stand-in for NeoForge: a menu the server opened, sent to the player's client with the extra data written for it; the client opens its screen.
package net.neoforged.neoforge.network.payload;

import com.google.gson.JsonParser;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record AdvancedOpenScreenPayload(int windowId, MenuType<?> menuType, Component name, byte[] additionalData) implements CustomPacketPayload {
    public static final Type<AdvancedOpenScreenPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("neoforge", "advanced_open_screen"));

    /** The menu type travels as its registry id, the title as its JSON, then the extra data's bytes. */
    public static final StreamCodec<RegistryFriendlyByteBuf, AdvancedOpenScreenPayload> STREAM_CODEC = StreamCodec.of((buffer, payload) -> {
        buffer.writeVarInt(payload.windowId());
        // The menu type and the title are sent as strings. NeoForge's codec sends the menu type by
        // its numeric registry id and the title through the component stream codec.
        ByteBufCodecs.STRING_UTF8.encode(buffer, BuiltInRegistries.MENU.getKey(payload.menuType()).toString());
        ByteBufCodecs.STRING_UTF8.encode(buffer, ComponentSerialization.CODEC.encode(payload.name()).toString());
        buffer.writeVarInt(payload.additionalData().length);
        buffer.writeBytes(payload.additionalData());
    }, buffer -> {
        int windowId = buffer.readVarInt();
        MenuType<?> menuType = BuiltInRegistries.MENU.getValue(ResourceLocation.parse(ByteBufCodecs.STRING_UTF8.decode(buffer)));
        Component name = ComponentSerialization.CODEC.decode(JsonParser.parseString(ByteBufCodecs.STRING_UTF8.decode(buffer)));
        byte[] additionalData = new byte[buffer.readVarInt()];
        buffer.readBytes(additionalData);
        return new AdvancedOpenScreenPayload(windowId, menuType, name, additionalData);
    });

    public static void handle(AdvancedOpenScreenPayload payload, IPayloadContext context) {
        MenuScreens.create(payload.menuType(), Minecraft.getInstance(), payload.windowId(), payload.name(),
                new RegistryFriendlyByteBuf(Unpooled.wrappedBuffer(payload.additionalData()), context.player().registryAccess()));
    }

    @Override
    public Type<AdvancedOpenScreenPayload> type() {
        return TYPE;
    }
}
