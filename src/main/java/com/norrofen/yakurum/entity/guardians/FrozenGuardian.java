/*
 * A water-bound hostile mob that charges a beam at one target and then freezes and damages it. The
 * server-side attack goal picks up the target chosen by the attack selector and counts the
 * charge-up. It publishes the target's entity id through synced data, and the client uses that id
 * to draw the beam and time its animation. The move control sets the synced moving flag that
 * drives the tail and spike animations on the client. While the mob is not moving, its spikes deal
 * damage back to a living attacker.
 */
package com.norrofen.yakurum.entity.guardians;

import com.norrofen.yakurum.init.YakurumEffectsInit;
import com.norrofen.yakurum.init.YakurumItem;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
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
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

public class FrozenGuardian extends Monster implements GuardianImp {
	protected static final int ATTACK_TIME = 80;

	/**
	 * Synced flag written by the move control every tick; read on both sides for animation, spike
	 * reflection and sinking.
	 */
	private static final EntityDataAccessor<Boolean> DATA_ID_MOVING = SynchedEntityData
			.m_135353_(FrozenGuardian.class, EntityDataSerializers.f_135035_);

	/**
	 * Synced entity id of the beam target, where 0 means no active target; the attack goal writes
	 * it when the charge starts and resets it to 0 when the goal stops.
	 */
	private static final EntityDataAccessor<Integer> DATA_ID_ATTACK_TARGET = SynchedEntityData
			.m_135353_(FrozenGuardian.class, EntityDataSerializers.f_135028_);

	/**
	 * Tail and spike values are changed only in the client branch of m_8107_; each "O" field keeps
	 * the previous tick's value so the getters can interpolate between ticks.
	 */
	private float clientSideTailAnimation;

	private float clientSideTailAnimationO;

	private float clientSideTailAnimationSpeed;

	private float clientSideSpikesAnimation;

	private float clientSideSpikesAnimationO;

	@Nullable
	private LivingEntity clientSideCachedAttackTarget;

	/**
	 * Ticks of beam charge seen on the client, capped at getAttackDuration(); reset whenever the
	 * synced target id changes.
	 */
	private int clientSideAttackTime;

	private boolean clientSideTouchedGround;

	@Nullable
	protected RandomStrollGoal randomStrollGoal;

	public FrozenGuardian(EntityType<? extends FrozenGuardian> p_32809_, Level p_32810_) {
		super(p_32809_, p_32810_);
		f_21364_ = 30;
		m_21441_(BlockPathTypes.WATER, 0.0F);
		f_21342_ = new FrozenGuardianMoveControl(this);
		// Starts the tail at a random phase and copies it into the previous value, so the first
		// interpolation does not jump.
		clientSideTailAnimation = f_19796_.m_188501_();
		clientSideTailAnimationO = clientSideTailAnimation;
	}

