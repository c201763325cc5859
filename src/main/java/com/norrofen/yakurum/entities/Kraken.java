/*
 * A water-bound boss monster whose movement is driven by a squid-style tentacle cycle instead of
 * normal navigation. Two inner goals write a desired heading into movementVector. Each tick,
 * aiStep advances the tentacle phase and, on the server, scales that vector by a pulse speed and
 * writes it as delta movement, which travel then applies unchanged. The server wraps the phase and
 * broadcasts entity event 19 so clients restart their cycle in step. A purple boss bar follows the
 * health and is shown to each player that starts tracking the entity.
 */
package com.norrofen.yakurum.entities;

import com.norrofen.yakurum.init.YakurumItems;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class Kraken extends Monster {
    /**
     * Body pitch, roll and tentacle values come in current/previous pairs; aiStep copies each
     * current value into its O/old field before advancing it.
     */
    public float xBodyRot;
    public float xBodyRotO;
    public float zBodyRot;
    public float zBodyRotO;
    public float tentacleMovement;
    public float oldTentacleMovement;
    public float tentacleAngle;
    public float oldTentacleAngle;
    /**
     * Pulse multiplier for the swim impulse: set to 1 late in each power stroke, then decayed by
     * 0.9 per tick during the recovery half of the cycle.
     */
    private float speed;
    /**
     * Phase added to tentacleMovement per tick, drawn as 1/(r+1)*0.2 with r in [0,1), so it lies
     * in (0.1, 0.2]; r=0.5 gives about 0.133, a full 2π cycle of roughly 47 ticks.
     */
    private float tentacleSpeed;
    private float rotateSpeed;
    /**
     * Heading written by the goals; a zero vector means no heading, which hasMovementVector
     * reports as false.
     */
    private Vec3 movementVector = Vec3.ZERO;
    /**
     * The bar captures the display name when the entity is constructed, so later name changes have
     * to be pushed in through setName.
     */
    private final ServerBossEvent bossEvent = (ServerBossEvent) new ServerBossEvent(
            this.getDisplayName(),
            BossEvent.BossBarColor.PURPLE,
            BossEvent.BossBarOverlay.PROGRESS
    ).setDarkenScreen(true);

    public Kraken(EntityType<? extends Kraken> entityType, Level level) {
        super(entityType, level);
        // Seeding with the entity id makes the first tentacle speed repeatable for a given id;
        // this reseeds the mob's own random source, which getRandom also returns to the goals.
        this.random.setSeed(this.getId());
        this.tentacleSpeed = 1.0F / (this.random.nextFloat() + 1.0F) * 0.2F;
        this.xpReward = 200;
    }

    @Override
    protected void registerGoals() {
        // Attack runs at priority 1 and random swimming at 2; targets come first from whatever
        // hurt the kraken, then from the nearest player.
        this.goalSelector.addGoal(1, new KrakenAttackGoal(this));
        this.goalSelector.addGoal(2, new KrakenRandomMovementGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // Player targeting is checked at random about once per 10 ticks, needs line of sight
        // (true), does not need a reachable path (false), and only accepts players currently in
        // water.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false,
                (target, level) -> target.isInWater()));
    }

    /**
     * Health 300 and full knockback resistance (1.0) give it boss toughness; follow range 32
     * bounds how far away it keeps tracking a target.
     */
    public static AttributeSupplier.@NotNull Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 300.0)
                .add(Attributes.ATTACK_DAMAGE, 12.0)
                .add(Attributes.ARMOR, 10.0)
                .add(Attributes.FOLLOW_RANGE, 32.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0);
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
    public boolean checkSpawnObstruction(LevelReader level) {
        return level.isUnobstructed(this);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.SQUID_AMBIENT;
    }

    @Override
    protected @NotNull SoundEvent getHurtSound(@NotNull DamageSource damageSource) {
        return SoundEvents.SQUID_HURT;
    }

    @Override
    protected @NotNull SoundEvent getDeathSound() {
        return SoundEvents.SQUID_DEATH;
    }

    @Override
    protected float getSoundVolume() {
        return 2.0F;
    }

    @Override
    protected @NotNull MovementEmission getMovementEmission() {
        return MovementEmission.EVENTS;
    }

    @Override
    protected void dropCustomDeathLoot(@NotNull ServerLevel level, @NotNull DamageSource damageSource, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);
        // spawnAtLocation may return null, so each drop is null-checked before its despawn timer
        // is extended; both drops follow whatever super drops.
        ItemEntity krakenHeart = this.spawnAtLocation(level, YakurumItems.KRAKEN_HEART.get());
        if (krakenHeart != null) {
            krakenHeart.setExtendedLifetime();
        }
        ItemEntity pinkOrb = this.spawnAtLocation(level, YakurumItems.PINK_ORB.get());
        if (pinkOrb != null) {
            pinkOrb.setExtendedLifetime();
        }
    }

    @Override
    public void readAdditionalSaveData(@NotNull ValueInput valueInput) {
        super.readAdditionalSaveData(valueInput);
        // Restores a saved custom name onto the bar, which captured the default name when the
        // field was initialised.
        if (this.hasCustomName()) {
            this.bossEvent.setName(this.getDisplayName());
        }
    }

    @Override
    public void setCustomName(@Nullable Component name) {
        super.setCustomName(name);
        // Keeps the bar title in step with renames; clearing the name with null falls back to the
        // default display name.
        this.bossEvent.setName(this.getDisplayName());
    }

    @Override
    protected void customServerAiStep(@NotNull ServerLevel level) {
        super.customServerAiStep(level);
        // Bar fill is the health fraction, e.g. 150/300 = 0.5, refreshed only during server AI
        // steps.
        this.bossEvent.setProgress(this.getHealth() / this.getMaxHealth());
    }

    @Override
    public void startSeenByPlayer(@NotNull ServerPlayer serverPlayer) {
        super.startSeenByPlayer(serverPlayer);
        // The bar is shown to players while they track this entity; stopSeenByPlayer removes them
        // again.
        this.bossEvent.addPlayer(serverPlayer);
    }

    @Override
    public void stopSeenByPlayer(@NotNull ServerPlayer serverPlayer) {
        super.stopSeenByPlayer(serverPlayer);
        this.bossEvent.removePlayer(serverPlayer);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        this.xBodyRotO = this.xBodyRot;
        this.zBodyRotO = this.zBodyRot;
        this.oldTentacleMovement = this.tentacleMovement;
        this.oldTentacleAngle = this.tentacleAngle;
        // One full tentacle stroke spans phase 0 to 2π.
        this.tentacleMovement = this.tentacleMovement + this.tentacleSpeed;
        if ((double) this.tentacleMovement > Math.PI * 2) {
            // The client clamps at 2π and waits; the server wraps the phase, has a 1-in-10 chance
            // of drawing a fresh tentacle speed, and sends event 19 so handleEntityEvent resets
            // the client phase to 0.
            if (this.level().isClientSide) {
                this.tentacleMovement = (float) (Math.PI * 2);
            } else {
                this.tentacleMovement -= (float) (Math.PI * 2);
                if (this.random.nextInt(10) == 0) {
                    this.tentacleSpeed = 1.0F / (this.random.nextFloat() + 1.0F) * 0.2F;
                }

                this.level().broadcastEntityEvent(this, (byte) 19);
            }
        }

        if (this.isInWater()) {
            // The first half of the stroke (phase below π) is the power phase: progress runs 0 to
            // 1 and the angle peaks at π/4 when progress² = 0.5; e.g. progress 0.5 gives
            // sin(0.25π)·π/4 ≈ 0.555.
            if (this.tentacleMovement < (float) Math.PI) {
                float progress = this.tentacleMovement / (float) Math.PI;
                this.tentacleAngle = Mth.sin(progress * progress * (float) Math.PI) * (float) Math.PI * 0.25F;
                // Past 75% of the power phase the swim and roll speeds snap back to 1; before
                // that, roll speed decays by 0.8 per tick.
                if ((double) progress > 0.75) {
                    this.speed = 1.0F;
                    this.rotateSpeed = 1.0F;
                } else {
                    this.rotateSpeed *= 0.8F;
                }
            } else {
                // During the recovery half the tentacles are held straight and the impulse fades;
                // 10 ticks of 0.9 decay leave about 0.35 of the speed.
                this.tentacleAngle = 0.0F;
                this.speed *= 0.9F;
                this.rotateSpeed *= 0.99F;
            }

            // Only the server sets velocity from the goal vector; clients use whatever delta
            // movement they hold for the rotation math below.
            if (!this.level().isClientSide) {
                this.setDeltaMovement(this.movementVector.scale(this.speed));
            }

            Vec3 movement = this.getDeltaMovement();
            double horizontal = movement.horizontalDistance();
            // Body yaw eases 10% per tick toward the heading of the current velocity, converted
            // from radians to degrees, and the entity yaw is set to match.
            this.yBodyRot = this.yBodyRot + (-((float) Mth.atan2(movement.x, movement.z)) * (180.0F / (float) Math.PI) - this.yBodyRot) * 0.1F;
            this.setYRot(this.yBodyRot);
            // Roll accumulates without wrapping, by 1.5π per tick at full rotateSpeed.
            this.zBodyRot = this.zBodyRot + (float) Math.PI * this.rotateSpeed * 1.5F;
            // Pitch eases toward the angle between the vertical axis and the velocity, so purely
            // horizontal motion (y = 0) aims it at -90 degrees.
            this.xBodyRot = this.xBodyRot + (-((float) Mth.atan2(horizontal, movement.y)) * (180.0F / (float) Math.PI) - this.xBodyRot) * 0.1F;
        } else {
            // Out of water the tentacles flap by |sin(phase)|, still capped at π/4.
            this.tentacleAngle = Mth.abs(Mth.sin(this.tentacleMovement)) * (float) Math.PI * 0.25F;
            if (!this.level().isClientSide) {
                // Out of water the server drops all horizontal motion; with Levitation amplifier 0
                // it rises at 0.05·1·0.98 = 0.049 per tick, otherwise gravity is subtracted and
                // the result damped by 0.98.
                double fall = this.getDeltaMovement().y;
                if (this.hasEffect(MobEffects.LEVITATION)) {
                    fall = 0.05 * (double) (this.getEffect(MobEffects.LEVITATION).getAmplifier() + 1);
                } else {
                    fall -= this.getGravity();
                }

                this.setDeltaMovement(0.0, fall * 0.98F, 0.0);
            }

            // Pitch eases 2% per tick toward -90 degrees while out of water.
            this.xBodyRot = this.xBodyRot + (-90.0F - this.xBodyRot) * 0.02F;
        }
    }

    @Override
    public void handleEntityEvent(byte id) {
        // Event 19 is the server's stroke-wrap signal; every other id keeps the inherited
        // handling.
        if (id == 19) {
            this.tentacleMovement = 0.0F;
        } else {
            super.handleEntityEvent(id);
        }
    }

    @Override
    public void travel(@NotNull Vec3 travelVector) {
        // The travel vector is ignored: motion comes only from the delta movement set in aiStep.
        this.move(MoverType.SELF, this.getDeltaMovement());
    }

    public void setMovementVector(float x, float y, float z) {
        this.movementVector = new Vec3(x, y, z);
    }

    public boolean hasMovementVector() {
        // Squared length below 1e-5 counts as no heading, which makes the random goal pick a new
        // one.
        return this.movementVector.lengthSqr() > 1.0E-5F;
    }

    /**
     * Chases the current target while the kraken is in water, steering through movementVector and
     * hitting at most once per 20 ticks.
     */
    static class KrakenAttackGoal extends Goal {
        private final Kraken kraken;
        private int attackCooldown;

        public KrakenAttackGoal(Kraken kraken) {
            this.kraken = kraken;
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            LivingEntity target = this.kraken.getTarget();
            return target != null && target.isAlive() && this.kraken.isInWater();
        }

        @Override
        public void start() {
            // A zero cooldown lets the first hit land on the first tick the target is in range.
            this.attackCooldown = 0;
        }

        @Override
        public void stop() {
            // Clearing the vector makes hasMovementVector false, so the random movement goal picks
            // a fresh heading on its next tick.
            this.kraken.setMovementVector(0.0F, 0.0F, 0.0F);
        }

        @Override
        public boolean requiresUpdateEveryTick() {
            // Ticking every game tick keeps the 20-tick cooldown counted in real ticks.
            return true;
        }

        @Override
        public void tick() {
            LivingEntity target = this.kraken.getTarget();
            if (target == null) {
                return;
            }

            this.kraken.getLookControl().setLookAt(target, 30.0F, 30.0F);
            // Aims from the kraken's mid-height to the target's; the normalised direction scaled
            // to 0.3 becomes the swim vector, and when the two are almost at the same point the
            // previous heading is kept.
            Vec3 toTarget = new Vec3(target.getX() - this.kraken.getX(), target.getY(0.5) - this.kraken.getY(0.5), target.getZ() - this.kraken.getZ());
            if (toTarget.lengthSqr() > 1.0E-5) {
                Vec3 direction = toTarget.normalize().scale(0.3);
                this.kraken.setMovementVector((float) direction.x, (float) direction.y, (float) direction.z);
            }

            // The cooldown counts down first; a hit needs melee range and line of sight and then
            // resets the wait to 20 ticks.
            if (this.attackCooldown > 0) {
                this.attackCooldown--;
            } else if (this.kraken.isWithinMeleeAttackRange(target) && this.kraken.getSensing().hasLineOfSight(target)) {
                this.attackCooldown = 20;
                this.kraken.doHurtTarget(getServerLevel(this.kraken), target);
            }
        }
    }

    /**
     * Fallback swimming: always eligible, it stops the kraken after long inactivity and otherwise
     * re-rolls a heading at random or when one is needed.
     */
    static class KrakenRandomMovementGoal extends Goal {
        private final Kraken kraken;

        public KrakenRandomMovementGoal(Kraken kraken) {
            this.kraken = kraken;
        }

        @Override
        public boolean canUse() {
            return true;
        }

        @Override
        public void tick() {
            int noActionTime = this.kraken.getNoActionTime();
            // More than 100 ticks of no action clears the heading.
            if (noActionTime > 100) {
                this.kraken.setMovementVector(0.0F, 0.0F, 0.0F);
            } else if (this.kraken.getRandom().nextInt(reducedTickDelay(50)) == 0 || !this.kraken.wasTouchingWater || !this.kraken.hasMovementVector()) {
                float angle = this.kraken.getRandom().nextFloat() * (float) (Math.PI * 2);
                // Horizontal speed 0.2 in a random direction with vertical drift in [-0.1, 0.1);
                // e.g. angle 0 gives (0.2, y, 0).
                this.kraken.setMovementVector(Mth.cos(angle) * 0.2F, -0.1F + this.kraken.getRandom().nextFloat() * 0.2F, Mth.sin(angle) * 0.2F);
            }
        }
    }
}
