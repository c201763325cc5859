/*
 * Defines a guardian-style water mob that teleports like an enderman and attacks players and
 * axolotls with a delayed beam. Damage in hurtServer and bright open sky in customServerAiStep
 * call teleport(), which picks a random point, checks for solid ground below it, fires the
 * NeoForge ender-teleport event, and hands the event's coordinates to randomAquaticTeleport.
 * randomAquaticTeleport keeps the move only if the mob lands in liquid without colliding. The
 * attack goal writes the target's id into the parent's synced DATA_ID_ATTACK_TARGET, which clients
 * resolve and cache in getActiveAttackTarget. The move control sets the synced moving flag, and
 * travel reads it to make an idle mob sink.
 */
package com.norrofen.yakurum.entities.guardians;

import com.norrofen.yakurum.init.YakurumItems;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.EventHooks;
import net.neoforged.neoforge.event.entity.EntityTeleportEvent;

public class EnderGuardian extends Guardian {

	protected static final int ATTACK_TIME = 50;
	/**
	 * Synced flag that the move control sets every tick; travel reads it to decide whether an idle
	 * guardian should sink.
	 */
	private static final EntityDataAccessor<Boolean> DATA_ID_MOVING = SynchedEntityData.defineId(EnderGuardian.class, EntityDataSerializers.BOOLEAN);
	@Nullable
	private LivingEntity clientSideCachedAttackTarget;
	@Nullable
	protected RandomStrollGoal randomStrollGoal;
	/**
	 * Keeps its default of 0 in this class, so the daylight teleport check in customServerAiStep
	 * can run once tickCount reaches 100.
	 */
	private int targetChangeTime;

	public EnderGuardian(EntityType<? extends EnderGuardian> pEntityType, Level pLevel) {
		super(pEntityType, pLevel);
		this.xpReward = 10;
		// A zero malus stops the pathfinder from penalising water nodes.
		this.setPathfindingMalus(PathType.WATER, 0.0F);
		this.moveControl = new EnderGuardian.EnderGuardianMoveControl(this);
	}


