/*
 * Defines a 50-health LavaGuardian variant that takes damage from water, climbs toward targets
 * above it and uses its own beam attack goal. Each server AI step re-rolls a height margin every
 * 100 ticks and, while the target's eyes sit above its own plus that margin, nudges vertical speed
 * toward 0.3. The goal counts ticks from -10: at 0 it marks the target and broadcasts an entity
 * event. One attack duration later it deals a magic hit and a melee hit and applies combustion for
 * 600 ticks if the magic hit landed. It then clears the target, which stops the goal.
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
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class InfernalGuardian extends LavaGuardian {

    /**
     * Countdown to the next margin re-roll; starting at 0 forces a roll on the first AI step.
     */
    private int nextHeightOffsetChangeTick;
    private float allowedHeightOffset = 0.5F;

    public InfernalGuardian(EntityType<? extends LavaGuardian> entityType, Level level) {
        super(entityType, level);
        this.xpReward = 20;
    }

    @Override
    protected void registerGoals() {
        // Placed at priority 4 before the inherited goals are registered.
        this.goalSelector.addGoal(4, new InfernalGuardianAttackGoal(this));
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
        Item item = YakurumItems.INFERNAL_GUARDIAN_SPAWN_EGG.get();
        return new ItemStack(item);
    }

    @Override
    public boolean isSensitiveToWater() {
        return true;
    }

    @Override
    protected void customServerAiStep(@NotNull ServerLevel level) {
        this.nextHeightOffsetChangeTick--;
        if (this.nextHeightOffsetChangeTick <= 0) {
            this.nextHeightOffsetChangeTick = 100;
            // triangle adds 6.891 times the difference of two uniform draws, so the offset falls
            // between about -6.39 and 7.39, most often near 0.5.
            this.allowedHeightOffset = (float) this.random.triangle(0.5, 6.891);
        }

        LivingEntity target = this.getTarget();

        if (target != null && target.getEyeY() > this.getEyeY() + this.allowedHeightOffset && this.canAttack(target)) {
            Vec3 currentMovement = this.getDeltaMovement();
            // Closes 30% of the gap to an upward speed of 0.3. For example, from -0.1 it adds
            // 0.12.
            this.setDeltaMovement(this.getDeltaMovement().add(0.0, (0.3F - currentMovement.y) * 0.3F, 0.0));
            this.hasImpulse = true;
        }

        super.customServerAiStep(level);
    }


    static class InfernalGuardianAttackGoal extends Goal {

        private final InfernalGuardian infernalGuardian;

        /**
         * Ticks since start(), beginning at -10. 0 is the marking tick, and the hit comes once the
         * counter reaches the attack duration.
         */
        private int attackTime;



        public InfernalGuardianAttackGoal(InfernalGuardian guardian) {
            this.infernalGuardian = guardian;
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            LivingEntity target = this.infernalGuardian.getTarget();
            return target != null && target.isAlive();
        }

        @Override
        public boolean canContinueToUse() {
            // Goal's default check is canUse, so the target must exist, be alive and be more than
            // 3 blocks away (squared distance above 9).
            return super.canContinueToUse()
                    && this.infernalGuardian.getTarget() != null
                    && this.infernalGuardian.distanceToSqr(this.infernalGuardian.getTarget()) > 9.0;
        }

        @Override
        public void start() {
            this.attackTime = -10;
            this.infernalGuardian.getNavigation().stop();
            LivingEntity target = this.infernalGuardian.getTarget();

            if (target != null) {
                this.infernalGuardian.getLookControl().setLookAt(target, 90.0F, 90.0F);
            }

            this.infernalGuardian.hasImpulse = true;
        }

        @Override
        public void stop() {
            // Writing 0 clears the synced beam target before the target is dropped and a random
            // stroll is forced.
            this.infernalGuardian.setActiveAttackTarget(0);
            this.infernalGuardian.setTarget(null);
            assert this.infernalGuardian.randomStrollGoal != null;
            this.infernalGuardian.randomStrollGoal.trigger();
        }

        @Override
        public boolean requiresUpdateEveryTick() {
            return true;
        }

        @Override
        public void tick() {
            LivingEntity target = this.infernalGuardian.getTarget();
            if (target != null) {
                this.infernalGuardian.getNavigation().stop();
                this.infernalGuardian.getLookControl().setLookAt(target, 90.0F, 90.0F);
                // Losing sight drops the target, which ends the goal at the next continue check.
                if (!this.infernalGuardian.hasLineOfSight(target)) {
                    this.infernalGuardian.setTarget(null);
                } else {
                    this.attackTime++;
                    // From 1 up to one below the attack duration neither branch runs, so the mob
                    // only tracks the target.
                    if (this.attackTime == 0) {
                        this.infernalGuardian.setActiveAttackTarget(target.getId());
                        if (!this.infernalGuardian.isSilent()) {
                            // Broadcasts event byte 95 here, where the other attack goals in these
                            // classes use 21.
                            this.infernalGuardian.level().broadcastEntityEvent(this.infernalGuardian, (byte) 95);
                        }
                    } else if (this.attackTime >= this.infernalGuardian.getAttackDuration()) {

                        // Base magic damage is 1, raised to 3 on Hard. With an attack duration of
                        // 80 this runs 90 ticks after start().
                        float damage = 1f;
                        if (this.infernalGuardian.level().getDifficulty() == Difficulty.HARD) {
                            damage += 2.0F;
                        }

                        ServerLevel serverLevel = getServerLevel(this.infernalGuardian);
                        boolean hurt = target.hurtServer(serverLevel, this.infernalGuardian.damageSources().indirectMagic(this.infernalGuardian, this.infernalGuardian), (float) damage);

                        // Melee hit through doHurtTarget, using the ATTACK_DAMAGE attribute of 10.
                        this.infernalGuardian.doHurtTarget(serverLevel, target);
                        // Combustion only follows an accepted magic hit and lasts 600 ticks, 30
                        // seconds at 20 ticks per second.
                        if (hurt) {
                            target.addEffect(new MobEffectInstance(YakurumEffects.COMBUSTION_EFFECT, 600));
                        }
                        // Dropping the target after the hit makes each start() end in at most one
                        // hit.
                        this.infernalGuardian.setTarget(null);

                    }
                    super.tick();
                }
            }
        }

    }
}
