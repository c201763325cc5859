package com.norrofen.yakurum.entity.guardians;

import com.norrofen.yakurum.init.YakurumItem;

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
import net.minecraft.world.entity.animal.axolotl.Axolotl;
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
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.EntityTeleportEvent;

public class EnderGuardian extends Monster implements GuardianImp{

	protected static final int ATTACK_TIME = 50;
	private static final EntityDataAccessor<Boolean> DATA_ID_MOVING = SynchedEntityData.m_135353_(EnderGuardian.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Integer> DATA_ID_ATTACK_TARGET = SynchedEntityData.m_135353_(EnderGuardian.class, EntityDataSerializers.f_135028_);
	private float clientSideTailAnimation;
	private float clientSideTailAnimationO;
	private float clientSideTailAnimationSpeed;
	private float clientSideSpikesAnimation;
	private float clientSideSpikesAnimationO;
	@Nullable
	private LivingEntity clientSideCachedAttackTarget;
	private int clientSideAttackTime;
	private boolean clientSideTouchedGround;
	@Nullable
	protected RandomStrollGoal randomStrollGoal;
	private int targetChangeTime;

	public EnderGuardian(EntityType<? extends EnderGuardian> pEntityType, Level pLevel) {
		super(pEntityType, pLevel);
		this.f_21364_ = 10;
		this.m_21441_(BlockPathTypes.WATER, 0.0F);
		this.f_21342_ = new EnderGuardian.EnderGuardianMoveControl(this);
		this.clientSideTailAnimation = this.f_19796_.m_188501_();
		this.clientSideTailAnimationO = this.clientSideTailAnimation;
	}


	protected void m_8099_() {
		MoveTowardsRestrictionGoal moveTowardsRestrictionGoal = new MoveTowardsRestrictionGoal(this, 1.0D);
		this.randomStrollGoal = new RandomStrollGoal(this, 1.0D, 80);
		this.f_21345_.m_25352_(4, new EnderGuardian.EnderGuardianAttackGoal(this));
		this.f_21345_.m_25352_(5, moveTowardsRestrictionGoal);
		this.f_21345_.m_25352_(7, this.randomStrollGoal);
		this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, EnderGuardian.class, 12.0F, 0.01F));
		this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
		this.randomStrollGoal.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		moveTowardsRestrictionGoal.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, new EnderGuardian.EnderGuardianAttackSelector(this)));
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22281_, 8.0D)
				.m_22268_(Attributes.f_22279_, 1.2D)
				.m_22268_(Attributes.f_22277_, 15.0D)
				.m_22268_(Attributes.f_22276_, 30.0D);
	}

	@Override
	protected PathNavigation m_6037_(Level pLevel) {
		return new WaterBoundPathNavigation(this, pLevel);
	}
	
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_ID_MOVING, false);
		this.f_19804_.m_135372_(DATA_ID_ATTACK_TARGET, 0);
	}

	@Override
	public ItemStack m_142340_() {
		Item item = YakurumItem.ENDER_GUARDIAN_SPAWN.get();
		return new ItemStack(item);
	}

	@Override
	public boolean m_6040_() {
		return true;
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21644_;
	}

	public boolean isMoving() {
		return this.f_19804_.m_135370_(DATA_ID_MOVING);
	}

	void setMoving(boolean pIsMoving) {
		this.f_19804_.m_135381_(DATA_ID_MOVING, pIsMoving);
	}

	public int getAttackDuration() {
		return 80;
	}

	void setActiveAttackTarget(int pActiveAttackTargetId) {
		this.f_19804_.m_135381_(DATA_ID_ATTACK_TARGET, pActiveAttackTargetId);
	}

	public boolean hasActiveAttackTarget() {
		return this.f_19804_.m_135370_(DATA_ID_ATTACK_TARGET) != 0;
	}

	@Nullable
	public LivingEntity getActiveAttackTarget() {
		if (!this.hasActiveAttackTarget()) {
			return null;
		} else if (this.m_9236_().f_46443_) {
			if (this.clientSideCachedAttackTarget != null) {
				return this.clientSideCachedAttackTarget;
			} else {
				Entity entity = this.m_9236_().m_6815_(this.f_19804_.m_135370_(DATA_ID_ATTACK_TARGET));
				if (entity instanceof LivingEntity) {
					this.clientSideCachedAttackTarget = (LivingEntity)entity;
					return this.clientSideCachedAttackTarget;
				} else {
					return null;
				}
			}
		} else {
			return this.m_5448_();
		}
	}

	protected void m_8024_() {
		if (this.m_9236_().m_46461_() && this.f_19797_ >= this.targetChangeTime + 100) {
			float f = this.m_213856_();
			if (f > 0.5F && this.m_9236_().m_45527_(this.m_20183_()) && this.f_19796_.m_188501_() * 30.0F < (f - 0.4F) * 2.0F) {
				this.m_6710_((LivingEntity)null);
				this.teleport();
			}
		}

		super.m_8024_();
	}

	protected boolean teleport() {
		if (!this.m_9236_().m_5776_() && this.m_6084_()) {
			double d0 = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 64.0D;
			double d1 = this.m_20186_() + (double)(this.f_19796_.m_188503_(64) - 32);
			double d2 = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 64.0D;
			return this.teleport(d0, d1, d2);
		} else {
			return false;
		}
	}	

	private boolean teleport(double pX, double pY, double pZ) {

		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(pX, pY, pZ);

		while(pos.m_123342_() > this.m_9236_().m_141937_() && !this.m_9236_().m_8055_(pos).m_280555_()) {
			pos.m_122173_(Direction.DOWN);
		}

		BlockState state = this.m_9236_().m_8055_(pos);
		boolean solid = state.m_280555_();
		if (solid) {
			EntityTeleportEvent.EnderEntity event = ForgeEventFactory.onEnderTeleport(this, pX, pY, pZ);
			if (event.isCanceled()) return false;
			Vec3 origin = this.m_20182_();
			boolean teleported = this.randomAquaticTeleport(event.getTargetX(), event.getTargetY(), event.getTargetZ(), true);
			if (teleported) {
				this.m_9236_().m_214171_(GameEvent.f_238175_, origin, GameEvent.Context.m_223717_(this));
				if (!this.m_20067_()) {
					this.m_9236_().m_6263_((Player)null, this.f_19854_, this.f_19855_, this.f_19856_, SoundEvents.f_11852_, this.m_5720_(), 1.0F, 1.0F);
					this.m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F);
				}
			}

			return teleported;
		} else {
			return false;
		}
	}

	@Override
	public boolean m_6469_(DamageSource pSource, float pAmount) {
		if (!this.isMoving() && !pSource.m_269533_(DamageTypeTags.f_268640_) && !pSource.m_276093_(DamageTypes.f_268440_)) {
			Entity entity = pSource.m_7640_();
			if (entity instanceof LivingEntity) {
				LivingEntity livingentity = (LivingEntity)entity;
				livingentity.m_6469_(this.m_269291_().m_269374_(this), 2.0F);
			}
		}

		if (this.randomStrollGoal != null) {
			this.randomStrollGoal.m_25751_();
		}

		if (this.m_6673_(pSource)) {
			return false;
		} else if (pSource.m_269533_(DamageTypeTags.f_268524_)) {
			// keep trying until one teleport succeeds, the damage itself is ignored
			for(int attempt = 0; attempt < 64 && !this.teleport(); ++attempt) {
			}

			return false;
		} else {
			for(int attempt = 0; attempt < 64; ++attempt) {
				if (this.teleport()) {
					return super.m_6469_(pSource, pAmount);
				}
			}

			boolean hurt = super.m_6469_(pSource, pAmount);
			if (!this.m_9236_().m_5776_() && !(pSource.m_7639_() instanceof LivingEntity) && this.f_19796_.m_188503_(10) != 0) {
				this.teleport();
			}

			return hurt;
		}
	}

	public boolean randomAquaticTeleport(double pX, double pY, double pZ, boolean pBroadcastTeleport) {
		double oldX = this.m_20185_();
		double oldY = this.m_20186_();
		double oldZ = this.m_20189_();
		double targetY = pY;
		boolean success = false;
		BlockPos pos = new BlockPos.MutableBlockPos(pX, pY, pZ);
		Level level = this.m_9236_();
		if (level.m_46805_(pos)) {
			boolean foundGround = false;

			while(!foundGround && pos.m_123342_() > level.m_141937_()) {
				BlockPos below = pos.m_7495_();
				BlockState belowState = level.m_8055_(below);
				if (belowState.m_280555_()) {
					foundGround = true;
				} else {
					--targetY;
					pos = below;
				}
			}
			

			if (foundGround) {
					this.m_6021_(pX, targetY, pZ);
					if (level.m_45786_(this) && level.m_46855_(this.m_20191_())) {
						success = true;
					}
				}
		}

		if (!success) {
			this.m_6021_(oldX, oldY, oldZ);
			return false;
		} else {
			if (pBroadcastTeleport) {
				level.m_7605_(this, (byte)46);
			}
			this.m_21573_().m_26573_();

			return true;
		}
	}

	public void m_7350_(EntityDataAccessor<?> pKey) {
		super.m_7350_(pKey);
		if (DATA_ID_ATTACK_TARGET.equals(pKey)) {
			this.clientSideAttackTime = 0;
			this.clientSideCachedAttackTarget = null;
		}

	}
	
	@Override
	public int m_8100_() {
		return 160;
	}


	protected SoundEvent m_7515_() {
		return this.m_20072_() ? SoundEvents.f_11999_ : SoundEvents.f_12000_;
	}

	protected SoundEvent m_7975_(DamageSource pDamageSource) {
		return this.m_20072_() ? SoundEvents.f_12005_ : SoundEvents.f_12006_;
	}

	protected SoundEvent m_5592_() {
		return this.m_20072_() ? SoundEvents.f_12002_ : SoundEvents.f_12003_;
	}

	@Override
	protected Entity.MovementEmission m_142319_() {
		return Entity.MovementEmission.EVENTS;
	}


	protected float m_6431_(Pose pPose, EntityDimensions pDimensions) {
		return pDimensions.f_20378_ * 0.5F;
	}

	public float m_5610_(BlockPos pPos, LevelReader pLevel) {
		return pLevel.m_6425_(pPos).m_205070_(FluidTags.f_13131_) ? 10.0F + pLevel.m_220419_(pPos) - 0.5F : super.m_5610_(pPos, pLevel);
	}

	public void m_8107_() {
		if (this.m_9236_().f_46443_) {
			for(int i = 0; i < 2; ++i) {
				this.m_9236_().m_7106_(ParticleTypes.f_123760_, this.m_20208_(0.5D), this.m_20186_() - 0.25D, this.m_20262_(0.5D), (this.f_19796_.m_188500_() - 0.5D) * 2.0D, -this.f_19796_.m_188500_(), (this.f_19796_.m_188500_() - 0.5D) * 2.0D);
			}
		}

		if (this.m_6084_()) {
			if (this.m_9236_().f_46443_) {
				this.clientSideTailAnimationO = this.clientSideTailAnimation;
				if (!this.m_20069_()) {
					this.clientSideTailAnimationSpeed = 2.0F;
					Vec3 motion = this.m_20184_();
					if (motion.f_82480_ > 0.0D && this.clientSideTouchedGround && !this.m_20067_()) {
						this.m_9236_().m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.getFlopSound(), this.m_5720_(), 1.0F, 1.0F, false);
					}

					this.clientSideTouchedGround = motion.f_82480_ < 0.0D && this.m_9236_().m_46575_(this.m_20183_().m_7495_(), this);
				} else if (this.isMoving()) {
					if (this.clientSideTailAnimationSpeed < 0.5F) {
						this.clientSideTailAnimationSpeed = 4.0F;
					} else {
						this.clientSideTailAnimationSpeed += (0.5F - this.clientSideTailAnimationSpeed) * 0.1F;
					}
				} else {
					this.clientSideTailAnimationSpeed += (0.125F - this.clientSideTailAnimationSpeed) * 0.2F;
				}

				this.clientSideTailAnimation += this.clientSideTailAnimationSpeed;
				this.clientSideSpikesAnimationO = this.clientSideSpikesAnimation;
				if (!this.m_20072_()) {
					this.clientSideSpikesAnimation = this.f_19796_.m_188501_();
				} else if (this.isMoving()) {
					this.clientSideSpikesAnimation += (0.0F - this.clientSideSpikesAnimation) * 0.25F;
				} else {
					this.clientSideSpikesAnimation += (1.0F - this.clientSideSpikesAnimation) * 0.06F;
				}

				if (this.isMoving() && this.m_20069_()) {
					Vec3 view = this.m_20252_(0.0F);

					for(int i = 0; i < 2; ++i) {
						this.m_9236_().m_7106_(ParticleTypes.f_123760_, this.m_20208_(0.5D) - view.f_82479_ * 1.5D, this.m_20187_() - view.f_82480_ * 1.5D, this.m_20262_(0.5D) - view.f_82481_ * 1.5D, 0.0D, 0.0D, 0.0D);
					}
				}

				if (this.hasActiveAttackTarget()) {
					if (this.clientSideAttackTime < this.getAttackDuration()) {
						++this.clientSideAttackTime;
					}

					LivingEntity target = this.getActiveAttackTarget();
					if (target != null) {
						this.m_21563_().m_24960_(target, 90.0F, 90.0F);
						this.m_21563_().m_8128_();
						double scale = (double)this.getAttackAnimationScale(0.0F);
						double dx = target.m_20185_() - this.m_20185_();
						double dy = target.m_20227_(0.5D) - this.m_20188_();
						double dz = target.m_20189_() - this.m_20189_();
						double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
						dx /= length;
						dy /= length;
						dz /= length;
						double step = this.f_19796_.m_188500_();

						// particle beam towards the target
						while(step < length) {
							step += 1.8D - scale + this.f_19796_.m_188500_() * (1.7D - scale);
							this.m_9236_().m_7106_(ParticleTypes.f_123760_, this.m_20185_() + dx * step, this.m_20188_() + dy * step, this.m_20189_() + dz * step, 0.0D, 0.0D, 0.0D);
						}
					}
				}
			}

			if (this.m_20072_()) {
				this.m_20301_(300);
			} else if (this.m_20096_()) {
				this.m_20256_(this.m_20184_().m_82520_(((double)this.f_19796_.m_188501_() * 2.0D - 1.0D) * 0.4D, 0.5D, ((double)this.f_19796_.m_188501_() * 2.0D - 1.0D) * 0.4D));
				this.m_146922_(this.f_19796_.m_188501_() * 360.0F);
				this.m_6853_(false);
				this.f_19812_ = true;
			}

			if (this.hasActiveAttackTarget()) {
				this.m_146922_(this.f_20885_);
			}
		}

		super.m_8107_();
	}
	
	protected SoundEvent getFlopSound() {
		return SoundEvents.f_12004_;
	}

	public float getTailAnimation(float pPartialTick) {
		return Mth.m_14179_(pPartialTick, this.clientSideTailAnimationO, this.clientSideTailAnimation);
	}

	public float getSpikesAnimation(float pPartialTick) {
		return Mth.m_14179_(pPartialTick, this.clientSideSpikesAnimationO, this.clientSideSpikesAnimation);
	}

	public float getAttackAnimationScale(float pPartialTick) {
		return ((float)this.clientSideAttackTime + pPartialTick) / (float)this.getAttackDuration();
	}

	public boolean m_6914_(LevelReader pLevel) {
		return pLevel.m_45784_(this);
	}
	
	public static boolean checkEnderGuardianSpawnRules(EntityType<? extends EnderGuardian> pType, ServerLevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
		if (!pLevel.m_6425_(pPos.m_7495_()).m_205070_(FluidTags.f_13131_)) {
			return false;
		} else {
			Holder<Biome> biome = pLevel.m_204166_(pPos);
			boolean canSpawn = pLevel.m_46791_() != Difficulty.PEACEFUL && m_219009_(pLevel, pPos, pRandom) && (pSpawnType == MobSpawnType.SPAWNER || pLevel.m_6425_(pPos).m_205070_(FluidTags.f_13131_));
			if (biome.m_203656_(BiomeTags.f_215814_)) {
				return pRandom.m_188503_(15) == 0 && canSpawn;
			}  else {
				return pRandom.m_188503_(40) == 0 && isDeepEnoughToSpawn(pLevel, pPos) && canSpawn;
			}
		}
	}

	private static boolean isDeepEnoughToSpawn(LevelAccessor pLevel, BlockPos pPos) {
		return pPos.m_123342_() < pLevel.m_5736_() - 5;
	}
	
	@Override
	public int m_8132_() {
		return 180;
	}

	public void m_7023_(Vec3 pTravelVector) {
		if (this.m_21515_() && this.m_20069_()) {
			this.m_19920_(0.1F, pTravelVector);
			this.m_6478_(MoverType.SELF, this.m_20184_());
			this.m_20256_(this.m_20184_().m_82490_(0.9D));
			if (!this.isMoving() && this.m_5448_() == null) {
				this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
			}
		} else {
			super.m_7023_(pTravelVector);
		}
	}

	static class EnderGuardianAttackGoal extends Goal {
		private final EnderGuardian guardian;
		private int attackTime;

		public EnderGuardianAttackGoal(EnderGuardian pGuardian) {
			this.guardian = pGuardian;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		public boolean m_8036_() {
			LivingEntity target = this.guardian.m_5448_();
			return target != null && target.m_6084_();
		}

		public boolean m_8045_() {
			return super.m_8045_() && this.guardian.m_5448_() != null && this.guardian.m_20280_(this.guardian.m_5448_()) > 9.0D;
		}

		public void m_8056_() {
			this.attackTime = -10;
			this.guardian.m_21573_().m_26573_();
			LivingEntity target = this.guardian.m_5448_();
			if (target != null) {
				this.guardian.m_21563_().m_24960_(target, 90.0F, 90.0F);
			}

			this.guardian.f_19812_ = true;
		}

		public void m_8041_() {
			this.guardian.setActiveAttackTarget(0);
			this.guardian.m_6710_((LivingEntity)null);
			this.guardian.randomStrollGoal.m_25751_();
		}

		public boolean m_183429_() {
			return true;
		}

		public void m_8037_() {
			LivingEntity target = this.guardian.m_5448_();
			if (target != null) {
				this.guardian.m_21573_().m_26573_();
				this.guardian.m_21563_().m_24960_(target, 90.0F, 90.0F);
				if (!this.guardian.m_142582_(target)) {
					this.guardian.m_6710_((LivingEntity)null);
				} else {
					++this.attackTime;
					if (this.attackTime == 0) {
						this.guardian.setActiveAttackTarget(target.m_19879_());
						if (!this.guardian.m_20067_()) {
							this.guardian.m_9236_().m_7605_(this.guardian, (byte)21);
						}
					} else if (this.attackTime >= this.guardian.getAttackDuration()) {
						float magicDamage = 1.0F;
						if (this.guardian.m_9236_().m_46791_() == Difficulty.HARD) {
							magicDamage += 2.0F;
						}

						target.m_6469_(target.m_269291_().m_269104_(this.guardian, this.guardian), magicDamage);
						target.m_6469_(target.m_269291_().m_269333_(this.guardian), (float)this.guardian.m_21133_(Attributes.f_22281_));
						this.guardian.m_6710_((LivingEntity)null);
					}

					super.m_8037_();
				}
			}
		}
	}

	static class EnderGuardianAttackSelector implements Predicate<LivingEntity> {
		private final EnderGuardian guardian;

		public EnderGuardianAttackSelector(EnderGuardian pGuardian) {
			this.guardian = pGuardian;
		}

		public boolean test(@Nullable LivingEntity pEntity) {
			return (pEntity instanceof Player || pEntity instanceof Axolotl) && pEntity.m_20280_(this.guardian) > 9.0D;
		}
	}

	static class EnderGuardianMoveControl extends MoveControl {
		private final EnderGuardian guardian;

		public EnderGuardianMoveControl(EnderGuardian pGuardian) {
			super(pGuardian);
			this.guardian = pGuardian;
		}

		public void m_8126_() {
			if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !this.guardian.m_21573_().m_26571_()) {
				Vec3 offset = new Vec3(this.f_24975_ - this.guardian.m_20185_(), this.f_24976_ - this.guardian.m_20186_(), this.f_24977_ - this.guardian.m_20189_());
				double distance = offset.m_82553_();
				double dirX = offset.f_82479_ / distance;
				double dirY = offset.f_82480_ / distance;
				double dirZ = offset.f_82481_ / distance;
				float targetYaw = (float)(Mth.m_14136_(offset.f_82481_, offset.f_82479_) * 57.2957763671875D) - 90.0F;
				this.guardian.m_146922_(this.m_24991_(this.guardian.m_146908_(), targetYaw, 90.0F));
				this.guardian.f_20883_ = this.guardian.m_146908_();
				float wantedSpeed = (float)(this.f_24978_ * this.guardian.m_21133_(Attributes.f_22279_));
				float speed = Mth.m_14179_(0.125F, this.guardian.m_6113_(), wantedSpeed);
				this.guardian.m_7910_(speed);
				double swayH = Math.sin((double)(this.guardian.f_19797_ + this.guardian.m_19879_()) * 0.5D) * 0.05D;
				double cosYaw = Math.cos((double)(this.guardian.m_146908_() * ((float)Math.PI / 180F)));
				double sinYaw = Math.sin((double)(this.guardian.m_146908_() * ((float)Math.PI / 180F)));
				double swayV = Math.sin((double)(this.guardian.f_19797_ + this.guardian.m_19879_()) * 0.75D) * 0.05D;
				this.guardian.m_20256_(this.guardian.m_20184_().m_82520_(swayH * cosYaw, swayV * (sinYaw + cosYaw) * 0.25D + (double)speed * dirY * 0.1D, swayH * sinYaw));
				LookControl lookControl = this.guardian.m_21563_();
				double lookX = this.guardian.m_20185_() + dirX * 2.0D;
				double lookY = this.guardian.m_20188_() + dirY / distance;
				double lookZ = this.guardian.m_20189_() + dirZ * 2.0D;
				double currentX = lookControl.m_24969_();
				double currentY = lookControl.m_24970_();
				double currentZ = lookControl.m_24971_();
				if (!lookControl.m_186069_()) {
					currentX = lookX;
					currentY = lookY;
					currentZ = lookZ;
				}

				this.guardian.m_21563_().m_24950_(Mth.m_14139_(0.125D, currentX, lookX), Mth.m_14139_(0.125D, currentY, lookY), Mth.m_14139_(0.125D, currentZ, lookZ), 10.0F, 40.0F);
				this.guardian.setMoving(true);
			} else {
				this.guardian.m_7910_(0.0F);
				this.guardian.setMoving(false);
			}
		}
	}
}
