/*
 * Periodically repairs damaged equipment on the affected entity. shouldApplyEffectTickThisTick
 * picks the ticks, and on each one applyEffectTick lowers the damage of every worn or held damaged
 * stack by 1 + amplifier.
 */
package com.norrofen.yakurum.effects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class RepairEffect extends MobEffect {
    public RepairEffect(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    @Override
    public boolean applyEffectTick(@NotNull ServerLevel level, @NotNull LivingEntity entity, int amplifier) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = entity.getItemBySlot(slot);
            if (!stack.isEmpty() && stack.isDamaged()) {
                // Clamped at zero; for example, damage 2 at amplifier 2 gives max(0, 2 - 3) = 0.
                stack.setDamageValue(Math.max(0, stack.getDamageValue() - (1 + amplifier)));
            }
        }
        // Returning true keeps the effect active after the pulse.
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // The interval halves per level: 75, 37, 18, 9, 4, 2 and 1 ticks for amplifiers 0 to 6.
        // From amplifier 7 the shift yields 0, which cannot be used as a modulus, so the else
        // branch repairs every tick.
        int i = 75 >> amplifier;
        if (i > 0) {
            return duration % i == 0;
        } else {
            return true;
        }
    }
}