	protected void m_8099_() {
		MoveTowardsRestrictionGoal movetowardsrestrictiongoal = new MoveTowardsRestrictionGoal(this, 1.0D);
		randomStrollGoal = new RandomStrollGoal(this, 1.0D, 80);
		// The attack goal and the stroll and restriction goals claim MOVE and LOOK, so at priority
		// 4 a running attack keeps the mob from wandering or turning away.
		f_21345_.m_25352_(4, new FrozenGuardian.FrozenGuardianAttackGoal(this));
		f_21345_.m_25352_(5, movetowardsrestrictiongoal);
		f_21345_.m_25352_(7, randomStrollGoal);
		f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
		f_21345_.m_25352_(8, new LookAtPlayerGoal(this, FrozenGuardian.class, 12.0F, 0.01F));
		f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
		randomStrollGoal.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		movetowardsrestrictiongoal.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		// Targets only what FrozenGuardianAttackSelector accepts: players, squid and axolotls more
		// than 3 blocks away.
		f_21346_.m_25352_(1,
				new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false,
						new FrozenGuardian.FrozenGuardianAttackSelector(this)));
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22281_, 10.0D)
				.m_22268_(Attributes.f_22279_, 0.5D)
				.m_22268_(Attributes.f_22277_, 10.0D)
				.m_22268_(Attributes.f_22276_, 50.0D);
	}

	@Override
	protected PathNavigation m_6037_(Level p_32826_) {
		return new WaterBoundPathNavigation(this, p_32826_);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Both defaults mean idle: not moving and no attack target (id 0).
		f_19804_.m_135372_(DATA_ID_MOVING, Boolean.valueOf(false));
		f_19804_.m_135372_(DATA_ID_ATTACK_TARGET, Integer.valueOf(0));
	}

	public ItemStack m_142340_() {
		Item item = YakurumItem.FROZEN_GUARDIAN_SPAWN.get();
		return new ItemStack(item);
	}

	public boolean m_7301_(MobEffectInstance p_149659_) {
		// Rejects any instance of the freeze effect, which makes the guardian immune to the effect
		// its own beam applies; every other effect goes to super.
		return p_149659_.m_19544_() != YakurumEffectsInit.FREEZE_EFFECT.get() && super.m_7301_(p_149659_);
	}

	public boolean m_6040_() {
		return true;
	}

	public MobType m_6336_() {
		return MobType.f_21644_;
	}

	public boolean isMoving() {
		return ((Boolean) f_19804_.m_135370_(DATA_ID_MOVING));
	}

	void setMoving(boolean p_32829_) {
		f_19804_.m_135381_(DATA_ID_MOVING, Boolean.valueOf(p_32829_));
	}

	public int getAttackDuration() {
		return 80;
	}

	void setActiveAttackTarget(int p_32855_) {
		f_19804_.m_135381_(DATA_ID_ATTACK_TARGET, Integer.valueOf(p_32855_));
	}

	public boolean hasActiveAttackTarget() {
		return (int) f_19804_.m_135370_(DATA_ID_ATTACK_TARGET) != 0;
	}

	@Nullable
	public LivingEntity getActiveAttackTarget() {
		// Resolves the synced id to an entity once on the client, caches it, and returns null if
		// the id does not belong to a living entity; on the other side it returns the current
		// m_5448_() target.
		if (!hasActiveAttackTarget()) {
			return null;
		} else if (m_9236_().f_46443_) {
			if (clientSideCachedAttackTarget != null) {
				return clientSideCachedAttackTarget;
			} else {
				Entity entity = m_9236_().m_6815_((int) f_19804_.m_135370_(DATA_ID_ATTACK_TARGET));
				if (entity instanceof LivingEntity) {
					clientSideCachedAttackTarget = ((LivingEntity) entity);
					return clientSideCachedAttackTarget;
				} else {
					return null;
				}
			}
		} else {
			return m_5448_();
		}
	}

	public void m_7350_(EntityDataAccessor<?> p_32822_) {
		super.m_7350_(p_32822_);
		// A new target id invalidates the cached entity and restarts the client charge timer, so
		// the beam grows again from zero.
		if (DATA_ID_ATTACK_TARGET.equals(p_32822_)) {
			clientSideAttackTime = 0;
			clientSideCachedAttackTarget = null;
		}
	}

	public int m_8100_() {
		return 160;
	}

	protected SoundEvent m_7515_() {
		return m_20072_() ? SoundEvents.f_11999_ : SoundEvents.f_12000_;
	}

	protected SoundEvent m_7975_(DamageSource p_32859_) {
		return m_20072_() ? SoundEvents.f_12005_ : SoundEvents.f_12006_;
	}

	protected SoundEvent m_5592_() {
		return m_20072_() ? SoundEvents.f_12002_ : SoundEvents.f_12003_;
	}

	protected Entity.MovementEmission m_142319_() {
		return Entity.MovementEmission.EVENTS;
	}

	protected float m_6431_(Pose p_30995_, EntityDimensions p_30996_) {
		return p_30996_.f_20378_ * 0.5F;
	}

	public float m_5610_(BlockPos p_33016_, LevelReader p_33017_) {
		// Positions in fluid with tag f_13131_ score 10 plus the value from m_220419_ minus 0.5
		// (e.g. 0.5 gives 10.0); all others defer to super.
		return p_33017_.m_6425_(p_33016_).m_205070_(FluidTags.f_13131_)
				? 10.0F + p_33017_.m_220419_(p_33016_) - 0.5F
				: super.m_5610_(p_33016_, p_33017_);
	}

	public void m_8107_() {
		if (m_6084_()) {
			if (m_9236_().f_46443_) {
				clientSideTailAnimationO = clientSideTailAnimation;
				// Out of water the tail thrashes at a fixed speed of 2.0.
				if (!m_20069_()) {
					clientSideTailAnimationSpeed = 2.0F;
					Vec3 vec3 = m_20184_();
					// clientSideTouchedGround still holds the previous tick's value here, so the
					// flop sound plays on the tick the mob starts rising after resting on a block.
					if (vec3.f_82480_ > 0.0D && clientSideTouchedGround && !m_20067_()) {
						m_9236_().m_7785_(m_20185_(), m_20186_(), m_20189_(), getFlopSound(), m_5720_(),
								1.0F, 1.0F, false);
					}

					clientSideTouchedGround = vec3.f_82480_ < 0.0D && m_9236_().m_46575_(m_20183_().m_7495_(), this);
				} else if (isMoving()) {
					// A tail slower than 0.5 jumps to 4.0 when movement begins, then eases back
					// 10% a tick toward 0.5 (4.0, 3.65, 3.335, and so on). When idle it eases 20%
					// a tick toward 0.125.
					if (clientSideTailAnimationSpeed < 0.5F) {
						clientSideTailAnimationSpeed = 4.0F;
					} else {
						clientSideTailAnimationSpeed += (0.5F - clientSideTailAnimationSpeed) * 0.1F;
					}
				} else {
					clientSideTailAnimationSpeed += (0.125F - clientSideTailAnimationSpeed) * 0.2F;
				}

				clientSideTailAnimation += clientSideTailAnimationSpeed;
				
				
				clientSideSpikesAnimationO = clientSideSpikesAnimation;
				// Outside the m_20072_ condition the spikes flicker at random. Moving retracts
				// them 25% a tick toward 0, and resting extends them 6% a tick toward 1 (0, 0.06,
				// 0.1164).
				if (!m_20072_()) {
					clientSideSpikesAnimation = f_19796_.m_188501_();
				} else if (isMoving()) {
					clientSideSpikesAnimation += (0.0F - clientSideSpikesAnimation) * 0.25F;
				} else {
					clientSideSpikesAnimation += (1.0F - clientSideSpikesAnimation) * 0.06F;
				}
				
				

				if (isMoving() && m_20069_()) {
					Vec3 vec32 = m_20252_(0.0F);

					// Two bubble particles per tick, spawned 1.5 blocks back along the view
					// vector.
					for (int i = 0; i < 2; ++i) {
						m_9236_().m_7106_(ParticleTypes.f_123795_, m_20208_(0.5D) - vec32.f_82479_ * 1.5D,
								m_20187_() - vec32.f_82480_ * 1.5D, m_20262_(0.5D) - vec32.f_82481_ * 1.5D,
								0.0D, 0.0D, 0.0D);
					}
				}

				if (hasActiveAttackTarget()) {
					if (clientSideAttackTime < getAttackDuration()) {
						++clientSideAttackTime;
					}

					LivingEntity livingentity = getActiveAttackTarget();
					if (livingentity != null) {
						m_21563_().m_24960_(livingentity, 90.0F, 90.0F);
						m_21563_().m_8128_();
						// d5 is the charge fraction from 0 to 1. Each step along the normalized
						// direction is 1.8 - d5 plus a random share of 1.7 - d5, which gives gaps
						// of 1.8 to 3.5 blocks at the start and 0.8 to 1.5 at full charge, so the
						// beam dots grow denser as it charges.
						double d5 = getAttackAnimationScale(0.0F);
						double d0 = livingentity.m_20185_() - m_20185_();
						double d1 = livingentity.m_20227_(0.5D) - m_20188_();
						double d2 = livingentity.m_20189_() - m_20189_();
						double d3 = Math.sqrt(d0 * d0 + d1 * d1 + d2 * d2);
						d0 /= d3;
						d1 /= d3;
						d2 /= d3;
						double d4 = f_19796_.m_188500_();

						while (d4 < d3) {
							d4 += 1.8D - d5 + f_19796_.m_188500_() * (1.7D - d5);
							m_9236_().m_7106_(ParticleTypes.f_123795_, m_20185_() + d0 * d4,
									m_20188_() + d1 * d4, m_20189_() + d2 * d4, 0.0D, 0.0D, 0.0D);
						}
					}
				}
			}

			// Air is refilled to 300 every tick under the m_20072_ condition. Otherwise, when
			// m_20096_() holds, the mob hops up by 0.5 with up to ±0.4 of random sideways push and
			// faces a random yaw.
			if (m_20072_()) {
				m_20301_(300);
			} else if (m_20096_()) {
				m_20256_(m_20184_().m_82520_((f_19796_.m_188501_() * 2.0F - 1.0F) * 0.4F, 0.5D,
						(f_19796_.m_188501_() * 2.0F - 1.0F) * 0.4F));
				m_146922_(f_19796_.m_188501_() * 360.0F);
				m_6853_(false);
				f_19812_ = true;
			}

			if (hasActiveAttackTarget()) {
				// While charging, the body yaw is copied from f_20885_ so the body follows the
				// locked head.
				m_146922_(f_20885_);
			}
		}

		super.m_8107_();
	}

	protected SoundEvent getFlopSound() {
		return SoundEvents.f_12004_;
	}

	public float getTailAnimation(float p_32874_) {
		return Mth.m_14179_(p_32874_, clientSideTailAnimationO, clientSideTailAnimation);
	}

	public float getSpikesAnimation(float partialTick) {
		return Mth.m_14179_(partialTick, clientSideSpikesAnimationO, clientSideSpikesAnimation);
	}

	public float getAttackAnimationScale(float p_32876_) {
		return ((float) clientSideAttackTime + p_32876_) / (float) getAttackDuration();
	}

	public boolean m_6914_(LevelReader p_32848_) {
		return p_32848_.m_45784_(this);
	}

	public static boolean checkFrozenGuardianSpawnRules(EntityType<? extends FrozenGuardian> p_186341_,
			LevelAccessor p_186342_, MobSpawnType p_186343_, BlockPos p_186344_, RandomSource p_186345_) {
		// Spawning needs a 1-in-20 roll or a false m_46861_ check, a difficulty other than
		// peaceful, fluid with tag f_13131_ at the position (spawners skip this one check), and
		// the same fluid below.
		return (p_186345_.m_188503_(20) == 0 || !p_186342_.m_46861_(p_186344_))
				&& p_186342_.m_46791_() != Difficulty.PEACEFUL
				&& (p_186343_ == MobSpawnType.SPAWNER || p_186342_.m_6425_(p_186344_).m_205070_(FluidTags.f_13131_))
				&& p_186342_.m_6425_(p_186344_.m_7495_()).m_205070_(FluidTags.f_13131_);
	}

	@Override
	public boolean m_6469_(DamageSource p_32830_, float p_32831_) {
		if (m_9236_().f_46443_) {
			return false;
		} else {
			// Spikes hurt a living attacker back while the guardian is not moving
			if (!isMoving() && !p_32830_.m_269533_(DamageTypeTags.f_268640_)
					&& !p_32830_.m_276093_(DamageTypes.f_268440_)) {
				// The returned 2 damage uses a source from this guardian, and it is skipped when
				// the incoming source has tag f_268640_ or type f_268440_.
				Entity entity = p_32830_.m_7640_();
				if (entity instanceof LivingEntity) {
					LivingEntity livingentity = (LivingEntity) entity;
					livingentity.m_6469_(m_269291_().m_269374_(this), 2.0f);
				}
			}

			// Any hit that reaches this point triggers the stroll goal through m_25751_, whether
			// or not spikes were reflected.
			if (randomStrollGoal != null) {
				randomStrollGoal.m_25751_();
			}

			return super.m_6469_(p_32830_, p_32831_);
		}
	}

	public int m_8132_() {
		return 180;
	}

	public void m_7023_(Vec3 p_32837_) {

		// In water the input is applied at 0.1 acceleration and the mob moves, then its velocity
		// is damped by 0.9 each tick. An idle guardian with no target also sinks by 0.005 a tick.
		if (m_21515_() && m_20069_()) {
			m_19920_(0.1F, p_32837_);
			m_6478_(MoverType.SELF, m_20184_());
			m_20256_(m_20184_().m_82490_(0.9D));
			if (!isMoving() && m_5448_() == null) {
				m_20256_(m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
			}
		} else {
			super.m_7023_(p_32837_);
		}
	}

	/**
	 * Charges for 90 ticks: attackTime starts at -10, the target is published at 0, and the hit
	 * lands at getAttackDuration() (80).
	 */
	static class FrozenGuardianAttackGoal extends Goal {
		private final FrozenGuardian guardian;

		private int attackTime;

		public FrozenGuardianAttackGoal(FrozenGuardian p_32862_) {
			guardian = p_32862_;
			m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		public boolean m_8036_() {
			LivingEntity livingentity = guardian.m_5448_();
			return livingentity != null && livingentity.m_6084_();
		}

		public boolean m_8045_() {
			// Beyond the base check it needs a target more than 3 blocks away (squared distance
			// above 9), so the goal ends when the target comes close.
			return super.m_8045_() && guardian.m_5448_() != null
					&& guardian.m_20280_(guardian.m_5448_()) > 9.0D;
		}

		public void m_8056_() {
			attackTime = -10;
			// Stops the current path so the guardian holds still while it charges.
			guardian.m_21573_().m_26573_();
			LivingEntity livingentity = guardian.m_5448_();
			if (livingentity != null) {
				guardian.m_21563_().m_24960_(livingentity, 90.0F, 90.0F);
			}

			guardian.f_19812_ = true;
		}

		public void m_8041_() {
			// Clears the published id, which resets the client beam, drops the target and triggers
			// the stroll goal.
			guardian.setActiveAttackTarget(0);
			guardian.m_6710_((LivingEntity) null);
			guardian.randomStrollGoal.m_25751_();
		}

		public boolean m_183429_() {
			return true;
		}

		public void m_8037_() {
			LivingEntity livingentity = guardian.m_5448_();
			if (livingentity != null) {
				guardian.m_21573_().m_26573_();
				guardian.m_21563_().m_24960_(livingentity, 90.0F, 90.0F);
				// Losing line of sight drops the target, so the next charge begins again at -10.
				if (!guardian.m_142582_(livingentity)) {
					guardian.m_6710_((LivingEntity) null);
				} else {
					++attackTime;

					if (attackTime == 0) {
						guardian.setActiveAttackTarget(livingentity.m_19879_());
						if (!guardian.m_20067_()) {
							// Event byte 21 is broadcast for the charge start, unless the m_20067_
							// check holds.
							guardian.m_9236_().m_7605_(guardian, (byte) 21);
						}
					} else if (attackTime >= guardian.getAttackDuration()) {
						// Damage from the first hit is 1, or 3 on HARD.
						float f = 1.0F;
						if (guardian.m_9236_().m_46791_() == Difficulty.HARD) {
							f += 2.0F;
						}

						// Applies the freeze effect for 600 ticks, then two hits: the
						// difficulty-scaled one and one equal to the f_22281_ attribute (10 by
						// default in createAttributes).
						if (livingentity instanceof LivingEntity) {
							((LivingEntity) livingentity).m_7292_(new MobEffectInstance(
									(MobEffect) YakurumEffectsInit.FREEZE_EFFECT.get(),
									600));

						}

						livingentity.m_6469_(livingentity.m_269291_().m_269104_(guardian, guardian),
								f);
						livingentity.m_6469_(livingentity.m_269291_().m_269333_(guardian),
								(float) guardian.m_21133_(Attributes.f_22281_));

						// Dropping the target after the hit ends the goal through m_8045_, and a
						// new target must then be acquired for the next charge.
						guardian.m_6710_((LivingEntity) null);
					}

					super.m_8037_();
				}
			}
		}
	}

	static class FrozenGuardianAttackSelector implements Predicate<LivingEntity> {
		private final FrozenGuardian guardian;

		public FrozenGuardianAttackSelector(FrozenGuardian p_32868_) {
			guardian = p_32868_;
		}

		public boolean test(@Nullable LivingEntity p_32870_) {
			// An instanceof check fails for null, so a null candidate is rejected before the
			// distance is read.
			return (p_32870_ instanceof Player || p_32870_ instanceof Squid || p_32870_ instanceof Axolotl)
					&& p_32870_.m_20280_(guardian) > 9.0D;
		}
	}

	static class FrozenGuardianMoveControl extends MoveControl {
		private final FrozenGuardian guardian;

		public FrozenGuardianMoveControl(FrozenGuardian p_32881_) {
			super(p_32881_);
			guardian = p_32881_;
		}

		public void m_8126_() {
			// Steers only while an MOVE_TO operation is active and m_26571_() is false on the
			// navigation; otherwise speed drops to 0 and the moving flag clears.
			if (f_24981_ == MoveControl.Operation.MOVE_TO && !guardian.m_21573_().m_26571_()) {
				Vec3 vec3 = new Vec3(f_24975_ - guardian.m_20185_(),
						f_24976_ - guardian.m_20186_(), f_24977_ - guardian.m_20189_());
				double d0 = vec3.m_82553_();
				double d3 = vec3.f_82479_ / d0;
				double d1 = vec3.f_82480_ / d0;
				double d2 = vec3.f_82481_ / d0;
				// The target heading from atan2 minus 90 degrees; the yaw turns toward it by at
				// most 90 degrees per tick, and the body yaw is set to match.
				float f1 = (float) (Mth.m_14136_(vec3.f_82481_, vec3.f_82479_) * (double) (180F / (float) Math.PI))
						- 90.0F;
				guardian.m_146922_(m_24991_(guardian.m_146908_(), f1, 90.0F));
				guardian.f_20883_ = guardian.m_146908_();
				float f2 = (float) (f_24978_
						* guardian.m_21133_(Attributes.f_22279_));
				// Speed eases 12.5% a tick toward the wanted speed times the f_22279_ attribute;
				// e.g. from 0 with wanted 1.0 and attribute 0.5 it goes to 0.0625.
				float f = Mth.m_14179_(0.125F, guardian.m_6113_(), f2);
				guardian.m_7910_(f);
				// Small sine and cosine wobbles keyed on tick count plus entity id, so guardians
				// do not bob in step; the vertical part also adds speed times the normalized climb
				// times 0.1.
				double d4 = Math.sin((double) (guardian.f_19797_ + guardian.m_19879_()) * 0.5D) * 0.05D;
				double d5 = Math.cos((double) (guardian.m_146908_() * ((float) Math.PI / 180F)));
				double d6 = Math.sin((double) (guardian.m_146908_() * ((float) Math.PI / 180F)));
				double d7 = Math.sin((double) (guardian.f_19797_ + guardian.m_19879_()) * 0.75D) * 0.05D;
				guardian.m_20256_(guardian.m_20184_()
						.m_82520_(d4 * d5, d7 * (d6 + d5) * (double) 0.25F + (double) f * d1 * 0.1D, d4 * d6));
				LookControl lookcontrol = guardian.m_21563_();
				// The look point is 2 blocks ahead horizontally, with height eye level plus d1/d0.
				double d8 = guardian.m_20185_() + d3 * 2.0D;
				double d9 = guardian.m_20188_() + d1 / d0;
				double d10 = guardian.m_20189_() + d2 * 2.0D;
				double d11 = lookcontrol.m_24969_();
				double d12 = lookcontrol.m_24970_();
				double d13 = lookcontrol.m_24971_();
				// Without a wanted look position the smoothing starts from the new point itself
				// instead of a stale one; the look then moves 12.5% a tick toward it.
				if (!lookcontrol.m_186069_()) {
					d11 = d8;
					d12 = d9;
					d13 = d10;
				}

				guardian.m_21563_()
						.m_24950_(Mth.m_14139_(0.125D, d11, d8), Mth.m_14139_(0.125D, d12, d9),
								Mth.m_14139_(0.125D, d13, d10), 10.0F, 40.0F);
				guardian.setMoving(true);
			} else {
				guardian.m_7910_(0.0F);
				guardian.setMoving(false);
			}
		}
	}
}
