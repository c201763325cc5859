/*
 * Turns a client key event into a launch for the wearer of the angel wings chestpiece. At common
 * setup `registerMessage` binds `TYPE`, `STREAM_CODEC` and `handleData`. `handleData` then accepts
 * only serverbound copies and queues `pressAction` on the game thread. `pressAction` checks the
 * event type, the chest item and the `BlueBarItem` cooldown before `executeFlight`.
 * `executeFlight` stores a launch value in the player's persistent data and puts the same stack on
 * cooldown.
 */
package com.norrofen.yakurum.events.key;

import com.norrofen.yakurum.YakurumMod;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.items.BlueBarItem;
import com.norrofen.yakurum.utils.YakurumParticlesGenerator;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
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
public record AngelWingsMessage(int eventType, int pressedMs) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<AngelWingsMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("yakurum", "key_angel_wings_impulse"));

    /**
     * Writes `eventType` then `pressedMs` as two ints, and the decoder reads them back in that
     * order into the record's positional constructor. Changing the order on one side only would
     * swap the fields; `pressedMs` is carried but never read here.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, AngelWingsMessage> STREAM_CODEC = StreamCodec.of(
    (RegistryFriendlyByteBuf buffer, AngelWingsMessage message) -> {
        buffer.writeInt(message.eventType);
        buffer.writeInt(message.pressedMs);
    }, (RegistryFriendlyByteBuf buffer) ->  {
        return new AngelWingsMessage(buffer.readInt(),buffer.readInt());
    });

    @NotNull
    @Override
    public Type<AngelWingsMessage> type() {
        return TYPE;
    }

    public static void handleData(final AngelWingsMessage message, final IPayloadContext context) {
        // Packets flowing to the client are dropped, and `enqueueWork` moves the equipment and
        // world changes onto the main game thread.
        if (context.flow() == PacketFlow.SERVERBOUND) {
            context.enqueueWork(() -> pressAction(context.player(), message.eventType));
        }
    }

    public static void pressAction(Player player, int type) {
        // Only event type 0 starts the ability; every other value returns without effect.
        if (type != 0) return;

        ItemStack chestStack = player.getItemBySlot(EquipmentSlot.CHEST);

        // The cooldown is read from this chest stack, so swapping in another pair of wings carries
        // its own separate cooldown.
        if (chestStack.getItem() != YakurumItems.ANGEL_WINGS.get() || BlueBarItem.isOnCooldown(chestStack)) return;

        executeFlight(player, chestStack);
    }

    private static void executeFlight(Player player, ItemStack stack) {
        Level level = player.level();
        // Passing a null player broadcasts the sound to everyone nearby, the presser included; it
        // plays only from the ground, while the launch itself happens either way.
        if (player.onGround()) {
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.ELYTRA_FLYING, player.getSoundSource(), 0.5F, 0.5F);
        }

        // Another handler reads this value from persistent data, and the stack cooldown uses the
        // same count of 60.
        player.getPersistentData().putInt("AngelWingsLaunch", 60);
        BlueBarItem.setCooldown(stack, 60);

        YakurumParticlesGenerator.generateYakurumAngelFeatherParticle(level, player);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        YakurumMod.addNetworkMessage(TYPE, STREAM_CODEC, AngelWingsMessage::handleData);
    }
}
