/*
 * A stationary golem that deals magic damage to hostile mobs it can see. The target goal picks the
 * nearest Enemy other than a creeper within the 16-block follow range. The nested attack goal
 * keeps looking at that target and applies the attack damage after 40 consecutive ticks of line of
 * sight. The golem treats unteamed golems as allies, breathes underwater, isn't pushed by fluids,
 * and plays guardian sounds that differ in and out of water.
 */
package com.norrofen.yakurum.entities.golems;

import com.norrofen.yakurum.init.YakurumItems;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class GuardianEye extends AbstractYakurumGolem {
    /**
     * Ticks of uninterrupted sight needed per shot; at the standard 20 ticks per second this is
     * two seconds.
     */
    private static final int ATTACK_DURATION = 40;

    public GuardianEye(EntityType<? extends GuardianEye> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void registerGoals() {
        // Only the attack goal and the look goals are registered; with zero movement speed the
        // golem has no walking goal.
        this.goalSelector.addGoal(4, new GuardianEyeAttackGoal(this));
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(9, new RandomLookAroundGoal(this));
        // The true flag requires the target to be visible before it can be picked.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Mob.class, 5, true, false,
                (target, level) -> target instanceof Enemy && !(target instanceof Creeper)));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Built on the shared golem attributes, then overrides them: 10 health instead of 100,
        // zero speed and 4 damage instead of 15; step height carries over.
        return AbstractYakurumGolem.createAttributes()
                .add(Attributes.MAX_HEALTH, 10.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0D)
                .add(Attributes.ATTACK_DAMAGE, 4.0D)
                .add(Attributes.FOLLOW_RANGE, 16.0D);
    }

    @Override
    public @NotNull ItemStack getPickResult() {
        return new ItemStack(YakurumItems.MECHANIC_GUARDIAN_EYE_SPAWN.get());
    }

    @Override
    public boolean considersEntityAsAlly(@NotNull Entity entity) {
        if (super.considersEntityAsAlly(entity)) {
            return true;
        }
        // Other golems count as allies only while neither side is on a scoreboard team.
        return entity instanceof AbstractGolem && this.getTeam() == null && entity.getTeam() == null;
    }

    @Override
    public boolean canBreatheUnderwater() {
        return true;
    }

    @Override
    public boolean isPushedByFluid() {
        return false;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return this.isInWater() ? SoundEvents.GUARDIAN_AMBIENT : SoundEvents.GUARDIAN_AMBIENT_LAND;
    }

    @Override
    protected SoundEvent getHurtSound(@NotNull DamageSource damageSource) {
        return this.isInWater() ? SoundEvents.GUARDIAN_HURT : SoundEvents.GUARDIAN_HURT_LAND;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return this.isInWater() ? SoundEvents.GUARDIAN_DEATH : SoundEvents.GUARDIAN_DEATH_LAND;
    }

    static class GuardianEyeAttackGoal extends Goal {
        private final GuardianEye guardianEye;
        private int attackTime;

        public GuardianEyeAttackGoal(GuardianEye guardianEye) {
            this.guardianEye = guardianEye;
            // Claims only the LOOK flag, so the MOVE flag stays free for other goals.
            this.setFlags(EnumSet.of(Goal.Flag.LOOK));
        }

        /**
         * There is no canContinueToUse override, so the goal keeps running only while this check
         * holds, that is, while the target is alive.
         */
        @Override
        public boolean canUse() {
            LivingEntity target = this.guardianEye.getTarget();
            return target != null && target.isAlive();
        }

        @Override
        public void start() {
            // Each activation starts the charge from zero.
            this.attackTime = 0;
        }

        @Override
        public boolean requiresUpdateEveryTick() {
            return true;
        }

        @Override
        public void tick() {
            LivingEntity target = this.guardianEye.getTarget();
            if (target == null) {
                return;
            }
            this.guardianEye.getLookControl().setLookAt(target, 90.0F, 90.0F);
            // Losing sight restarts the count, so a shot needs 40 unbroken ticks of visibility.
            if (!this.guardianEye.hasLineOfSight(target)) {
                this.attackTime = 0;
                return;
            }
            if (++this.attackTime >= ATTACK_DURATION) {
                this.attackTime = 0;
                // The eye is both the direct and the indirect source of the magic damage, and the
                // amount comes from its attack damage attribute, 4 by default.
                ServerLevel serverLevel = getServerLevel(this.guardianEye);
                target.hurtServer(serverLevel, this.guardianEye.damageSources().indirectMagic(this.guardianEye, this.guardianEye),
                        (float) this.guardianEye.getAttributeValue(Attributes.ATTACK_DAMAGE));
            }
        }
    }
}
