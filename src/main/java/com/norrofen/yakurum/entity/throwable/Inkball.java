/*
 * Inkball is a thrown projectile that deals fixed damage and a 100-tick effect to a living entity
 * it hits. On any impact it sends entity event 3 and removes itself. On receiving event 3, the
 * entity spawns eight particles at its position, built from its item stack or falling back to a
 * plain particle type when the stack is empty.
 */
package com.norrofen.yakurum.entity.throwable;

import com.norrofen.yakurum.init.YakurumEntityInit;
import com.norrofen.yakurum.init.YakurumItem;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import org.jetbrains.annotations.NotNull;

public class Inkball extends AquaticThrowableItemProjectile {

    public Inkball(EntityType<? extends Inkball> type, Level level) {
        super(type, level);
    }

    public Inkball(Level level, LivingEntity shooter) {
        super(YakurumEntityInit.INK_BALL_ENTITY.get(), shooter, level);
    }

    public Inkball(Level level, double x, double y, double z) {
        super(YakurumEntityInit.INK_BALL_ENTITY.get(), x, y, z, level);

    }

    @Override
    protected Item getDefaultItem() {
        return YakurumItem.INK_BALL.get();
    }

    /**
     * An empty item stack falls back to the generic particle type; otherwise the particle uses the
     * stack, so it matches the thrown item.
     */
    private ParticleOptions getParticle() {
        ItemStack itemstack = this.getItemRaw();
        return (ParticleOptions)(itemstack.m_41619_() ? ParticleTypes.f_123765_ : new ItemParticleOption(ParticleTypes.f_123752_, itemstack));
    }

    /**
     * Only event 3, which m_6532_ sends on impact, is acted on; it spawns eight particles with
     * zero velocity at the current position.
     */
    public void m_7822_(byte id) {
        if (id == 3) {
            ParticleOptions particleoptions = this.getParticle();

            for(int i = 0; i < 8; ++i) {
                this.m_9236_().m_7106_(particleoptions, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0D, 0.0D, 0.0D);
            }
        }
    }

    /**
     * Called when an entity is hit by an inkball.
     */
    @Override
    protected void m_5790_(@NotNull EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        Entity entity = hitResult.m_82443_();
        if (entity instanceof LivingEntity livingEntity) {
            // Damage is a flat 3, or 9 against a Blaze, and is not scaled by speed.
            int i = entity instanceof Blaze ? 9 : 3;
            livingEntity.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), (float)i);
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100));
        }
    }

    /**
     * Called when the inkball hits something.
     */
    @Override
    protected void m_6532_(@NotNull HitResult result) {
        super.m_6532_(result);
        // The event is broadcast before m_146870_ removes the entity, so receivers still get it
        // and show the impact particles; on the side where the flag is set, neither step runs.
        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_7605_(this, (byte)3);
            this.m_146870_();
        }

    }
}
