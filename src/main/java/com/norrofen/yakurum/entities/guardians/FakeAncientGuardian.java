/*
 * A guardian variant with half a point of health and no experience reward, using its own sounds.
 * Once it has a living target in view, it stands still, stares at the target and hits it on a
 * fixed beat with paired magic and melee damage. The attack goal writes the guardian's synced
 * attack-target id through setActiveAttackTarget. When the goal ends it clears that id and the
 * target, then triggers the inherited random stroll.
 */
package com.norrofen.yakurum.entities.guardians;

import com.norrofen.yakurum.init.YakurumSounds;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class FakeAncientGuardian extends Guardian {


    public FakeAncientGuardian(EntityType<? extends Guardian> entityType, Level level) {
        super(entityType, level);
        // Killing it yields no experience.
        this.xpReward = 0;
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(4, new FakeAncientGuardianAttackGoal(this));
        // The inherited goals must still be registered, because stop() in the attack goal depends
        // on randomStrollGoal, which this call sets up.
        super.registerGoals();
    }

    /**
     * Half a point of health means any hit kills it; the attack damage of 15 is read back for the
     * melee hit in the goal's tick.
     */
    public static AttributeSupplier.@NotNull Builder createAttributes() {
        return Monster.createMonsterAttributes()

                .add(Attributes.ATTACK_DAMAGE, 15.0)
                .add(Attributes.MOVEMENT_SPEED, 2.08)
                .add(Attributes.FOLLOW_RANGE, 30.0)
                .add(Attributes.MAX_HEALTH, 0.5);
    }


    @Override
    protected @NotNull SoundEvent getAmbientSound() {
        return YakurumSounds.ANCIENT_GUARDIAN_AMBIENT.get();
    }

    @Override
    protected @NotNull SoundEvent getHurtSound(@NotNull DamageSource damageSource) {
        return YakurumSounds.ANCIENT_GUARDIAN_HURT.get();
    }

    @Override
    protected @NotNull SoundEvent getDeathSound() {
        return YakurumSounds.ANCIENT_GUARDIAN_DEATH.get();
    }

    @Override
    protected @NotNull SoundEvent getFlopSound() {
        return YakurumSounds.ANCIENT_GUARDIAN_FLOP.get();
    }



    /**
     * Any entity id shows that entity as the active target; stop() passes 0 to clear it.
     */
    void setActiveAttackTarget(int activeAttackTargetId) {
        this.entityData.set(DATA_ID_ATTACK_TARGET, activeAttackTargetId);
    }



    static class FakeAncientGuardianAttackGoal extends Goal {

        private final FakeAncientGuardian fakeAncientGuardian;

        private int attackTime;



        public FakeAncientGuardianAttackGoal(FakeAncientGuardian guardian) {
            this.fakeAncientGuardian = guardian;
            // Claiming MOVE and LOOK keeps other goals from steering or turning the guardian while
            // this goal runs.
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            LivingEntity target = this.fakeAncientGuardian.getTarget();
            return target != null && target.isAlive();
        }

        @Override
        public boolean canContinueToUse() {
            // The goal continues only while the target is more than 3 blocks away (squared
            // distance above 9), so a target that comes closer ends the goal and stop() drops it.
            return super.canContinueToUse()
                    && this.fakeAncientGuardian.getTarget() != null
                    && this.fakeAncientGuardian.distanceToSqr(this.fakeAncientGuardian.getTarget()) > 9.0;
        }

        @Override
        public void start() {
            // Starting at -10 gives a ten-tick wind-up before the first hit.
            this.attackTime = -10;
            this.fakeAncientGuardian.getNavigation().stop();
            LivingEntity target = this.fakeAncientGuardian.getTarget();

            if (target != null) {
                this.fakeAncientGuardian.getLookControl().setLookAt(target, 90.0F, 90.0F);
            }

            this.fakeAncientGuardian.hasImpulse = true;
        }

        @Override
        public void stop() {
            this.fakeAncientGuardian.setActiveAttackTarget(0);
            this.fakeAncientGuardian.setTarget(null);
            // If super.registerGoals had not run, randomStrollGoal would be null here.
            assert this.fakeAncientGuardian.randomStrollGoal != null;
            this.fakeAncientGuardian.randomStrollGoal.trigger();
        }

        @Override
        public boolean requiresUpdateEveryTick() {
            return true;
        }

        @Override
        public void tick() {
            LivingEntity target = this.fakeAncientGuardian.getTarget();
            if (target != null) {
                this.fakeAncientGuardian.getNavigation().stop();
                this.fakeAncientGuardian.getLookControl().setLookAt(target, 90.0F, 90.0F);
                if (!this.fakeAncientGuardian.hasLineOfSight(target)) {
                    // Dropping the target makes canContinueToUse fail, which leads to stop().
                    this.fakeAncientGuardian.setTarget(null);
                } else {
                    this.attackTime++;
                    int numberOfAttacks = 3;
                    // With attack duration D, hits land at attackTime 0, D, 2D and 3D, so four
                    // rounds per engagement. For D = 40, they come 10, 50, 90 and 130 ticks after
                    // start.
                    if (this.attackTime == 0
                            || (this.attackTime % fakeAncientGuardian.getAttackDuration() == 0 && this.attackTime / this.fakeAncientGuardian.getAttackDuration() <= numberOfAttacks)) {

                        this.fakeAncientGuardian.setActiveAttackTarget(target.getId());

                        if (!this.fakeAncientGuardian.isSilent()) {
                            this.fakeAncientGuardian.level().broadcastEntityEvent(this.fakeAncientGuardian, (byte) 21);
                        }


                        // Magic damage is 1, or 3 on hard difficulty.
                        float damage = 1f;

                        if (this.fakeAncientGuardian.level().getDifficulty() == Difficulty.HARD) {
                            damage += 2.0F;
                        }

                        ServerLevel serverLevel = getServerLevel(this.fakeAncientGuardian);
                        target.hurtServer(serverLevel, this.fakeAncientGuardian.damageSources().indirectMagic(this.fakeAncientGuardian, this.fakeAncientGuardian), (float) damage);

                        // The second hit is separate: a mob attack using the ATTACK_DAMAGE
                        // attribute, 15 by default.
                        target.hurtServer(serverLevel, target.damageSources().mobAttack(this.fakeAncientGuardian), (float) this.fakeAncientGuardian.getAttributeValue(Attributes.ATTACK_DAMAGE));


                        // At 3D the counter resets and the target is cleared, which ends the
                        // engagement after the fourth round.
                        if (this.attackTime >= numberOfAttacks * this.fakeAncientGuardian.getAttackDuration()) {
                            this.attackTime = 0;
                            this.fakeAncientGuardian.setTarget(null);
                        }

                    }
                    super.tick();
                }
            }
        }
    }
}
