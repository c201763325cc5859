/*
 * Switches an on/off flag stored on the triton boots each time their wearer sends a qualifying key
 * event. It is registered at common setup, and the handler accepts only serverbound packets and
 * queues work on the main thread. The work checks event type 0, the boots item and the boots'
 * cooldown, then refuses in biomes tagged `SNOW_GOLEM_MELTS`. Otherwise it flips the
 * `IS_TRITON_BOOTS_ACTIVE` component, starts a cooldown and plays a splash sound.
 */
package com.norrofen.yakurum.events.key;

import com.norrofen.yakurum.YakurumMod;
import com.norrofen.yakurum.init.YakurumComponents;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.items.BlueBarItem;

import net.minecraft.ChatFormatting;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

@EventBusSubscriber
public record TritonBootsMessage(int eventType, int pressed) implements CustomPacketPayload {

    public static final Type<TritonBootsMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("yakurum", "key_triton_boots_sphere"));

    /**
     * Writes `eventType` then `pressed` as ints and reads them back in the same order; only
     * `eventType` affects behaviour.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, TritonBootsMessage> STREAM_CODEC = StreamCodec.of(
    (RegistryFriendlyByteBuf buffer, TritonBootsMessage message) -> {
        buffer.writeInt(message.eventType);
        buffer.writeInt(message.pressed);
    }, (RegistryFriendlyByteBuf buffer) -> {
        return new TritonBootsMessage(buffer.readInt(), buffer.readInt());
    });

    @NotNull
    @Override
    public Type<TritonBootsMessage> type() {
        return TYPE;
    }

    public static void handleData(final TritonBootsMessage message, final IPayloadContext context) {
        // Only serverbound packets are handled, so the toggle is decided on the server and reaches
        // the client through the synced stack.
        if (context.flow() == PacketFlow.SERVERBOUND) {
            context.enqueueWork(() -> pressAction(context.player(), message.eventType));
        }
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        YakurumMod.addNetworkMessage(TYPE, STREAM_CODEC, TritonBootsMessage::handleData);
    }

    private static void pressAction(Player player, int type) {
        if (type != 0) return;

        ItemStack bootsStack = player.getItemBySlot(EquipmentSlot.FEET);

        if (bootsStack.getItem() != YakurumItems.TRITON_BOOTS.get() || BlueBarItem.isOnCooldown(bootsStack)) return;

        executeToggle(player, bootsStack);
    }

    private static void executeToggle(Player player, ItemStack stack) {
        Level level = player.level();
        // In a melting biome the red action-bar warning is shown and the state and cooldown stay
        // untouched.
        if (level.getBiome(player.blockPosition()).is(BiomeTags.SNOW_GOLEM_MELTS)){
            player.displayClientMessage(Component.translatable("yakurum.yakurum_abilities_failure.warning").withStyle(ChatFormatting.RED),true);
            return;
        }

        // A stack that has never been toggled has no component and reads as false, so the first
        // press sets it to true and the next sets it back to false.
        boolean isActive = stack.getOrDefault(YakurumComponents.IS_TRITON_BOOTS_ACTIVE.get(), false);
        stack.set(YakurumComponents.IS_TRITON_BOOTS_ACTIVE.get(), !isActive);

        // The cooldown of 80 applies to switching on and switching off alike, blocking further
        // toggles until `BlueBarItem` reports it cleared.
        BlueBarItem.setCooldown(stack, 80);

        // The null player argument makes the splash audible to everyone nearby, including the
        // wearer.
        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.PLAYER_SPLASH, player.getSoundSource(), 1.0F, 1.0F);
    }
}