	/**
	 * Lower numbers win, so the attack goal at 4 pre-empts restriction and stroll movement. Stroll
	 * and restriction also claim LOOK, so the look goals at 8 and 9 pause while the guardian
	 * swims.
	 */
	protected void registerGoals() {
		MoveTowardsRestrictionGoal moveTowardsRestrictionGoal = new MoveTowardsRestrictionGoal(this, 1.0D);
		this.randomStrollGoal = new RandomStrollGoal(this, 1.0D, 80);
		this.goalSelector.addGoal(4, new EnderGuardian.EnderGuardianAttackGoal(this));
		this.goalSelector.addGoal(5, moveTowardsRestrictionGoal);
		this.goalSelector.addGoal(7, this.randomStrollGoal);
		this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, EnderGuardian.class, 12.0F, 0.01F));
		this.goalSelector.addGoal(9, new RandomLookAroundGoal(this));
		this.randomStrollGoal.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		moveTowardsRestrictionGoal.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		// Re-checks about every 10 ticks, needs line of sight but not a reachable path, and the
		// selector limits candidates to players and axolotls more than 3 blocks away.
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, new EnderGuardian.EnderGuardianAttackSelector(this)));
	}

	/**
	 * Starts from the monster defaults and overrides four values; the entity type must be
	 * registered with this builder.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes()
				.add(Attributes.ATTACK_DAMAGE, 8.0D)
				.add(Attributes.MOVEMENT_SPEED, 1.2D)
				.add(Attributes.FOLLOW_RANGE, 15.0D)
				.add(Attributes.MAX_HEALTH, 30.0D);
	}

	@Override
	protected PathNavigation createNavigation(Level pLevel) {
		// Water-bound navigation keeps computed paths inside water.
		return new WaterBoundPathNavigation(this, pLevel);
	}
	
	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		// The default must be defined here, before isMoving or setMoving touches the value.
		builder.define(DATA_ID_MOVING, false);
	}

	@Override
	public ItemStack getPickResult() {
		Item item = YakurumItems.ENDER_GUARDIAN_SPAWN_EGG.get();
		return new ItemStack(item);
	}

	@Override
	public boolean canBreatheUnderwater() {
		return true;
	}

	public boolean isMoving() {
		return this.entityData.get(DATA_ID_MOVING);
	}

	void setMoving(boolean pIsMoving) {
		this.entityData.set(DATA_ID_MOVING, pIsMoving);
	}

	/**
	 * The attack goal starts attackTime at -10, so damage lands 90 ticks after it starts, provided
	 * line of sight holds the whole time.
	 */
	public int getAttackDuration() {
		return 80;
	}

	/**
	 * Writes into the parent's synced field; 0 means no target, which is what
	 * hasActiveAttackTarget tests.
	 */
	void setActiveAttackTarget(int pActiveAttackTargetId) {
		this.entityData.set(DATA_ID_ATTACK_TARGET, pActiveAttackTargetId);
	}

	public boolean hasActiveAttackTarget() {
		return this.entityData.get(DATA_ID_ATTACK_TARGET) != 0;
	}

	@Nullable
	public LivingEntity getActiveAttackTarget() {
		if (!this.hasActiveAttackTarget()) {
			return null;
		} else if (this.level().isClientSide) {
			if (this.clientSideCachedAttackTarget != null) {
				return this.clientSideCachedAttackTarget;
			} else {
				Entity entity = this.level().getEntity(this.entityData.get(DATA_ID_ATTACK_TARGET));
				if (entity instanceof LivingEntity) {
					this.clientSideCachedAttackTarget = (LivingEntity)entity;
					return this.clientSideCachedAttackTarget;
				} else {
					return null;
				}
			}
		} else {
			return this.getTarget();
		}
	}

	protected void customServerAiStep(ServerLevel level) {
		if (this.level().isBrightOutside() && this.tickCount >= this.targetChangeTime + 100) {
			float f = this.getLightLevelDependentMagicValue();
			// Chance per tick is (f - 0.4) * 2 / 30. At full light f = 1.0 this gives 1.2 / 30, or
			// 4%; at f = 0.6 it gives about 1.3%. At 0.5 or below the check never passes.
			if (f > 0.5F && this.level().canSeeSky(this.blockPosition()) && this.random.nextFloat() * 30.0F < (f - 0.4F) * 2.0F) {
				// Dropping the target first means the guardian does not keep chasing after it
				// jumps away.
				this.setTarget((LivingEntity)null);
				this.teleport();
			}
		}

		super.customServerAiStep(level);
	}

	protected boolean teleport() {
		if (!this.level().isClientSide() && this.isAlive()) {
			// X and Z move by up to 32 blocks each way, and Y by an integer from -32 to 31.
			double d0 = this.getX() + (this.random.nextDouble() - 0.5D) * 64.0D;
			double d1 = this.getY() + (double)(this.random.nextInt(64) - 32);
			double d2 = this.getZ() + (this.random.nextDouble() - 0.5D) * 64.0D;
			return this.teleport(d0, d1, d2);
		} else {
			return false;
		}
	}	

	/**
	 * Scans down from the requested point until a motion-blocking block or the world floor is
	 * reached, then aborts unless that block is solid. Listeners may cancel the event or change
	 * its target, and randomAquaticTeleport searches again from the event's coordinates rather
	 * than from the block found here.
	 */
	private boolean teleport(double pX, double pY, double pZ) {

		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(pX, pY, pZ);

		while(pos.getY() > this.level().getMinY() && !this.level().getBlockState(pos).blocksMotion()) {
			pos.move(Direction.DOWN);
		}

		BlockState state = this.level().getBlockState(pos);
		boolean solid = state.blocksMotion();
		if (solid) {
			EntityTeleportEvent.EnderEntity event = EventHooks.onEnderTeleport(this, pX, pY, pZ);
			if (event.isCanceled()) return false;
			Vec3 origin = this.position();
			boolean teleported = this.randomAquaticTeleport(event.getTargetX(), event.getTargetY(), event.getTargetZ(), true);
			if (teleported) {
				this.level().gameEvent(GameEvent.TELEPORT, origin, GameEvent.Context.of(this));
				if (!this.isSilent()) {
					this.level().playSound((Player)null, this.xo, this.yo, this.zo, SoundEvents.ENDERMAN_TELEPORT, this.getSoundSource(), 1.0F, 1.0F);
					this.playSound(SoundEvents.ENDERMAN_TELEPORT, 1.0F, 1.0F);
				}
			}

			return teleported;
		} else {
			return false;
		}
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource pSource, float pAmount) {
		if (this.randomStrollGoal != null) {
			this.randomStrollGoal.trigger();
		}

		if (this.isInvulnerableTo(level, pSource)) {
			return false;
		} else if (pSource.is(DamageTypeTags.IS_PROJECTILE)) {
			// keep trying until one teleport succeeds, the damage itself is ignored
			for(int attempt = 0; attempt < 64 && !this.teleport(); ++attempt) {
			}

			return false;
		} else {
			// Damage is applied only after the first teleport that succeeds, so a hit normally
			// lands once the guardian is already elsewhere.
			for(int attempt = 0; attempt < 64; ++attempt) {
				if (this.teleport()) {
					return super.hurtServer(level, pSource, pAmount);
				}
			}

			// Reached only after all 64 attempts fail. The guardian then takes the damage, and if
			// no living entity caused it, there is a 9 in 10 chance of one more attempt.
			boolean hurt = super.hurtServer(level, pSource, pAmount);
			if (!this.level().isClientSide() && !(pSource.getEntity() instanceof LivingEntity) && this.random.nextInt(10) != 0) {
				this.teleport();
			}

			return hurt;
		}
	}

	/**
	 * Walks down from the target until the block below blocks motion, lowering targetY by one per
	 * step while keeping pY's fraction. For example, from pY 70.5 with ground at 65, it stops at
	 * block 66 and targetY becomes 66.5. The move is reverted unless the new box is free of
	 * collisions and touches liquid.
	 */
	public boolean randomAquaticTeleport(double pX, double pY, double pZ, boolean pBroadcastTeleport) {
		double oldX = this.getX();
		double oldY = this.getY();
		double oldZ = this.getZ();
		double targetY = pY;
		boolean success = false;
		// Starts as a mutable position, but the loop reassigns it with immutable below() results.
		BlockPos pos = new BlockPos.MutableBlockPos(pX, pY, pZ);
		Level level = this.level();
		if (level.hasChunkAt(pos)) {
			boolean foundGround = false;

			while(!foundGround && pos.getY() > level.getMinY()) {
				BlockPos below = pos.below();
				BlockState belowState = level.getBlockState(below);
				if (belowState.blocksMotion()) {
					foundGround = true;
				} else {
					--targetY;
					pos = below;
				}
			}
			

			// If no chunk is loaded there, or the floor is reached without ground, success stays
			// false and the old position is restored below.
			if (foundGround) {
					this.teleportTo(pX, targetY, pZ);
					if (level.noCollision(this) && level.containsAnyLiquid(this.getBoundingBox())) {
						success = true;
					}
				}
		}

		if (!success) {
			this.teleportTo(oldX, oldY, oldZ);
			return false;
		} else {
			if (pBroadcastTeleport) {
				level.broadcastEntityEvent(this, (byte)46);
			}
			// Any path computed from the old position no longer applies.
			this.getNavigation().stop();

			return true;
		}
	}

	public void onSyncedDataUpdated(EntityDataAccessor<?> pKey) {
		super.onSyncedDataUpdated(pKey);
		// Clearing the cache forces the client to resolve the new id on the next
		// getActiveAttackTarget call.
		if (DATA_ID_ATTACK_TARGET.equals(pKey)) {
			this.clientSideCachedAttackTarget = null;
		}

	}
	
	@Override
	public int getAmbientSoundInterval() {
		return 160;
	}


	protected SoundEvent getAmbientSound() {
		// The hurt and death sounds follow the same rule: water variants in water, land variants
		// out of it.
		return this.isInWater() ? SoundEvents.GUARDIAN_AMBIENT : SoundEvents.GUARDIAN_AMBIENT_LAND;
	}

	protected SoundEvent getHurtSound(DamageSource pDamageSource) {
		return this.isInWater() ? SoundEvents.GUARDIAN_HURT : SoundEvents.GUARDIAN_HURT_LAND;
	}

	protected SoundEvent getDeathSound() {
		return this.isInWater() ? SoundEvents.GUARDIAN_DEATH : SoundEvents.GUARDIAN_DEATH_LAND;
	}

	@Override
	protected Entity.MovementEmission getMovementEmission() {
		// Emits movement game events but no step sounds.
		return Entity.MovementEmission.EVENTS;
	}


	public float getWalkTargetValue(BlockPos pPos, LevelReader pLevel) {
		// Water positions score 10 plus the light-based cost minus 0.5, so random stroll targets
		// favour water; any other position falls back to the parent's scoring.
		return pLevel.getFluidState(pPos).is(FluidTags.WATER) ? 10.0F + pLevel.getPathfindingCostFromLightLevels(pPos) - 0.5F : super.getWalkTargetValue(pPos, pLevel);
	}

	public void aiStep() {
		if (this.level().isClientSide) {
			// Client-side only, two portal particles per tick just below the body, drifting
			// sideways and downward.
			for(int i = 0; i < 2; ++i) {
				this.level().addParticle(ParticleTypes.PORTAL, this.getRandomX(0.5D), this.getY() - 0.25D, this.getRandomZ(0.5D), (this.random.nextDouble() - 0.5D) * 2.0D, -this.random.nextDouble(), (this.random.nextDouble() - 0.5D) * 2.0D);
			}
		}

		super.aiStep();
	}
	
	protected SoundEvent getFlopSound() {
		return SoundEvents.GUARDIAN_FLOP;
	}

	public boolean checkSpawnObstruction(LevelReader pLevel) {
		// Only entity overlap is checked, so spawning inside water blocks is allowed.
		return pLevel.isUnobstructed(this);
	}
	
	/**
	 * The block below must be water, the difficulty must not be peaceful, and it must be dark
	 * enough. Outside spawners the spawn position itself must be water as well. Biomes tagged for
	 * more drowned spawns roll 1 in 15; elsewhere the roll is 1 in 40 and the position must also
	 * be deep.
	 */
	public static boolean checkEnderGuardianSpawnRules(EntityType<? extends EnderGuardian> pType, ServerLevelAccessor pLevel, EntitySpawnReason pSpawnType, BlockPos pPos, RandomSource pRandom) {
		if (!pLevel.getFluidState(pPos.below()).is(FluidTags.WATER)) {
			return false;
		} else {
			Holder<Biome> biome = pLevel.getBiome(pPos);
			boolean canSpawn = pLevel.getDifficulty() != Difficulty.PEACEFUL && isDarkEnoughToSpawn(pLevel, pPos, pRandom) && (EntitySpawnReason.isSpawner(pSpawnType) || pLevel.getFluidState(pPos).is(FluidTags.WATER));
			if (biome.is(BiomeTags.MORE_FREQUENT_DROWNED_SPAWNS)) {
				return pRandom.nextInt(15) == 0 && canSpawn;
			}  else {
				return pRandom.nextInt(40) == 0 && isDeepEnoughToSpawn(pLevel, pPos) && canSpawn;
			}
		}
	}

	private static boolean isDeepEnoughToSpawn(LevelAccessor pLevel, BlockPos pPos) {
		// With sea level 63, only Y 57 and below qualify.
		return pPos.getY() < pLevel.getSeaLevel() - 5;
	}
	
	@Override
	public int getMaxHeadXRot() {
		return 180;
	}

	public void travel(Vec3 pTravelVector) {
		// Applies its own swim physics only in water and only where AI runs: a 0.1 push toward the
		// input, the move itself, then 10% drag per tick.
		if (this.isEffectiveAi() && this.isInWater()) {
			this.moveRelative(0.1F, pTravelVector);
			this.move(MoverType.SELF, this.getDeltaMovement());
			this.setDeltaMovement(this.getDeltaMovement().scale(0.9D));
			if (!this.isMoving() && this.getTarget() == null) {
				// Without move-control motion or a target, the guardian sinks by 0.005 per tick.
				this.setDeltaMovement(this.getDeltaMovement().add(0.0D, -0.005D, 0.0D));
			}
		} else {
			super.travel(pTravelVector);
		}
	}

	static class EnderGuardianAttackGoal extends Goal {
		private final EnderGuardian guardian;
		private int attackTime;

		public EnderGuardianAttackGoal(EnderGuardian pGuardian) {
			this.guardian = pGuardian;
			this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		/**
		 * A live target is enough to start; distance is checked only while continuing.
		 */
		public boolean canUse() {
			LivingEntity target = this.guardian.getTarget();
			return target != null && target.isAlive();
		}

		public boolean canContinueToUse() {
			// The goal ends once the target comes within 3 blocks (9 squared), matching the
			// selector's minimum range.
			return super.canContinueToUse() && this.guardian.getTarget() != null && this.guardian.distanceToSqr(this.guardian.getTarget()) > 9.0D;
		}

		public void start() {
			// The negative start gives 10 ticks of aiming before the beam target is synced at 0.
			this.attackTime = -10;
			this.guardian.getNavigation().stop();
			LivingEntity target = this.guardian.getTarget();
			if (target != null) {
				this.guardian.getLookControl().setLookAt(target, 90.0F, 90.0F);
			}

			this.guardian.hasImpulse = true;
		}

		/**
		 * Clears the synced beam target so clients stop drawing it. randomStrollGoal is assigned
		 * in registerGoals before this goal is added, so it is set here.
		 */
		public void stop() {
			this.guardian.setActiveAttackTarget(0);
			this.guardian.setTarget((LivingEntity)null);
			this.guardian.randomStrollGoal.trigger();
		}

		/**
		 * Ticking every game tick makes attackTime count real ticks against the 80-tick duration.
		 */
		public boolean requiresUpdateEveryTick() {
			return true;
		}

		public void tick() {
			LivingEntity target = this.guardian.getTarget();
			if (target != null) {
				this.guardian.getNavigation().stop();
				this.guardian.getLookControl().setLookAt(target, 90.0F, 90.0F);
				if (!this.guardian.hasLineOfSight(target)) {
					// Losing sight drops the target, and canContinueToUse then ends the goal.
					this.guardian.setTarget((LivingEntity)null);
				} else {
					++this.attackTime;
					if (this.attackTime == 0) {
						this.guardian.setActiveAttackTarget(target.getId());
						if (!this.guardian.isSilent()) {
							this.guardian.level().broadcastEntityEvent(this.guardian, (byte)21);
						}
					} else if (this.attackTime >= this.guardian.getAttackDuration()) {
						// Deals 1 magic damage, or 3 on hard, then a separate melee hit from the
						// attack damage attribute (8 by default). Clearing the target afterwards
						// ends the goal.
						float magicDamage = 1.0F;
						if (this.guardian.level().getDifficulty() == Difficulty.HARD) {
							magicDamage += 2.0F;
						}

						target.hurtServer(getServerLevel(this.guardian), target.damageSources().indirectMagic(this.guardian, this.guardian), magicDamage);
						target.hurtServer(getServerLevel(this.guardian), target.damageSources().mobAttack(this.guardian), (float)this.guardian.getAttributeValue(Attributes.ATTACK_DAMAGE));
						this.guardian.setTarget((LivingEntity)null);
					}

					super.tick();
				}
			}
		}
	}

	static class EnderGuardianAttackSelector implements TargetingConditions.Selector {
		private final EnderGuardian guardian;

		public EnderGuardianAttackSelector(EnderGuardian pGuardian) {
			this.guardian = pGuardian;
		}

		public boolean test(@Nullable LivingEntity pEntity, ServerLevel level) {
			// A null entity fails both instanceof tests, so the distance call is never reached.
			return (pEntity instanceof Player || pEntity instanceof Axolotl) && pEntity.distanceToSqr(this.guardian) > 9.0D;
		}
	}

	static class EnderGuardianMoveControl extends MoveControl {
		private final EnderGuardian guardian;

		public EnderGuardianMoveControl(EnderGuardian pGuardian) {
			super(pGuardian);
			this.guardian = pGuardian;
		}

		public void tick() {
			// Steers only while a move order is active and navigation still has a path; otherwise
			// speed drops to 0 and the moving flag clears, which lets travel sink the mob.
			if (this.operation == MoveControl.Operation.MOVE_TO && !this.guardian.getNavigation().isDone()) {
				Vec3 offset = new Vec3(this.wantedX - this.guardian.getX(), this.wantedY - this.guardian.getY(), this.wantedZ - this.guardian.getZ());
				double distance = offset.length();
				double dirX = offset.x / distance;
				double dirY = offset.y / distance;
				double dirZ = offset.z / distance;
				// Converts the atan2 angle to degrees and subtracts 90 to match the entity yaw
				// convention; rotlerp turns at most 90 degrees per tick.
				float targetYaw = (float)(Mth.atan2(offset.z, offset.x) * 57.2957763671875D) - 90.0F;
				this.guardian.setYRot(this.rotlerp(this.guardian.getYRot(), targetYaw, 90.0F));
				this.guardian.yBodyRot = this.guardian.getYRot();
				float wantedSpeed = (float)(this.speedModifier * this.guardian.getAttributeValue(Attributes.MOVEMENT_SPEED));
				// Eases one eighth of the way to the wanted speed each tick. From 0 toward 1.2,
				// the first tick reaches 0.15.
				float speed = Mth.lerp(0.125F, this.guardian.getSpeed(), wantedSpeed);
				this.guardian.setSpeed(speed);
				// Adding the entity id to tickCount offsets the wobble phase, so nearby guardians
				// do not sway in step; the amplitude is 0.05.
				double swayH = Math.sin((double)(this.guardian.tickCount + this.guardian.getId()) * 0.5D) * 0.05D;
				double cosYaw = Math.cos((double)(this.guardian.getYRot() * ((float)Math.PI / 180F)));
				double sinYaw = Math.sin((double)(this.guardian.getYRot() * ((float)Math.PI / 180F)));
				double swayV = Math.sin((double)(this.guardian.tickCount + this.guardian.getId()) * 0.75D) * 0.05D;
				// Besides the sway, the vertical term adds speed times the direction's Y times 0.1
				// to climb or dive toward the target.
				this.guardian.setDeltaMovement(this.guardian.getDeltaMovement().add(swayH * cosYaw, swayV * (sinYaw + cosYaw) * 0.25D + (double)speed * dirY * 0.1D, swayH * sinYaw));
				LookControl lookControl = this.guardian.getLookControl();
				double lookX = this.guardian.getX() + dirX * 2.0D;
				double lookY = this.guardian.getEyeY() + dirY / distance;
				double lookZ = this.guardian.getZ() + dirZ * 2.0D;
				double currentX = lookControl.getWantedX();
				double currentY = lookControl.getWantedY();
				double currentZ = lookControl.getWantedZ();
				// With no current look target, easing starts from the new point, so the head does
				// not swing in from a stale one.
				if (!lookControl.isLookingAtTarget()) {
					currentX = lookX;
					currentY = lookY;
					currentZ = lookZ;
				}

				this.guardian.getLookControl().setLookAt(Mth.lerp(0.125D, currentX, lookX), Mth.lerp(0.125D, currentY, lookY), Mth.lerp(0.125D, currentZ, lookZ), 10.0F, 40.0F);
				this.guardian.setMoving(true);
			} else {
				this.guardian.setSpeed(0.0F);
				this.guardian.setMoving(false);
			}
		}
	}
}
