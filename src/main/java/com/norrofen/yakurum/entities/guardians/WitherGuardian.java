/*
 * A boss guardian built on LavaGuardian. It shows a boss bar, drops a nether star, refuses every
 * status effect and fires wither skulls through its own attack goal. The bar's name follows the
 * display name on load and on rename, its progress follows health on each server AI step, and
 * players are added to it or removed as they start or stop seeing the entity. Being hurt starts a
 * 20-tick countdown; at or below half health that countdown breaks blocks around the body, arrows
 * and wind charges are ignored, and extra coloured particles appear. It also regains one health
 * point every 20 ticks.
 */
package com.norrofen.yakurum.entities.guardians;

import com.norrofen.yakurum.init.YakurumItems;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.entity.projectile.windcharge.WindCharge;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.EventHooks;

import org.jetbrains.annotations.NotNull;

public class WitherGuardian extends LavaGuardian {
    /**
     * White progress bar that darkens the screen; its name is taken from the display name when the
     * field is built, so later name changes must be copied in by hand.
     */
    private final ServerBossEvent bossEvent = (ServerBossEvent)(new ServerBossEvent(this.getDisplayName(), BossEvent.BossBarColor.WHITE, BossEvent.BossBarOverlay.PROGRESS)).setDarkenScreen(true);
    /**
     * Ticks left before the block-breaking sweep, where 0 means idle; hurtServer sets it to 20 and
     * customServerAiStep counts it down, but only while powered.
     */
    private int destroyBlocksTick;

    public WitherGuardian(final EntityType<? extends LavaGuardian> entityType, final Level level) {
        super(entityType, level);
        this.xpReward = 50;
    }
    
    @Override
    protected void registerGoals() {
        // The skull attack goal gets priority 4 and is added before the LavaGuardian goals that
        // super registers.
        this.goalSelector.addGoal(4, new WitherGuardianAttackGoal(this));
        super.registerGoals();
    }

    /**
     * With 500 max health, isPowered turns true at 250 health or less.
     */
    public static AttributeSupplier.@NotNull Builder createAttributes() {
        return Monster.createMonsterAttributes()
        		.add(Attributes.MOVEMENT_SPEED, 1.28D)
	            .add(Attributes.FOLLOW_RANGE, 18.)
	            .add(Attributes.MAX_HEALTH, 500.0D)
	            .add(Attributes.ARMOR, 4.0D);
    }
    
    @Override
    public ItemStack getPickResult() {
        final Item item = YakurumItems.WITHER_GUARDIAN_SPAWN_EGG.get();
        return new ItemStack(item);
    }
    
