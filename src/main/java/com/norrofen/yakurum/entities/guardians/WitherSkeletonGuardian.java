/*
 * A smaller guardian built on LavaGuardian with a lock-on attack goal. While it can see its target
 * it stands still and turns to it; after a 10-tick wind-up it sets the active attack target and
 * sends an entity event, and after getAttackDuration more ticks it deals indirect magic damage,
 * applies wither, lands a melee hit and drops the target. The goal only continues while the target
 * is more than 3 blocks away. When it stops, it clears both targets and triggers the random stroll
 * goal.
 */
package com.norrofen.yakurum.entities.guardians;

import com.norrofen.yakurum.init.YakurumItems;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class WitherSkeletonGuardian extends LavaGuardian {
    
    public WitherSkeletonGuardian(final EntityType<? extends LavaGuardian> entityType, final Level level) {
        super(entityType, level);
        this.xpReward = 20;
    }
    
    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(4, new WitherSkeletonGuardianAttackGoal(this));
        super.registerGoals();
    }

    /**
     * ATTACK_DAMAGE is what the doHurtTarget call in the attack goal uses for its melee hit.
     */
    public static AttributeSupplier.@NotNull Builder createAttributes() {
        return Monster.createMonsterAttributes()
            .add(Attributes.ATTACK_DAMAGE, 10.0)
            .add(Attributes.MOVEMENT_SPEED, 1.4)
            .add(Attributes.FOLLOW_RANGE, 10.0)
            .add(Attributes.MAX_HEALTH, 50.0);
    }

    @Override
    public ItemStack getPickResult() {
        final Item item = YakurumItems.WITHER_SKELETON_GUARDIAN_SPAWN_EGG.get();
        return new ItemStack(item);
    }
    
    static class WitherSkeletonGuardianAttackGoal extends Goal {
        private final WitherSkeletonGuardian witherSkeletonGuardian;
        /**
         * Tick counter for one attack; it starts at -10 and the announcement happens when it
         * reaches 0.
         */
        private int attackTime;

        public WitherSkeletonGuardianAttackGoal(final WitherSkeletonGuardian guardian) {
            this.witherSkeletonGuardian = guardian;
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        public boolean canUse() {
            final LivingEntity livingEntity = this.witherSkeletonGuardian.getTarget();
            return livingEntity != null && livingEntity.isAlive();
        }

        @Override
        public boolean canContinueToUse() {
            // Ends the goal once the target is gone or within 3 blocks (a squared distance of 9).
            return super.canContinueToUse() && this.witherSkeletonGuardian.getTarget() != null && this.witherSkeletonGuardian.distanceToSqr(this.witherSkeletonGuardian.getTarget()) > 9.0;
        }

        public void start() {
            // The first tick takes this to -9, so the attack target is set on the tenth tick of
            // the goal.
            this.attackTime = -10;
            this.witherSkeletonGuardian.getNavigation().stop();
            final LivingEntity livingentity = this.witherSkeletonGuardian.getTarget();
            if (livingentity != null) {
                this.witherSkeletonGuardian.getLookControl().setLookAt(livingentity, 90.0f, 90.0f);
            }
            this.witherSkeletonGuardian.hasImpulse = true;
        }

        public void stop() {
            // Clears both the attack target id and the target, then starts the stroll goal so the
            // guardian wanders after each attack.
            this.witherSkeletonGuardian.setActiveAttackTarget(0);
            this.witherSkeletonGuardian.setTarget(null);
            assert this.witherSkeletonGuardian.randomStrollGoal != null;
            this.witherSkeletonGuardian.randomStrollGoal.trigger();
        }


        public boolean requiresUpdateEveryTick() {
            return true;
        }

        @Override
        public void tick() {
            final LivingEntity livingentity = this.witherSkeletonGuardian.getTarget();
            if (livingentity != null) {
                // Navigation is stopped every tick, so the guardian stays in place for the whole
                // lock-on.
                this.witherSkeletonGuardian.getNavigation().stop();
                this.witherSkeletonGuardian.getLookControl().setLookAt(livingentity, 90.0f, 90.0f);
                if (!this.witherSkeletonGuardian.hasLineOfSight(livingentity)) {
                    // Losing sight drops the target, which ends the goal at its next continue
                    // check.
                    this.witherSkeletonGuardian.setTarget(null);
                } else {
                    ++this.attackTime;
                    if (this.attackTime == 0) {
                        this.witherSkeletonGuardian.setActiveAttackTarget(livingentity.getId());
                        if (!this.witherSkeletonGuardian.isSilent()) {
                            this.witherSkeletonGuardian.level().broadcastEntityEvent(this.witherSkeletonGuardian, (byte)95);
                        }
                    } else if (this.attackTime >= this.witherSkeletonGuardian.getAttackDuration()) {
                        // Base damage is 1 and goes up to 3 on hard difficulty.
                        float damage = 1.0f;
                        if (this.witherSkeletonGuardian.level().getDifficulty() == Difficulty.HARD) {
                            damage += 2.0f;
                        }
                        final ServerLevel serverLevel = getServerLevel(this.witherSkeletonGuardian);
                        // The wither effect (1000 ticks, amplifier 0) is added only if the magic
                        // hit was accepted.
                        final boolean hit = livingentity.hurtServer(serverLevel, this.witherSkeletonGuardian.damageSources().indirectMagic(this.witherSkeletonGuardian, this.witherSkeletonGuardian), damage);
                        if (hit) {
                            livingentity.addEffect(new MobEffectInstance(MobEffects.WITHER, 1000));
                        }
                        // A normal melee hit follows the magic damage; clearing the target
                        // afterwards ends the goal, so each lock-on gives one attack.
                        this.witherSkeletonGuardian.doHurtTarget(serverLevel, livingentity);
                        this.witherSkeletonGuardian.setTarget(null);
                    }
                    super.tick();
                }
            }
        }
    }
}
