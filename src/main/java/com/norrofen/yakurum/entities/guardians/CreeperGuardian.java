/*
 * Gives a guardian creeper-style fusing: it swells while a visible target is close and blows up
 * when the fuse fills. The swell goal only writes a direction (+1 or -1) into synced entity data.
 * tick reads that direction on both sides, advances the swell counter and sets off the server-side
 * explosion. getSwelling turns the counter into a render fraction. The powered flag is set by
 * lightning, saved with the entity, and doubles the blast radius.
 */
package com.norrofen.yakurum.entities.guardians;

import com.norrofen.yakurum.init.YakurumItems;

import java.util.EnumSet;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.NotNull;

public class CreeperGuardian extends Guardian {
    /**
     * Synced fuse direction: 1 grows the swell each tick and -1 shrinks it. It starts at -1, so a
     * fresh entity is idle.
     */
    private static final EntityDataAccessor<Integer> DATA_SWELL_DIR =
            SynchedEntityData.defineId(CreeperGuardian.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> DATA_IS_POWERED =
            SynchedEntityData.defineId(CreeperGuardian.class, EntityDataSerializers.BOOLEAN);
    /**
     * Previous tick's swell, kept so getSwelling can interpolate between ticks.
     */
    private int oldSwell;
    /**
     * Fuse progress in ticks, kept between 0 and maxSwell. It is not written to save data, so a
     * reloaded entity restarts from zero.
     */
    private int swell;
    /**
     * At one step per tick, a full fuse takes 30 ticks from zero.
     */
    private final int maxSwell = 30;
    private final int explosionRadius = 3;

    public CreeperGuardian(EntityType<? extends Guardian> entityType, Level level) {
        super(entityType, level);
        this.xpReward = 20;
    }

    @Override
    protected void registerGoals() {
        // Priority 2 outranks larger-numbered goals that also claim MOVE, so those are paused
        // while this goal runs.
        this.goalSelector.addGoal(2, new CreeperGuardianSwellGoal(this));
        super.registerGoals();
        // Hunts the nearest player it can see, at target priority 1.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static AttributeSupplier.@NotNull Builder createAttributes() {
        return Monster.createMonsterAttributes()

                .add(Attributes.ATTACK_DAMAGE, 6.0)
                .add(Attributes.MOVEMENT_SPEED, 0.5)
                .add(Attributes.FOLLOW_RANGE, 16.0)
                .add(Attributes.MAX_HEALTH, 30.0);
    }

    @Override
    public ItemStack getPickResult() {
        Item item = YakurumItems.CREEPER_GUARDIAN_SPAWN_EGG.get();
        return new ItemStack(item);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
        super.defineSynchedData(builder);
        // The default of -1 means not fusing.
        builder.define(DATA_SWELL_DIR, -1);
        builder.define(DATA_IS_POWERED, false);
    }

    @Override
    public void addAdditionalSaveData(@NotNull ValueOutput valueOutput) {
        super.addAdditionalSaveData(valueOutput);
        valueOutput.putBoolean("powered", this.isPowered());
    }

    @Override
    public void readAdditionalSaveData(@NotNull ValueInput valueInput) {
        super.readAdditionalSaveData(valueInput);
        // A missing key reads as unpowered.
        this.entityData.set(DATA_IS_POWERED, valueInput.getBooleanOr("powered", false));
    }

    @Override
    public void tick() {
        if (this.isAlive()) {
            this.oldSwell = this.swell;
            int swellDir = this.getSwellDir();
            // The primed sound plays only on the tick a fuse starts from zero, not on every tick
            // while it grows.
            if (swellDir > 0 && this.swell == 0) {
                this.playSound(SoundEvents.CREEPER_PRIMED, 1.0F, 0.5F);
            }

            // Example: with direction 1 and swell 29, this makes 30, which reaches maxSwell and
            // explodes this tick. With direction -1 the counter winds back and is floored at 0
            // below.
            this.swell += swellDir;
            if (this.swell < 0) {
                this.swell = 0;
            }

            if (this.swell >= this.maxSwell) {
                this.swell = this.maxSwell;
                this.explodeCreeperGuardian();
            }
        }

        super.tick();
    }

    /**
     * Lerps between the last and current swell and divides by 28. For example, swell 14 gives 0.5
     * and a full 30 gives about 1.07.
     */
    public float getSwelling(float partialTick) {
        return Mth.lerp(partialTick, (float) this.oldSwell, (float) this.swell) / (float) (this.maxSwell - 2);
    }

    public int getSwellDir() {
        return this.entityData.get(DATA_SWELL_DIR);
    }

    public void setSwellDir(int swellDir) {
        this.entityData.set(DATA_SWELL_DIR, swellDir);
    }

    public boolean isPowered() {
        return this.entityData.get(DATA_IS_POWERED);
    }

    @Override
    public void thunderHit(@NotNull ServerLevel level, @NotNull LightningBolt lightning) {
        super.thunderHit(level, lightning);
        // Lightning powers it for good, and the flag persists through save data.
        this.entityData.set(DATA_IS_POWERED, true);
    }

    private void explodeCreeperGuardian() {
        if (!this.level().isClientSide) {
            // Being powered doubles the radius from 3 to 6.
            float multiplier = this.isPowered() ? 2.0F : 1.0F;
            // It is marked dead before exploding and discarded right after, so it is gone on the
            // tick it blows up. Only the server does this; client ticks just show the swell.
            this.dead = true;
            this.level().explode(this, this.getX(), this.getY(), this.getZ(), (float) this.explosionRadius * multiplier, false, Level.ExplosionInteraction.MOB);
            this.discard();
        }
    }

    /**
     * Goal that decides when to fuse by writing the swell direction.
     */
    static class CreeperGuardianSwellGoal extends Goal {
        private final CreeperGuardian creeperGuardian;

        public CreeperGuardianSwellGoal(CreeperGuardian creeperGuardian) {
            this.creeperGuardian = creeperGuardian;
            // Claims only MOVE, so movement goals are blocked while swelling but looking is not.
            this.setFlags(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            LivingEntity target = this.creeperGuardian.getTarget();
            // Starts when a fuse is already running or the target is within 3 blocks (squared
            // distance under 9). By default the same test decides continuation, so an active fuse
            // keeps the goal alive.
            return this.creeperGuardian.getSwellDir() > 0 || target != null && this.creeperGuardian.distanceToSqr(target) < 9.0;
        }

        @Override
        public void start() {
            // Halts pathing so it holds position while fusing.
            this.creeperGuardian.getNavigation().stop();
        }

        @Override
        public void stop() {
            // Ending the goal always winds the fuse back down.
            this.creeperGuardian.setSwellDir(-1);
        }

        @Override
        public boolean requiresUpdateEveryTick() {
            return true;
        }

        @Override
        public void tick() {
            // The fuse grows only while the target exists, is within 7 blocks (squared 49) and is
            // in line of sight. For example, a target 5 blocks away behind a wall gives -1, so the
            // swell shrinks.
            LivingEntity target = this.creeperGuardian.getTarget();
            if (target == null) {
                this.creeperGuardian.setSwellDir(-1);
            } else if (this.creeperGuardian.distanceToSqr(target) > 49.0) {
                this.creeperGuardian.setSwellDir(-1);
            } else if (!this.creeperGuardian.getSensing().hasLineOfSight(target)) {
                this.creeperGuardian.setSwellDir(-1);
            } else {
                this.creeperGuardian.setSwellDir(1);
            }
        }
    }
}