    @Override
    protected void dropCustomDeathLoot(final @NotNull ServerLevel level, final @NotNull DamageSource damageSource, final boolean recentlyHit) {
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);
        // The star comes on top of the loot from super, and its extended lifetime makes it last
        // longer before it despawns.
        final ItemEntity entity = this.spawnAtLocation(level, Items.NETHER_STAR);
        if (entity != null) {
            entity.setExtendedLifetime();
        }
    }
    

    @Override
    public boolean addEffect(final @NotNull MobEffectInstance effectInstance, final @Nullable Entity entity) {
        // Every effect is refused, so no potion, wither or other status effect can be applied to
        // this entity.
        return false;
    }

    @Override
    protected void readAdditionalSaveData(final @NotNull ValueInput input) {
        super.readAdditionalSaveData(input);
        // The bar was built before save data is read, so a stored custom name has to be copied
        // onto it here.
        if (this.hasCustomName()) {
            this.bossEvent.setName(this.getDisplayName());
        }
    }


    @Override
    public void setCustomName(final @Nullable Component name) {
        super.setCustomName(name);
        // Copies the display name rather than the argument, so a null name brings the bar back to
        // the default display name.
        this.bossEvent.setName(this.getDisplayName());
    }

    @Override
    public void aiStep() {
        super.aiStep();
        final boolean powered = this.isPowered();
        for (int i = 0; i < 3; ++i) {
            // Gaussian spread scales with entity size; at scale 1 each offset has a standard
            // deviation of 0.3 blocks.
            final float spread = 0.3f * this.getScale();
            this.level().addParticle(ParticleTypes.SMOKE, this.getX() + this.random.nextGaussian() * spread, this.getY() + this.random.nextGaussian() * spread, this.getZ() + this.random.nextGaussian() * spread, 0.0, 0.0, 0.0);
            // While powered, each of the three passes has a 1 in 4 chance of an extra coloured
            // particle, so about 0.75 per tick on average.
            if (powered && this.level().random.nextInt(4) == 0) {
                this.level().addParticle(ColorParticleOption.create(ParticleTypes.ENTITY_EFFECT, 0.7f, 0.7f, 0.5f), this.getX() + this.random.nextGaussian() * spread, this.getY() + this.random.nextGaussian() * spread, this.getZ() + this.random.nextGaussian() * spread, 0.0, 0.0, 0.0);
            }
        }
    }

    @Override
    protected void customServerAiStep(final @NotNull ServerLevel level) {
        // One point every 20 ticks, which at the normal 20 ticks per second is one health per
        // second.
        if (this.tickCount % 20 == 0) {
            this.heal(1.0f);
        }
        // The countdown only advances while powered, so a hit taken above half health arms it but
        // leaves it frozen until health drops to half.
        if (this.isPowered() && this.destroyBlocksTick > 0) {
            --this.destroyBlocksTick;
            if (this.destroyBlocksTick == 0 && EventHooks.canEntityGrief(level, this)) {
                boolean flag = false;
                // Half the width plus one, floored; a width of 1 gives i = floor(1.5) = 1, so the
                // inclusive box spans 3 by 3 blocks around the feet and floor(height)+1 layers
                // upward.
                final int i = Mth.floor(this.getBbWidth() / 2.0f + 1.0f);
                final int j = Mth.floor(this.getBbHeight());
                for (final BlockPos blockpos : BlockPos.betweenClosed(this.getBlockX() - i, this.getBlockY(), this.getBlockZ() - i, this.getBlockX() + i, this.getBlockY() + j, this.getBlockZ() + i)) {
                    final BlockState blockstate = this.level().getBlockState(blockpos);
                    if (blockstate.canEntityDestroy(this.level(), blockpos, this) && EventHooks.onEntityDestroyBlock(this, blockpos, blockstate)) {
                        // destroyBlock is called before the OR, so every allowed block is broken
                        // even after flag is already true; drops are enabled.
                        flag = (this.level().destroyBlock(blockpos, true, this) || flag);
                    }
                }
                if (flag) {
                    // The level event is sent only when at least one block actually broke.
                    this.level().levelEvent(null, 1022, this.blockPosition(), 0);
                }
            }
        }
        // Health over max health gives a fraction from 0 to 1, e.g. 250/500 shows a half-full bar.
        this.bossEvent.setProgress(this.getHealth() / this.getMaxHealth());

    }
    
    @Override
    public boolean hurtServer(final @NotNull ServerLevel level, final @NotNull DamageSource damageSource, final float amount) {
        if (this.level().isClientSide) {
            return false;
        }
        // Armed before the immunity checks, so even a hit that is rejected below starts the
        // countdown; a countdown already running is not restarted.
        if (this.destroyBlocksTick <= 0) {
            this.destroyBlocksTick = 20;
        }
        // Damage types tagged as wither-immune, and any damage caused by a vanilla wither, are
        // ignored completely.
        if (damageSource.is(DamageTypeTags.WITHER_IMMUNE_TO) || damageSource.getEntity() instanceof WitherBoss) {
            return false;
        }
        if (this.isPowered()) {
            // The direct entity is checked, so arrows and wind charges are ignored while powered
            // whoever shot them.
            final Entity entity = damageSource.getDirectEntity();
            if (entity instanceof AbstractArrow || entity instanceof WindCharge) {
                return false;
            }
        }
        return super.hurtServer(level, damageSource, amount);
    }

    @Override
    public void startSeenByPlayer(final @NotNull ServerPlayer serverPlayer) {
        super.startSeenByPlayer(serverPlayer);
        this.bossEvent.addPlayer(serverPlayer);
    }

    @Override
    public void stopSeenByPlayer(final @NotNull ServerPlayer serverPlayer) {
        super.stopSeenByPlayer(serverPlayer);
        this.bossEvent.removePlayer(serverPlayer);
    }
    
    public boolean isPowered() {
        // Compares against half of the current max health, so it follows any change to that
        // attribute.
        return this.getHealth() <= this.getMaxHealth() / 2.0f;
    }
    
    /**
     * Per tick: inside a squared distance of 5 (about 2.24 blocks) it melees a visible target;
     * inside the follow range with sight it fires skull volleys; otherwise it chases for a few
     * ticks after losing sight.
     */
    static class WitherGuardianAttackGoal extends Goal {
        private final WitherGuardian witherGuardian;
        /**
         * Position in the volley cycle; step 1 is the long pause, steps 2 to 8 each fire a skull,
         * and step 9 resets the cycle.
         */
        private int attackStep;
        private int attackTime;
        /**
         * Consecutive ticks without line of sight; reset to 0 on sight and when the goal stops.
         */
        private int lastSeen;

        public WitherGuardianAttackGoal(final WitherGuardian witherGuardian) {
            this.witherGuardian = witherGuardian;
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        private double getFollowDistance() {
            return this.witherGuardian.getAttributeValue(Attributes.FOLLOW_RANGE);
        }

        public boolean canUse() {
            final LivingEntity livingentity = this.witherGuardian.getTarget();
            return livingentity != null && livingentity.isAlive() && this.witherGuardian.canAttack(livingentity);
        }

        public void start() {
            this.attackStep = 0;
        }

        public void stop() {
            this.lastSeen = 0;
        }

        public boolean requiresUpdateEveryTick() {
            return true;
        }

        @Override
        public void tick() {
            // Counted down every tick the goal runs, whatever branch follows, so it can go
            // negative while the target is out of reach.
            --this.attackTime;
            final LivingEntity livingentity = this.witherGuardian.getTarget();
            if (livingentity != null) {
                final boolean flag = this.witherGuardian.getSensing().hasLineOfSight(livingentity);
                if (flag) {
                    this.lastSeen = 0;
                } else {
                    ++this.lastSeen;
                }
                final double d0 = this.witherGuardian.distanceToSqr(livingentity);
                if (d0 < 5.0) {
                    // Close but unseen: no attack and no movement this tick.
                    if (!flag) {
                        return;
                    }
                    if (this.attackTime <= 0) {
                        // Melee hits at most once every 10 ticks while the target stays close.
                        this.attackTime = 10;
                        this.witherGuardian.doHurtTarget((ServerLevel)livingentity.level(), livingentity);
                    }
                    this.witherGuardian.getMoveControl().setWantedPosition(livingentity.getX(), livingentity.getY(), livingentity.getZ(), 1.0);
                } else if (d0 < this.getFollowDistance() * this.getFollowDistance() && flag) {
                    // The offsets to the target aim the skulls, with Y measured between the two
                    // bodies' mid-heights.
                    final double d2 = livingentity.getX() - this.witherGuardian.getX();
                    final double d3 = livingentity.getY(0.5) - this.witherGuardian.getY(0.5);
                    final double d4 = livingentity.getZ() - this.witherGuardian.getZ();

                    livingentity.getY(0.5);
                    this.witherGuardian.getY(0.5);

                    // Trace: step 1 waits 60 ticks and fires nothing, steps 2 to 8 fire one skull
                    // each 6 ticks apart, and step 9 waits 3 ticks and resets to 0 without firing,
                    // giving 7 skulls per volley.
                    if (this.attackTime <= 0) {
                        ++this.attackStep;
                        if (this.attackStep == 1) {
                            this.attackTime = 60;
                        } else if (this.attackStep <= 8) {
                            this.attackTime = 6;
                        } else {
                            this.attackTime = 3;
                            this.attackStep = 0;
                        }
                        if (this.attackStep > 1) {
                            // The spread grows with the square root of the distance; at d0 = 100
                            // (10 blocks) it is sqrt(10) times 0.5, about 1.58 blocks of Gaussian
                            // error on X and Z.
                            final double d5 = Math.sqrt(Math.sqrt(d0)) * 0.5;
                            if (!this.witherGuardian.isSilent()) {
                                this.witherGuardian.level().levelEvent(null, 1018, this.witherGuardian.blockPosition(), 0);
                            }
                            final double d6 = d2 + this.witherGuardian.getRandom().nextGaussian() * d5;
                            final double d7 = d4 + this.witherGuardian.getRandom().nextGaussian() * d5;
                            // Y has no random error; the aim vector is normalized and scaled to
                            // length 0.4 before it is given to the skull.
                            final Vec3 motion = new Vec3(d6, d3, d7).normalize().scale(0.4);
                            for (int i = 0; i < 1; ++i) {
                                final WitherSkull witherSkull = new WitherSkull(this.witherGuardian.level(), this.witherGuardian, motion);
                                // Keeps the skull's X and Z but starts it at the guardian's
                                // mid-height.
                                witherSkull.setPos(witherSkull.getX(), this.witherGuardian.getY(0.5), witherSkull.getZ());
                                this.witherGuardian.level().addFreshEntity(witherSkull);
                            }
                        }
                    }

                    this.witherGuardian.getLookControl().setLookAt(livingentity, 10.0f, 10.0f);

                } else if (this.lastSeen < 5) {
                    // Reached when the target is beyond follow range or out of sight there; the
                    // guardian keeps moving toward it until 5 ticks have passed without sight.
                    this.witherGuardian.getMoveControl().setWantedPosition(livingentity.getX(), livingentity.getY(), livingentity.getZ(), 1.0);
                }
                super.tick();
            }
        }
    }
}
