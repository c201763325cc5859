/*
 * Defines a zombie variant that freezes and slows what it hits bare-handed, while being immune to
 * the mod's freeze effect and to freezing itself. It builds its attributes from the plain monster
 * base rather than the zombie's own set. Its spawn rules defer to the standard monster rules.
 */
package com.norrofen.yakurum.entities;

import com.norrofen.yakurum.init.YakurumEffects;
import com.norrofen.yakurum.init.YakurumSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.NotNull;

public class FrozenZombie extends Zombie {
    public FrozenZombie(EntityType<? extends FrozenZombie> entityType, Level level){
        super(entityType, level);
    }

    public static AttributeSupplier.@NotNull Builder createAttributes() {
        // Uses the monster base attributes. The reinforcement chance attribute is added without a
        // value, so it keeps its attribute default.
        return Monster.createMonsterAttributes()
                .add(Attributes.FOLLOW_RANGE, 35.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.23F)
                .add(Attributes.ATTACK_DAMAGE, 3.0D)
                .add(Attributes.ARMOR, 2.0D)
                .add(Attributes.SPAWN_REINFORCEMENTS_CHANCE);

    }

    public static boolean checkFrozenZombieSpawnRules(EntityType<FrozenZombie> entityType, ServerLevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random) {
        return Monster.checkMonsterSpawnRules(entityType, level, spawnReason, pos, random);
    }

    @Override
    public boolean canBeAffected(MobEffectInstance effectInstance) {
        // Blocks the mod's freeze effect and passes every other effect to the zombie rules.
        if (effectInstance.is(YakurumEffects.FREEZE_EFFECT)) {
            return false;
        } else return super.canBeAffected(effectInstance);
    }

    @Override
    public boolean doHurtTarget(@NotNull ServerLevel level, @NotNull Entity entity) {
        // Effects apply only after the inherited attack succeeds, with an empty main hand, against
        // a living target.
        boolean hurt = super.doHurtTarget(level, entity);
        // Bare-handed hits freeze and slow the target, scaled by local difficulty
        if (hurt && this.getMainHandItem().isEmpty() && entity instanceof LivingEntity livingEntity) {
            // The float difficulty is truncated before scaling. For example, 2.7 becomes 2, giving
            // 480 ticks of freeze and 280 of slowness. Any value below 1.0 becomes 0, giving
            // zero-length effects.
            float difficulty = this.level().getCurrentDifficultyAt(this.blockPosition()).getEffectiveDifficulty();
            livingEntity.addEffect(new MobEffectInstance(YakurumEffects.FREEZE_EFFECT, 240 * (int) difficulty), this);
            livingEntity.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 140 * (int) difficulty), this);
        }

        return hurt;
    }

    public @NotNull SoundEvent getAmbientSound() {
        return YakurumSounds.FROZEN_ZOMBIE_AMBIENT.get();
    }

    public @NotNull SoundEvent getHurtSound(@NotNull DamageSource ds) {
        return YakurumSounds.FROZEN_ZOMBIE_HURT.get();
    }

    public @NotNull SoundEvent getDeathSound() {
        return YakurumSounds.FROZEN_ZOMBIE_DEATH.get();
    }

    @Override
    public boolean canFreeze() {
        return false;
    }
}
