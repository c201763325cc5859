/*
 * Mob effect that pins an entity in place by reapplying, on every tick, transient modifiers that
 * push movement speed and jump strength far below zero, and by dropping them by id when the
 * effect's attribute modifiers are removed. The fixed ids are what tie the tick path to the
 * removal path.
 */
package com.norrofen.yakurum.effects;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.jetbrains.annotations.NotNull;

public class ParalysisEffect extends MobEffect {
    /**
     * Fixed ids let a modifier be found again: each tick replaces the one with the same id, and
     * removal looks it up by id.
     */
    ResourceLocation paralysisSpeed = ResourceLocation.fromNamespaceAndPath("yakurum", "paralysis_speed");
    ResourceLocation paralysisJump = ResourceLocation.fromNamespaceAndPath("yakurum", "paralysis_jump");
    ResourceLocation paralysisKnockback= ResourceLocation.fromNamespaceAndPath("yakurum", "paralysis_knockback");

    public ParalysisEffect(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }
    @Override
    public boolean applyEffectTick(@NotNull ServerLevel level, @NotNull LivingEntity entity, int amplifier) {
        // Eliminar los modificadores de velocidad si ya existen
        Objects.requireNonNull(entity.getAttribute(Attributes.MOVEMENT_SPEED))
                .removeModifier(paralysisSpeed);

        // Crear y aplicar el nuevo modificador
        AttributeModifier speedMewModifier = new AttributeModifier(
                paralysisSpeed, -1000.0F * (amplifier + 1), AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        // Removal must come first because adding a modifier whose id is already present throws.
        // ADD_MULTIPLIED_TOTAL multiplies the total by 1 + value, and at amplifier 0 that is 1 −
        // 1000 = −999, so speed goes negative and the attribute's range clamps it to its minimum;
        // higher amplifiers only push further.
        Objects.requireNonNull(entity.getAttribute(Attributes.MOVEMENT_SPEED))
                .addTransientModifier(speedMewModifier);

        // Eliminar los modificadores de salto si ya existen
        Objects.requireNonNull(entity.getAttribute(Attributes.JUMP_STRENGTH))
                .removeModifier(paralysisJump);

        // Crear y aplicar el nuevo modificador
        AttributeModifier jumpNewModifier = new AttributeModifier(
                paralysisJump, -1000.0F * (amplifier + 1), AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        // Same replace-then-add sequence for jump strength, with the same amount.
        Objects.requireNonNull(entity.getAttribute(Attributes.JUMP_STRENGTH))
                .addTransientModifier(jumpNewModifier);

        return true;
    }

    @Override
    public void removeAttributeModifiers(AttributeMap attributeMap) {
        AttributeInstance armorAttribute = attributeMap.getInstance(Attributes.MOVEMENT_SPEED);
        AttributeInstance armorAttribute1 = attributeMap.getInstance(Attributes.JUMP_STRENGTH);
        AttributeInstance armorAttribute2 = attributeMap.getInstance(Attributes.KNOCKBACK_RESISTANCE);

        assert armorAttribute != null;
        armorAttribute.removeModifier(paralysisSpeed);

        assert armorAttribute1 != null;
        armorAttribute1.removeModifier(paralysisJump);

        assert armorAttribute2 != null;
        armorAttribute2.removeModifier(paralysisKnockback);

        super.removeAttributeModifiers(attributeMap);
    }
    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Being due every tick keeps the modifiers refreshed with the current amplifier.
        return true;
    }
}
