/*
 * Client-side tracking and drawing of an ink overlay. handlePacket records a countdown for each
 * entity id it receives, and also loads the local hold and fade counters when the id is the local
 * player's. onClientTick counts everything down once per client tick, and onRenderGui turns the
 * local counters into the opacity of a full-screen texture. getAlphaFor reports a per-entity
 * opacity from the map, and the logout, clone and login events wipe all state.
 */
package com.norrofen.yakurum.utils.network;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.ARGB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(modid = "yakurum", value = Dist.CLIENT)
public class InkOverlayHandler {

    private static final ResourceLocation INK_OVERLAY =
            ResourceLocation.fromNamespaceAndPath("yakurum", "textures/gui/ink_overlay.png");

    private static final int FADE_TICKS = 40;
    /**
     * Maps entity id to remaining ticks, which is the hold time plus the fade time. A
     * ConcurrentHashMap lets the tick loop iterate keySet while computeIfPresent removes entries,
     * without a ConcurrentModificationException.
     */
    private static final Map<Integer, Integer> inkEntities = new ConcurrentHashMap<>();

    /**
     * Only the local player's overlay uses these two counters. The fade counter starts counting
     * down only after the hold counter reaches zero.
     */
    private static int localHoldTicks = 0;
    private static int localFadeTicks = 0;

    public static float getAlphaFor(int entityId) {
        Integer ticks = inkEntities.get(entityId);
        if (ticks != null && ticks > 0) {
            if (ticks > FADE_TICKS) return 1.0f;
            // Within the last FADE_TICKS the value falls linearly, so 20 remaining ticks give 20 /
            // 40 = 0.5.
            return (ticks) / (float) FADE_TICKS;
        }
        return 0.0f;
    }

    public static void handlePacket(InkOverlayPayload payload) {
        // A duration of 100 stores 140, which reads as fully opaque for 100 ticks and then fades
        // over the final 40.
        int totalTicks = payload.duration() + FADE_TICKS;
        inkEntities.put(payload.playerId(), totalTicks);
        final Minecraft mc = Minecraft.getInstance();
        if (mc.player != null && mc.player.getId() == payload.playerId()) {
            localHoldTicks = payload.duration();
            localFadeTicks = FADE_TICKS;
        }
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        if (!inkEntities.isEmpty()) {
            for (Integer entityId : inkEntities.keySet()) {
                inkEntities.computeIfPresent(entityId, (id, ticks) -> {
                    int nextTicks = ticks - 1;
                    // Returning null from computeIfPresent removes the entry, so an id drops out
                    // of the map on the tick it would reach zero.
                    return nextTicks <= 0 ? null : nextTicks;
                });
            }
        }

        if (localHoldTicks > 0) {
            localHoldTicks--;
        } else if (localFadeTicks > 0) {
            localFadeTicks--;
        }
    }

    @SubscribeEvent
    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        clearAllInk();
    }

    @SubscribeEvent
    public static void onPlayerRespawn(ClientPlayerNetworkEvent.Clone event) {
        clearAllInk();
    }

    @SubscribeEvent
    public static void onClientChangeDim(ClientPlayerNetworkEvent.LoggingIn event) {
        clearAllInk();
    }

    private static void clearAllInk() {
        inkEntities.clear();
        localHoldTicks = 0;
        localFadeTicks = 0;
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Pre event) {
        // While holding, the overlay is fully opaque. Afterwards, for example, 10 remaining fade
        // ticks give 10 / 40 = 0.25 opacity.
        final float alpha = (localHoldTicks > 0) ? 1.0f : (localFadeTicks / (float) FADE_TICKS);
        if (alpha <= 0.0f) return;

        final GuiGraphics gg = event.getGuiGraphics();
        final int alphaInt = (int)(alpha * 255.0f);

        // The texture is stretched over the whole GUI area. The white tint leaves its colours as
        // they are, so only its transparency changes.
        gg.blit(RenderPipelines.GUI_TEXTURED,
                INK_OVERLAY,
                0, 0,
                0.0F, 0.0F,
                gg.guiWidth(), gg.guiHeight(),
                gg.guiWidth(), gg.guiHeight(),
                ARGB.color(alphaInt, 255, 255, 255));
    }
}
