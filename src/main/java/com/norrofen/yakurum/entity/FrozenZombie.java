package com.norrofen.yakurum.entity;

import com.norrofen.yakurum.init.YakurumEffectsInit;
import com.norrofen.yakurum.init.YakurumSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class FrozenZombie extends Zombie {
    public FrozenZombie(EntityType<? extends FrozenZombie> entityType, Level level){
        super(entityType, level);
    }

    public static AttributeSupplier.@NotNull Builder m_34328_() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22277_, 35.0D)
                .m_22268_(Attributes.f_22279_, 0.23000000417232513D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22284_, 2.0D)
                .m_22266_(Attributes.f_22287_);

    }

    @Override
    public boolean m_7301_(MobEffectInstance effectInstance) {
        if (effectInstance.m_19544_() == YakurumEffectsInit.FREEZE_EFFECT.get()) {
            return false;
        } else return super.m_7301_(effectInstance);
    }

    @Override
    public boolean m_7327_(@NotNull Entity entity) {
        boolean hurt = super.m_7327_(entity);
        // Bare-handed hits freeze and slow the target, scaled by local difficulty
        if (hurt && this.m_21205_().m_41619_() && entity instanceof LivingEntity livingEntity) {
            float difficulty = this.m_9236_().m_6436_(this.m_20183_()).m_19056_();
            livingEntity.m_147207_(new MobEffectInstance(YakurumEffectsInit.FREEZE_EFFECT.get(), 240 * (int) difficulty), this);
            livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 140 * (int) difficulty), this);
        }

        return hurt;
    }

    public @NotNull SoundEvent m_7515_() {
        return YakurumSounds.FROZEN_ZOMBIE_AMBIENT.get();
    }

    public @NotNull SoundEvent m_7975_(@NotNull DamageSource ds) {
        return YakurumSounds.FROZEN_ZOMBIE_HURT.get();
    }

    public @NotNull SoundEvent m_5592_() {
        return YakurumSounds.FROZEN_ZOMBIE_DEATH.get();
    }

    @Override
    public boolean m_142079_() {
        return false;
    }
}
