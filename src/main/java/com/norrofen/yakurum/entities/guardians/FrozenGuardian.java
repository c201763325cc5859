/*
 * Defines a slow, 50-health guardian variant whose attack goal is registered ahead of the
 * inherited goals. start() sets attackTime to -10, so the goal waits ten ticks, then marks the
 * target through the synced attack-target data and broadcasts an entity event. After one more
 * attack duration it deals a magic hit plus a melee hit, and a landed magic hit also applies the
 * freeze effect for 600 ticks. The target is then cleared, so the next continue check stops the
 * goal, which writes 0 to the marker and forces a random stroll.
 */
package com.norrofen.yakurum.entities.guardians;

import com.norrofen.yakurum.init.YakurumEffects;
import com.norrofen.yakurum.init.YakurumItems;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class FrozenGuardian extends Guardian {

    public FrozenGuardian(EntityType<? extends Guardian> entityType, Level level) {
        super(entityType, level);
        this.xpReward = 20;
    }

    @Override
    protected void registerGoals() {
        // Added before super.registerGoals(), which assigns the randomStrollGoal that stop()
        // triggers.
        this.goalSelector.addGoal(4, new FrozenGuardianAttackGoal(this));
        super.registerGoals();
    }

    public static AttributeSupplier.@NotNull Builder createAttributes() {
        return Monster.createMonsterAttributes()

                .add(Attributes.ATTACK_DAMAGE, 10.0)
                .add(Attributes.MOVEMENT_SPEED, 0.5)
                .add(Attributes.FOLLOW_RANGE, 10.0)
                .add(Attributes.MAX_HEALTH, 50.0);
    }

    @Override
    public ItemStack getPickResult() {
        Item item = YakurumItems.FROZEN_GUARDIAN_SPAWN_EGG.get();
        return new ItemStack(item);
    }


    /**
     * Writes an entity id to the synced attack-target slot inherited from Guardian; stop() writes
     * 0.
     */
    void setActiveAttackTarget(int activeAttackTargetId) {
        this.entityData.set(DATA_ID_ATTACK_TARGET, activeAttackTargetId);
    }



    static class FrozenGuardianAttackGoal extends Goal {

        private final FrozenGuardian frozenGuardian;

        /**
         * Signed tick counter for the beam: negative while waiting, 0 on the marking tick, and
         * firing once it reaches the attack duration.
         */
        private int attackTime;



        public FrozenGuardianAttackGoal(FrozenGuardian guardian) {
            this.frozenGuardian = guardian;
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            LivingEntity target = this.frozenGuardian.getTarget();
            return target != null && target.isAlive();
        }

        @Override
        public boolean canContinueToUse() {
            // Needs a live target, because Goal's default defers to canUse, and that target must
            // be more than 3 blocks away, since 9 is a squared distance.
            return super.canContinueToUse()
                    && this.frozenGuardian.getTarget() != null
                    && this.frozenGuardian.distanceToSqr(this.frozenGuardian.getTarget()) > 9.0;
        }

        @Override
        public void start() {
            this.attackTime = -10;
            this.frozenGuardian.getNavigation().stop();
            LivingEntity target = this.frozenGuardian.getTarget();

            if (target != null) {
                this.frozenGuardian.getLookControl().setLookAt(target, 90.0F, 90.0F);
            }

            this.frozenGuardian.hasImpulse = true;
        }

        @Override
        public void stop() {
            this.frozenGuardian.setActiveAttackTarget(0);
            this.frozenGuardian.setTarget(null);
            assert this.frozenGuardian.randomStrollGoal != null;
            this.frozenGuardian.randomStrollGoal.trigger();
        }

        @Override
        public boolean requiresUpdateEveryTick() {
            return true;
        }

        @Override
        public void tick() {
            LivingEntity target = this.frozenGuardian.getTarget();
            if (target != null) {
                this.frozenGuardian.getNavigation().stop();
                this.frozenGuardian.getLookControl().setLookAt(target, 90.0F, 90.0F);
                // No line of sight drops the target, which ends the goal at the next continue
                // check.
                if (!this.frozenGuardian.hasLineOfSight(target)) {
                    this.frozenGuardian.setTarget(null);
                } else {
                    this.attackTime++;
                    // Ticks between 1 and the attack duration fall through both branches and only
                    // keep the mob looking at the target.
                    if (this.attackTime == 0) {
                        this.frozenGuardian.setActiveAttackTarget(target.getId());
                        if (!this.frozenGuardian.isSilent()) {
                            this.frozenGuardian.level().broadcastEntityEvent(this.frozenGuardian, (byte) 21);
                        }
                    } else if (this.attackTime >= this.frozenGuardian.getAttackDuration()) {

                        // Reached once attackTime hits the attack duration; with a duration of 80
                        // that is 90 ticks after start(). Base magic damage is 1, or 3 on Hard.
                        float damage = 1f;
                        if (this.frozenGuardian.level().getDifficulty() == Difficulty.HARD) {
                            damage += 2.0F;
                        }

                        ServerLevel serverLevel = getServerLevel(this.frozenGuardian);
                        boolean hurt = target.hurtServer(serverLevel, this.frozenGuardian.damageSources().indirectMagic(this.frozenGuardian, this.frozenGuardian), (float) damage);

                        // doHurtTarget applies the melee attack from the ATTACK_DAMAGE attribute,
                        // 10 here; its result plays no part in the freeze.
                        this.frozenGuardian.doHurtTarget(serverLevel, target);
                        // Freeze is applied only if the magic hit was accepted. 600 ticks is 30
                        // seconds at the normal 20 ticks per second.
                        if (hurt) {
                            target.addEffect(new MobEffectInstance(YakurumEffects.FREEZE_EFFECT, 600));
                        }
                        // Clearing the target here makes canContinueToUse fail next, so each
                        // start() yields at most one hit.
                        this.frozenGuardian.setTarget(null);

                    }
                    super.tick();
                }
            }
        }

    }
}
