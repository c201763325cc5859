/*
 * A thrown projectile that deals speed-scaled damage to living targets, with fixed values for
 * Blaze and Damp targets. It can also push the target sideways and always applies DROWN_EFFECT for
 * 1000 ticks. On any hit the server calls m_255391_ at the projectile's position with radius 3 and
 * Level.ExplosionInteraction.MOB, then calls m_146870_. setEnchantmentEffectsFromEntity sets
 * baseDamage and knockback from the shooter and has to run before impact to affect them. m_7822_
 * adds eight particles for event id 3, using the particle chosen by getParticle.
 */
package com.norrofen.yakurum.entity.throwable;

import com.norrofen.yakurum.entity.Damp;
import com.norrofen.yakurum.init.YakurumEffectsInit;
import com.norrofen.yakurum.init.YakurumEntityInit;
import com.norrofen.yakurum.init.YakurumItem;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class WaterShuriken extends AquaticThrowableItemProjectile {


    /**
     * Knockback strength; the default 0 skips the push in m_5790_.
     */
    private int knockback;
    /**
     * Default damage factor, multiplied by speed for targets that are neither Blaze nor Damp.
     */
    private double baseDamage = 2.0D;

    public WaterShuriken(EntityType<? extends WaterShuriken> entityType, Level level) {
        super(entityType, level);
    }

    public WaterShuriken(Level level, LivingEntity shooter) {
        super(YakurumEntityInit.WATER_SHURIKEN_ENTITY.get(), shooter, level);
    }

    public WaterShuriken(Level level, double pX, double pY, double pZ) {
        super(YakurumEntityInit.WATER_SHURIKEN_ENTITY.get(), pX, pY, pZ, level);
    }


    @Override
    protected Item getDefaultItem() {
        return YakurumItem.WATER_SHURIKEN.get();
    }


    private ParticleOptions getParticle() {
        ItemStack stack = this.getItemRaw();
        // Chooses ParticleTypes.f_175830_ or an item particle of the stack, based on the m_41619_
        // check on the stack.
        return (ParticleOptions)(stack.m_41619_() ? ParticleTypes.f_175830_ : new ItemParticleOption(ParticleTypes.f_123752_, stack));
    }

    /**
     * Acts only on id 3 and adds eight particles at the entity's position with zero velocity.
     */
    public void m_7822_(byte pId) {
        if (pId == 3) {
            ParticleOptions particleoptions = this.getParticle();

            for(int i = 0; i < 8; ++i) {
                this.m_9236_().m_7106_(particleoptions, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0D, 0.0D, 0.0D);
            }
        }
    }

    @Override
    protected void m_5790_(@NotNull EntityHitResult pResult) {
        super.m_5790_(pResult);
        Entity entity = pResult.m_82443_();
        if (entity instanceof LivingEntity entityTarget) {
            float f = (float) this.m_20184_().m_82553_();
            // E.g. baseDamage 2.0 and f 2.5 give 5; the int cast drops any fraction.
            int j = (int) (baseDamage * (double) f);
            int damageAmount;
            // Blaze and Damp targets always take 9 and 1, whatever the speed or baseDamage.
            if (entityTarget instanceof Blaze) {
                damageAmount = 9; // Change this number to increase damage against Blazes
            } else if(entityTarget instanceof Damp) {
                damageAmount = 1; // Change this number to increase damage against Damps

            } else {
                damageAmount = j;
            }
            if (this.knockback > 0) {
                // d0 is clamped at 0, so an Attributes.f_22278_ value of 1 or more leaves the
                // horizontal push at zero.
                double d0 = Math.max(0.0D, 1.0D - entityTarget.m_21133_(Attributes.f_22278_));
                // The scale is knockback * 0.6 * d0, e.g. knockback 1 with d0 1.0 gives 0.6.
                Vec3 vec3 = this.m_20184_().m_82542_(1.0D, 0.0D, 1.0D).m_82541_().m_82490_((double)this.knockback * 0.6D * d0);
                if (vec3.m_82556_() > 0.0D) {
                    entityTarget.m_5997_(vec3.f_82479_, 0.1D, vec3.f_82481_);
                }
            }
            entityTarget.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), damageAmount);
            // Every living hit gets the effect, with no random roll, for 1000 ticks, 50 seconds at
            // the normal tick rate.
            entityTarget.m_7292_(new MobEffectInstance(YakurumEffectsInit.DROWN_EFFECT.get(),1000));
            entityTarget.m_20095_();
        }
    }

    @Override
    protected void m_6532_(@NotNull HitResult hitResult) {
        super.m_6532_(hitResult);
        // Server only; radius 3 and false are passed along with ExplosionInteraction.MOB.
        if (!this.m_9236_().f_46443_) {
            int explosionRadius = 3;
            this.m_9236_().m_255391_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    explosionRadius, false, Level.ExplosionInteraction.MOB);

            // m_146870_ runs only on the server and only after the m_255391_ call.
            this.m_146870_();
        }
    }

    public void setKnockback(int knockbackStrength) {
        this.knockback = knockbackStrength;
    }
    public int getKnockback() {
        return knockback;
    }

    public void setEnchantmentEffectsFromEntity(LivingEntity pShooter, float pVelocity) {
        int i = EnchantmentHelper.m_44836_(Enchantments.f_44988_, pShooter);
        int j = EnchantmentHelper.m_44836_(Enchantments.f_44989_, pShooter);
        // Overwrites baseDamage with velocity * 2 plus an m_216328_ term; velocity 1.0 gives 2.0
        // before that term, the same as the field default.
        this.setBaseDamage((double)(pVelocity * 2.0F) + this.f_19796_.m_216328_((double)this.m_9236_().m_46791_().m_19028_() * 0.11D, 0.57425D));
        // A positive i adds i * 0.5 + 0.5, e.g. i = 1 adds 1.0 and i = 5 adds 3.0.
        if (i > 0) {
            this.setBaseDamage(this.getBaseDamage() + (double)i * 0.5D + 0.5D);
        }

        // When j is 0, knockback keeps whatever value it already held.
        if (j > 0) {
            this.setKnockback(j);

        }

    }

    public void setBaseDamage(double pBaseDamage) {
        this.baseDamage = pBaseDamage;
    }

    public double getBaseDamage() {
        return this.baseDamage;
    }


}
