/*
 * Shoots a burst of water balls from the damp helmet when its wearer sends a key event to the
 * server. It uses the same payload path: registration at common setup, a serverbound-only handler
 * and checks for event type, helmet item and cooldown. Inside biomes tagged `SNOW_GOLEM_MELTS` the
 * ability fails with a warning and uses up no cooldown.
 */
package com.norrofen.yakurum.events.key;

import com.norrofen.yakurum.YakurumMod;
import com.norrofen.yakurum.entities.projectiles.WaterBall;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.init.YakurumSounds;
import com.norrofen.yakurum.items.BlueBarItem;

import net.minecraft.ChatFormatting;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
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
public record DampHelmetMessage(int eventType, int pressed) implements CustomPacketPayload {

    public static final Type<DampHelmetMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("yakurum", "key_damp_helmet_shoot"));

    /**
     * Encodes `eventType` then `pressed` as two ints and decodes them in the same order; `pressed`
     * is sent but the handler uses only `eventType`.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, DampHelmetMessage> STREAM_CODEC = StreamCodec.of(
    (RegistryFriendlyByteBuf buffer, DampHelmetMessage message) -> {
        buffer.writeInt(message.eventType);
        buffer.writeInt(message.pressed);
    }, (RegistryFriendlyByteBuf buffer) ->  {
        return new DampHelmetMessage(buffer.readInt(),buffer.readInt());
    });

    @NotNull
    @Override
    public Type<DampHelmetMessage> type() {
        return TYPE;
    }

    public static void handleData(final DampHelmetMessage message, final IPayloadContext context) {
        // Clientbound copies are ignored, and the ability runs on the main thread through
        // `enqueueWork`.
        if (context.flow() == PacketFlow.SERVERBOUND) {
            context.enqueueWork(() -> pressAction(context.player(), message.eventType));
        }
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        YakurumMod.addNetworkMessage(TYPE, STREAM_CODEC, DampHelmetMessage::handleData);
    }

    public static void pressAction(Player player, int type) {
        // Any event type other than 0 is a no-op.
        if (type != 0) return;

        ItemStack helmetStack = player.getItemBySlot(EquipmentSlot.HEAD);

        // Both checks read the helmet stack itself, so the cooldown belongs to that item and not
        // to the player.
        if (helmetStack.getItem() != YakurumItems.DAMP_HELMET.get() || BlueBarItem.isOnCooldown(helmetStack)) return;

        executeAbility(player, helmetStack);
    }

    private static void executeAbility(Player player, ItemStack stack) {
        Level level = player.level();
        // This check runs before the side check, so in a melting biome the red warning goes to the
        // action bar (`true`) and the method returns with no projectiles and no cooldown set.
        if (level.getBiome(player.blockPosition()).is(BiomeTags.SNOW_GOLEM_MELTS)){
            player.displayClientMessage(Component.translatable("yakurum.yakurum_abilities_failure.warning").withStyle(ChatFormatting.RED),true);
            return;
        }

        // Spawning, the cooldown and the sound happen only on the logical server, even though
        // `pressAction` is public and could be reached from client code.
        if (!level.isClientSide) {
            for (int i = 0; i < 12; i++) {
                WaterBall waterBall = new WaterBall(level, player);
                // Each ball uses the player's pitch and yaw with speed 1.8 and inaccuracy 12, so
                // the twelve shots scatter into a cone instead of lining up on one path.
                waterBall.shootFromRotation(player, player.getXRot(), player.getYRot(),
                        0.0F, 1.8F, 12.0F);
                level.addFreshEntity(waterBall);
            }
            // The cooldown of 50 is set only after a successful burst, inside the server branch.
            BlueBarItem.setCooldown(stack, 50);
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    YakurumSounds.WATER_SHOOT.get(), player.getSoundSource(), 1.0F, 1.0F);
        }
    }
}
