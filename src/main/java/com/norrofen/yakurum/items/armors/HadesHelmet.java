/*
 * Tracks a per-stack hit count against a cap of five, shows the remaining evasions in the tooltip,
 * and clears the count once enough game time has passed. inventoryTick does the clearing on the
 * server for a player holder. It runs only while isOnCooldown from BlueBarItem is false and at
 * least one hit is recorded, and it compares the level's game time with the stored LAST_USED tick.
 * This class only reads and resets HADES_HITS and LAST_USED, and the tooltip reads the same
 * components.
 */
package com.norrofen.yakurum.items.armors;

import com.norrofen.yakurum.init.YakurumComponents;
import com.norrofen.yakurum.items.BlueBarItem;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

import org.jetbrains.annotations.NotNull;

public class HadesHelmet extends BlueBarItem {
    public HadesHelmet(Properties properties) {
        super(properties);
    }

    @Override
    public void inventoryTick(@NotNull ItemStack stack, ServerLevel level, @NotNull Entity entity, @Nullable EquipmentSlot slot) {
        // Resetting is limited to the server side and to players, so the stack components change
        // once and the sound plays once.
        if (!level.isClientSide && entity instanceof Player player) {

            // Check if currently on cooldown
            if (!this.isOnCooldown(stack)) {
                // A missing HADES_HITS component counts as zero hits, and the timer check is then
                // skipped.
                int hitsTaken = stack.getOrDefault(YakurumComponents.HADES_HITS, 0);

                // Only run timer logic if there are hits recorded
                if (hitsTaken > 0) {
                    // A missing LAST_USED reads as 0, so a stack with hits but no timestamp resets
                    // once the world's game time reaches 2400. For example, lastUsed 10000 and
                    // currentTime 12400 give a difference of 2400, which triggers the reset.
                    long lastUsed = stack.getOrDefault(YakurumComponents.LAST_USED, 0L);
                    long currentTime = level.getGameTime();

                    // 120 Seconds = 2400 Ticks
                    if (currentTime - lastUsed >= 2400) {
                        // Reset charges
                        stack.set(YakurumComponents.HADES_HITS, 0);

                        // Clear the last-used time
                        stack.remove(YakurumComponents.LAST_USED);

                        // Sound feedback for reset
                        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                                SoundEvents.EXPERIENCE_ORB_PICKUP,
                                SoundSource.PLAYERS, 1.0f, 0.5f);
                    }
                }
            }
        }
    }

    @Override
    public void appendHoverText(@NotNull ItemStack stack, @NotNull TooltipContext context, @NotNull TooltipDisplay tooltip, @NotNull Consumer<Component> tooltipAdder, @NotNull TooltipFlag flag) {
        tooltipAdder.accept(Component.translatable("yakurum.hades_helmet.desc").withStyle(ChatFormatting.GRAY));
        tooltipAdder.accept(Component.literal(""));

        // While the stack is on cooldown, the recharging line takes the place of the evasion
        // counter.
        if (this.isOnCooldown(stack)) {
            tooltipAdder.accept(Component.translatable("yakurum.hades_helmet.recharging").withStyle(ChatFormatting.RED));
        } else {
            int hitsTaken = stack.getOrDefault(YakurumComponents.HADES_HITS, 0);
            // The remaining count is five minus the recorded hits; with 2 hits the tooltip shows
            // ": 3/5".
            int remaining = 5 - hitsTaken;
            tooltipAdder.accept(Component.translatable("yakurum.hades_helmet.evasions").append(Component.literal(": " + remaining + "/5")).withStyle(ChatFormatting.AQUA));
        }
        // The parent's tooltip lines are added last, so the helmet's own description and counter
        // appear above them.
        super.appendHoverText(stack, context, tooltip, tooltipAdder, flag);
    }
}
