/*
 * Registers three client key bindings and turns each press and release into a custom payload sent
 * to the server. Each binding holds a factory that builds its message from a press/release flag
 * and a hold time, so the server learns both when a key goes down and how long it was held.
 */
package com.norrofen.yakurum.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.norrofen.yakurum.events.key.AngelWingsMessage;
import com.norrofen.yakurum.events.key.DampHelmetMessage;
import com.norrofen.yakurum.events.key.TritonBootsMessage;

import java.util.function.BiFunction;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

@EventBusSubscriber(modid = "yakurum", value = Dist.CLIENT)
public class YakurumKeyMappings {
    /**
     * Default keys are R, G and H; the message constructors serve as the payload factories.
     */
    public static final KeyMapping ANGEL_WINGS = new MessageKeyMapping("key.yakurum.angel_wings", InputConstants.KEY_R, AngelWingsMessage::new);
    public static final KeyMapping DAMP_HELMET = new MessageKeyMapping("key.yakurum.damp_helmet", InputConstants.KEY_G, DampHelmetMessage::new);
    public static final KeyMapping TRITON_BOOTS = new MessageKeyMapping("key.yakurum.triton_boots", InputConstants.KEY_H, TritonBootsMessage::new);

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(ANGEL_WINGS);
        event.register(DAMP_HELMET);
        event.register(TRITON_BOOTS);
    }

    private static class MessageKeyMapping extends KeyMapping {
        /**
         * Takes a state flag (0 pressed, 1 released) and the hold duration in milliseconds.
         */
        private final BiFunction<Integer, Integer, CustomPacketPayload> message;
        /**
         * Wall-clock time of the last press; release uses it to work out the hold length.
         */
        private long pressedAt;

        MessageKeyMapping(String name, int keyCode, BiFunction<Integer, Integer, CustomPacketPayload> message) {
            super(name, keyCode, "key.categories.yakurum");
            this.message = message;
        }

        @Override
        public void setDown(boolean down) {
            // Computed before super.setDown changes the state; after that call the comparison
            // would always find no change.
            boolean changed = down != this.isDown();
            super.setDown(down);
            ClientPacketListener connection = Minecraft.getInstance().getConnection();
            // Repeat calls with the same state, or any call without a server connection, send
            // nothing.
            if (!changed || connection == null) {
                return;
            }
            if (down) {
                this.pressedAt = System.currentTimeMillis();
            }
            // A press reports 0 ms; for example, a press at 1000 ms and a release at 1350 ms gives
            // 350.
            int pressed = down ? 0 : (int) (System.currentTimeMillis() - this.pressedAt);
            // With those numbers the release sends message.apply(1, 350).
            connection.send(new ServerboundCustomPayloadPacket(this.message.apply(down ? 0 : 1, pressed)));
        }
    }
}
