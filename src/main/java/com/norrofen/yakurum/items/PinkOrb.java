/*
 * A reusable healing orb. Using it on the server grants Regeneration V for 1200 ticks and
 * Saturation for 3600 ticks, spawns heart particles, and stamps COOLDOWN_UNTIL with the game time
 * 6000 ticks ahead. Use is refused while that stamp is in the future. The server tick resets an
 * expired stamp to 0, and the bar methods read the client level's game time to draw the remaining
 * cooldown as a filling, color-banded bar.
 */
package com.norrofen.yakurum.items;

import com.norrofen.yakurum.init.YakurumComponents;
import com.norrofen.yakurum.utils.YakurumParticlesGenerator;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class PinkOrb extends Item {

    public PinkOrb(Properties properties) {
        super(properties);
    }

    @Override
    @NotNull
    public InteractionResult use(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        long gameTime = level.getGameTime();
        long cooldownUntil = stack.getOrDefault(YakurumComponents.COOLDOWN_UNTIL, 0L);

        // This check runs before the side split, so both client and server return FAIL during the
        // cooldown, each based on its own copy of the component.
        if (cooldownUntil > gameTime) {
            return InteractionResult.FAIL;
        }

        if (!level.isClientSide) {
            // Heal effect and give saturation effect
            player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 1200, 4));
            player.addEffect(new MobEffectInstance(MobEffects.SATURATION, 3600));

            // Generate Particles
            YakurumParticlesGenerator.generateYakurumParticle(level, player, ParticleTypes.HEART, 8);

            // Set cooldown
            stack.set(YakurumComponents.COOLDOWN_UNTIL, gameTime + 6000);
        }

        player.startUsingItem(hand);
        return InteractionResult.CONSUME;

    }

    @Override
    public boolean isBarVisible(@NotNull ItemStack stack) {
        long until = stack.getOrDefault(YakurumComponents.COOLDOWN_UNTIL, 0L);
        // The level comes from Minecraft.getInstance(), so this method depends on running on the
        // client; with no loaded level the bar is hidden.
        ClientLevel level = Minecraft.getInstance().level;
        if (level == null) return false;
        return until > level.getGameTime();
    }

    @Override
    public void inventoryTick(@NotNull ItemStack stack, ServerLevel level, @NotNull Entity entity, @Nullable EquipmentSlot slot) {
        if (level.isClientSide) return;

        long until = stack.getOrDefault(YakurumComponents.COOLDOWN_UNTIL, 0L);
        // Zeroing an expired stamp sends the bar methods down their early until <= 0 branch.
        if (until > 0 && until <= level.getGameTime()) {
            stack.set(YakurumComponents.COOLDOWN_UNTIL, 0L);
        }

    }

    @Override
    public int getBarWidth(@NotNull ItemStack stack) {
        long until = stack.getOrDefault(YakurumComponents.COOLDOWN_UNTIL, 0L);
        if (until <= 0) return 0;

        ClientLevel level = Minecraft.getInstance().level;
        if (level == null) return 0;

        long remaining = Math.max(0, until - level.getGameTime());
        // The bar fills as time passes: with 3000 ticks left, progress is 1 - 0.5 = 0.5, and
        // round(13 * 0.5) = 7 of 13 bar pixels.
        float progress = 1.0F - (remaining / 6000.0F);
        return Math.round(13.0F * progress);
    }

    @Override
    public int getBarColor(@NotNull ItemStack stack) {
        long until = stack.getOrDefault(YakurumComponents.COOLDOWN_UNTIL, 0L);
        if (until <= 0) return 0xFF5555;

        ClientLevel level = Minecraft.getInstance().level;
        if (level == null) return 0xFF5555;

        long remaining = Math.max(0, until - level.getGameTime());
        // With 1500 ticks left the fraction is 0.25 (green), with 3000 it is 0.5 (orange), and
        // with 5000 it is about 0.83 (red). Red is also returned when there is no cooldown or no
        // level.
        float percent = remaining / 6000.0F;

        if (percent <= 0.33f)
            return 0x55FF55;     // Normal
        else if (percent <= 0.60f)
            return 0xFFAA00;     // Middle
        else
            return 0xFF5555;     // Far
    }
}
