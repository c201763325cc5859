// Stand-in for Minecraft: a guardian: swims, and hurts its target with a beam that charges over its attack duration.
package net.minecraft.world.entity.monster;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class Guardian extends Monster {
    protected static final int ATTACK_TIME = 80;
    private static final EntityDataAccessor<Boolean> DATA_ID_MOVING = SynchedEntityData.defineId(Guardian.class, EntityDataSerializers.BOOLEAN);
    /** Private in the game; protected as the mod's META-INF/accesstransformer.cfg opens it. */
    protected static final EntityDataAccessor<Integer> DATA_ID_ATTACK_TARGET = SynchedEntityData.defineId(Guardian.class, EntityDataSerializers.INT);
    protected float clientSideTailAnimation;
    protected float clientSideTailAnimationO;
    protected float clientSideTailAnimationSpeed;
    protected float clientSideSpikesAnimation;
    protected float clientSideSpikesAnimationO;
    protected @Nullable RandomStrollGoal randomStrollGoal;
    private int clientSideAttackTime;

    public Guardian(EntityType<? extends Guardian> type, Level level) {
        super(type, level);
        this.xpReward = 10;
        this.moveControl = new GuardianMoveControl(this);
    }

    @Override
    protected void registerGoals() {
        MoveTowardsRestrictionGoal moveTowardsRestriction = new MoveTowardsRestrictionGoal(this, 1.0);
        this.randomStrollGoal = new RandomStrollGoal(this, 1.0, 80);
        this.goalSelector.addGoal(4, new GuardianAttackGoal(this));
        this.goalSelector.addGoal(5, moveTowardsRestriction);
        this.goalSelector.addGoal(7, this.randomStrollGoal);
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Guardian.class, 12.0F, 0.01F));
        this.goalSelector.addGoal(9, new RandomLookAroundGoal(this));
        moveTowardsRestriction.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        this.randomStrollGoal.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false,
                (target, level) -> (target instanceof Player || target instanceof Squid || target instanceof Axolotl) && target.distanceToSqr(this) > 9.0));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.ATTACK_DAMAGE, 6.0)
                .add(Attributes.MOVEMENT_SPEED, 0.5)
                .add(Attributes.MAX_HEALTH, 30.0);
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        return new WaterBoundPathNavigation(this, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_ID_MOVING, false);
        builder.define(DATA_ID_ATTACK_TARGET, 0);
    }

    public boolean isMoving() {
        return this.entityData.get(DATA_ID_MOVING);
    }

    void setMoving(boolean moving) {
        this.entityData.set(DATA_ID_MOVING, moving);
    }

    public int getAttackDuration() {
        return ATTACK_TIME;
    }

    void setActiveAttackTarget(int id) {
        this.entityData.set(DATA_ID_ATTACK_TARGET, id);
    }

    public boolean hasActiveAttackTarget() {
        return this.entityData.get(DATA_ID_ATTACK_TARGET) != 0;
    }

    public @Nullable LivingEntity getActiveAttackTarget() {
        if (!this.hasActiveAttackTarget()) {
            return null;
        }
        Entity entity = this.level().getEntity(this.entityData.get(DATA_ID_ATTACK_TARGET));
        return entity instanceof LivingEntity living ? living : null;
    }

    /**
     * Gives no sound here. The game's guardian returns its own flop sound, which it plays when it
     * flops about on land.
     */
    protected @Nullable SoundEvent getFlopSound() {
        return null;
    }

    @Override
    public float getWalkTargetValue(BlockPos pos, LevelReader level) {
        return level.getFluidState(pos).is(FluidTags.WATER) ? 10.0F : 0.0F;
    }

    @Override
    public void aiStep() {
        if (this.isInWater()) {
            this.setAirSupply(300);
        }
        // Unlike the game, the spike animation is never updated, so getSpikesAnimation stays at
        // zero. The tail speed jumps straight to 0.5 or 0.125 instead of easing there, and a
        // guardian on land does not flop about.
        this.clientSideTailAnimationO = this.clientSideTailAnimation;
        this.clientSideSpikesAnimationO = this.clientSideSpikesAnimation;
        this.clientSideTailAnimationSpeed = this.isMoving() ? 0.5F : 0.125F;
        this.clientSideTailAnimation += this.clientSideTailAnimationSpeed;
        this.clientSideAttackTime = this.hasActiveAttackTarget() ? Math.min(this.clientSideAttackTime + 1, this.getAttackDuration()) : 0;
        super.aiStep();
    }

    /** In water it swims by its controls and slows down; out of it, it moves as any mob. */
    @Override
    public void travel(Vec3 input) {
        // The game also lets an idle guardian with no target sink slowly each tick. Here it keeps
        // only the damped swim.
        if (this.isInWater()) {
            this.moveRelative(0.1F, input);
            this.move(MoverType.SELF, this.getDeltaMovement());
            this.setDeltaMovement(this.getDeltaMovement().scale(0.9));
        } else {
            super.travel(input);
        }
    }

    public float getAttackAnimationScale(float partialTick) {
        return (this.clientSideAttackTime + partialTick) / this.getAttackDuration();
    }

    public float getTailAnimation(float partialTick) {
        return Mth.lerp(partialTick, this.clientSideTailAnimationO, this.clientSideTailAnimation);
    }

    public float getSpikesAnimation(float partialTick) {
        return Mth.lerp(partialTick, this.clientSideSpikesAnimationO, this.clientSideSpikesAnimation);
    }

    public float getClientSideAttackTime() {
        return this.clientSideAttackTime;
    }

    public static boolean checkGuardianSpawnRules(EntityType<? extends Guardian> type, LevelAccessor level, EntitySpawnReason spawnReason,
            BlockPos pos, RandomSource random) {
        // Random and spawnReason are ignored here. The game also requires the spot to be hidden
        // from the sky or a 1-in-20 roll to pass, and lets spawners skip the water check at the
        // position.
        return level.getDifficulty() != Difficulty.PEACEFUL && level.getFluidState(pos).is(FluidTags.WATER)
                && level.getFluidState(pos.below()).is(FluidTags.WATER);
    }

    /** Locks on to the target and, when the beam has charged for the attack duration, hurts it with magic and its attack. */
    static class GuardianAttackGoal extends Goal {
        private final Guardian guardian;
        private int attackTime;

        GuardianAttackGoal(Guardian guardian) {
            this.guardian = guardian;
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            LivingEntity target = this.guardian.getTarget();
            return target != null && target.isAlive();
        }

        @Override
        public boolean canContinueToUse() {
            return super.canContinueToUse() && this.guardian.getTarget() != null && this.guardian.distanceToSqr(this.guardian.getTarget()) > 9.0;
        }

        @Override
        public void start() {
            this.attackTime = -10;
            this.guardian.getNavigation().stop();
            LivingEntity target = this.guardian.getTarget();
            if (target != null) {
                this.guardian.getLookControl().setLookAt(target, 90.0F, 90.0F);
            }
        }

        @Override
        public void stop() {
            this.guardian.setActiveAttackTarget(0);
            this.guardian.setTarget(null);
            if (this.guardian.randomStrollGoal != null) {
                this.guardian.randomStrollGoal.trigger();
            }
        }

        @Override
        public void tick() {
            LivingEntity target = this.guardian.getTarget();
            if (target == null) {
                return;
            }
            this.guardian.getNavigation().stop();
            this.guardian.getLookControl().setLookAt(target, 90.0F, 90.0F);
            if (!this.guardian.hasLineOfSight(target)) {
                this.guardian.setTarget(null);
                return;
            }
            this.attackTime++;
            if (this.attackTime == 0) {
                this.guardian.setActiveAttackTarget(target.getId());
            } else if (this.attackTime >= this.guardian.getAttackDuration()) {
                // Only difficulty counts here, giving 1, or 3 on hard. The game adds more magic
                // damage for the elder guardian.
                float magic = this.guardian.level().getDifficulty() == Difficulty.HARD ? 3.0F : 1.0F;
                ServerLevel level = getServerLevel(this.guardian);
                target.hurtServer(level, this.guardian.damageSources().indirectMagic(this.guardian, this.guardian), magic);
                this.guardian.doHurtTarget(level, target);
                this.guardian.setTarget(null);
            }
        }
    }

    /** Swims straight toward the wanted position at its speed. */
    static class GuardianMoveControl extends MoveControl {
        private final Guardian guardian;

        GuardianMoveControl(Guardian guardian) {
            super(guardian);
            this.guardian = guardian;
        }

        @Override
        public void tick() {
            if (this.operation != MoveControl.Operation.MOVE_TO || this.guardian.getNavigation().isDone()) {
                this.guardian.setSpeed(0.0F);
                this.guardian.setMoving(false);
                return;
            }
            Vec3 offset = new Vec3(this.wantedX - this.guardian.getX(), this.wantedY - this.guardian.getY(), this.wantedZ - this.guardian.getZ());
            double distance = offset.length();
            if (distance < 1.0E-4) {
                this.guardian.setSpeed(0.0F);
                return;
            }
            float yaw = (float) (Mth.atan2(offset.z, offset.x) * 180.0 / Math.PI) - 90.0F;
            this.guardian.setYRot(this.rotlerp(this.guardian.getYRot(), yaw, 90.0F));
            this.guardian.yBodyRot = this.guardian.getYRot();
            float speed = (float) (this.speedModifier * this.guardian.getAttributeValue(Attributes.MOVEMENT_SPEED));
            this.guardian.setSpeed(Mth.lerp(0.125F, this.guardian.getSpeed(), speed));
            // The game also adds a small sideways wobble and points the look control at the wanted
            // spot. Here only the climb or dive toward wantedY is added.
            this.guardian.setDeltaMovement(this.guardian.getDeltaMovement().add(0.0, this.guardian.getSpeed() * offset.y / distance * 0.1, 0.0));
            this.guardian.setMoving(true);
        }
    }
}
