/*
 * Defines a hostile mob that swims in water or lava, charges a beam at one living target and then
 * hits it, with client-side tail, spike and particle animation. Two synced values link the server
 * AI to client rendering. The move control writes the moving flag, and the attack goal writes the
 * target's entity id, or 0 when there is none. Each tick, m_8107_ reads these on the client to
 * advance animation timers and draw particles. On the server it rebuilds the navigation so that it
 * matches m_20072_. The nested goal, selector and move-control classes all share the one guardian
 * instance passed to their constructors.
 */
package com.norrofen.yakurum.entity.guardians;

import com.norrofen.yakurum.YakurumMod;
import com.norrofen.yakurum.entity.ai.LavaBoundPathNavigation;
import com.norrofen.yakurum.init.YakurumItem;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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

public class WitherSkeletonGuardian extends Monster implements GuardianImp {
   protected static final int ATTACK_TIME = 60;
   private static final EntityDataAccessor<Boolean> DATA_ID_MOVING = SynchedEntityData.m_135353_(WitherSkeletonGuardian.class, EntityDataSerializers.f_135035_);
   private static final EntityDataAccessor<Integer> DATA_ID_ATTACK_TARGET = SynchedEntityData.m_135353_(WitherSkeletonGuardian.class, EntityDataSerializers.f_135028_);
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

   public WitherSkeletonGuardian(EntityType<? extends WitherSkeletonGuardian> entityType, Level level) {
      super(entityType, level);
      // Both path types get a zero malus, so paths through water or lava count as ordinary
      // walkable cells.
      this.f_21364_ = 30;
      this.m_21441_(BlockPathTypes.WATER, 0.0F);
      this.m_21441_(BlockPathTypes.LAVA, 0.0F);
      this.f_21342_ = new WitherSkeletonGuardian.WitherSkeletonGuardianMoveControl(this);
      // The tail starts at a random phase, so separate instances do not animate in lockstep.
      this.clientSideTailAnimation = this.f_19796_.m_188501_();
      this.clientSideTailAnimationO = this.clientSideTailAnimation;
   }
   

   /**
    * Builds the AI. The attack goal sits at priority 4, ahead of the movement goals at 5 and 7.
    */
   protected void m_8099_() {
      MoveTowardsRestrictionGoal moveTowardsRestrictionGoal = new MoveTowardsRestrictionGoal(this, 1.0D);
      this.randomStrollGoal = new RandomStrollGoal(this, 1.0D, 80);
      this.f_21345_.m_25352_(4, new WitherSkeletonGuardian.WitherSkeletonGuardianAttackGoal(this));
      this.f_21345_.m_25352_(5, moveTowardsRestrictionGoal);
      this.f_21345_.m_25352_(7, this.randomStrollGoal);
      this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
      this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, WitherSkeletonGuardian.class, 12.0F, 0.01F));
      this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
      // The stroll and restriction goals claim MOVE and LOOK, the same flags as the attack goal,
      // so they cannot run during a charge.
      this.randomStrollGoal.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
      moveTowardsRestrictionGoal.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
      // Target search uses the selector below, so only players, squids and axolotls farther than
      // the 9.0 check qualify.
      this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this,  LivingEntity.class, 10, true, false, new WitherSkeletonGuardian.WitherSkeletonGuardianAttackSelector(this)));
   }

   public static AttributeSupplier.Builder createAttributes() {
      // f_22279_ (1.4) scales movement speed in the move control, and f_22281_ (10.0) is the
      // second damage amount dealt at the end of an attack.
      return Monster.m_33035_().m_22268_(Attributes.f_22281_, 10.0D).m_22268_(Attributes.f_22279_, 1.4D).m_22268_(Attributes.f_22277_, 10.0D).m_22268_(Attributes.f_22276_, 50.0D);
   }

   /**
    * Picks navigation by m_20072_ at creation time. m_8107_ calls this again whenever the current
    * medium and navigation type disagree.
    */
   protected PathNavigation m_6037_(Level level) {
      if (this.m_20072_()) {
      return new WaterBoundPathNavigation(this, level);
      } else {
         return new LavaBoundPathNavigation(this, level);
      }
   }
   

   /**
    * Registers the synced defaults: not moving, and attack target id 0, which
    * hasActiveAttackTarget treats as no target.
    */
   protected void m_8097_() {
      super.m_8097_();
      this.f_19804_.m_135372_(DATA_ID_MOVING, false);
      this.f_19804_.m_135372_(DATA_ID_ATTACK_TARGET, 0);
   }

  

   @Override
public ItemStack m_142340_() {
      Item item = YakurumItem.WITHER_SKELETON_GUARDIAN_SPAWN.get();
      return new ItemStack(item);
   }

   /**
    * Rejects f_19615_, the same effect the attack goal applies to targets, and defers every other
    * effect to the parent.
    */
   public boolean m_7301_(MobEffectInstance effect) {
      return effect.m_19544_() == MobEffects.f_19615_ ? false : super.m_7301_(effect);
   }

   @Override
   public boolean m_6040_() {
      return true;
   }



   @Override
   public MobType m_6336_() {
      // Reports f_21644_ while m_20072_ holds and the mod's LAVA type otherwise. The result
      // changes as the entity moves between fluids.
      if (m_20072_()) {
      return MobType.f_21644_;
	}else {
	return YakurumMod.LAVA;
	}
   }

   public boolean isMoving() {
      return this.f_19804_.m_135370_(DATA_ID_MOVING);
   }

   void setMoving(boolean moving) {
      this.f_19804_.m_135381_(DATA_ID_MOVING, moving);
   }

   public int getAttackDuration() {
      return 80;
   }

   /**
    * Server side only writes this; clients read the id back and resolve it in
    * getActiveAttackTarget.
    */
   void setActiveAttackTarget(int entityId) {
      this.f_19804_.m_135381_(DATA_ID_ATTACK_TARGET, entityId);
   }

   public boolean hasActiveAttackTarget() {
      return this.f_19804_.m_135370_(DATA_ID_ATTACK_TARGET) != 0;
   }

   /**
    * On the server this returns the AI target directly. On the client it resolves the synced id
    * once and caches the entity until m_7350_ clears it.
    */
   @Nullable
   public LivingEntity getActiveAttackTarget() {
      if (!this.hasActiveAttackTarget()) {
         return null;
      } else if (this.m_9236_().f_46443_) {
         if (this.clientSideCachedAttackTarget != null) {
            return this.clientSideCachedAttackTarget;
         } else {
            // The id may name an entity the client has not loaded, or one that is not living. Then
            // null is returned and nothing is cached, so the lookup repeats next call.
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

   /**
    * A change to the synced target id restarts the client charge timer and drops the cached
    * entity, so a new target is looked up fresh.
    */
   public void m_7350_(EntityDataAccessor<?> accessor) {
      super.m_7350_(accessor);
      if (DATA_ID_ATTACK_TARGET.equals(accessor)) {
         this.clientSideAttackTime = 0;
         this.clientSideCachedAttackTarget = null;
      }

   }

   public int m_8100_() {
      return 160;
   }

 
   /**
    * While m_20077_ holds, the first sound is always chosen. Otherwise m_20072_ picks between the
    * two, and the same pattern repeats in the two sound methods below.
    */
   protected SoundEvent m_7515_() {
      if (this.m_20077_()) {
         return this.m_20077_() ? SoundEvents.f_11999_ : SoundEvents.f_12000_;
	 } else {
         return this.m_20072_() ? SoundEvents.f_11999_ : SoundEvents.f_12000_;
      }
   }

  
   protected SoundEvent m_7975_(DamageSource source)  {
      if (this.m_20077_()) {
         return this.m_20077_() ? SoundEvents.f_12005_ : SoundEvents.f_12006_;
	 } else {
         return this.m_20072_() ? SoundEvents.f_12005_ : SoundEvents.f_12006_;
      }
   }

   protected SoundEvent m_5592_() {
      if (this.m_20077_()) {
         return this.m_20077_() ? SoundEvents.f_12002_ : SoundEvents.f_12003_;
	 } else {
         return this.m_20072_() ? SoundEvents.f_12002_ : SoundEvents.f_12003_;
      }
   }

  

   protected Entity.MovementEmission m_142319_() {
      return Entity.MovementEmission.EVENTS;
   }

   /**
    * Half of f_20378_: a value of 0.85 gives 0.425.
    */
   protected float m_6431_(Pose pose, EntityDimensions dimensions) {
      return dimensions.f_20378_ * 0.5F;
   }

  
   /**
    * Cells carrying the current fluid's tag score 10 plus m_220419_ minus 0.5, so a cell where
    * m_220419_ gives 0.3 scores 9.8. Every other cell uses the parent's value.
    */
   public float m_5610_(BlockPos pos, LevelReader level) {
     if (m_20072_()) {
      return level.m_6425_(pos).m_205070_(FluidTags.f_13131_) ? 10.0F + level.m_220419_(pos) - 0.5F : super.m_5610_(pos, level);
	 }else {
      return level.m_6425_(pos).m_205070_(FluidTags.f_13132_)? 10.0F + level.m_220419_(pos) - 0.5F : super.m_5610_(pos, level);
     }

   }

   /**
    * Runs on both sides. The client half advances animation state and particles, and the shared
    * half handles flopping out of fluid and yaw locking. The server half swaps navigation when the
    * medium changes.
    */
   public void m_8107_() {
      if (this.m_6084_()) {
         if (this.m_9236_().f_46443_) {
            this.clientSideTailAnimationO = this.clientSideTailAnimation;
            if (!this.m_20069_() && !this.m_20077_()) {
               // Out of fluid, the tail whips at a fixed speed.
               this.clientSideTailAnimationSpeed = 2.0F;
               Vec3 motion = this.m_20184_();
               if (motion.f_82480_ > 0.0D && this.clientSideTouchedGround && !this.m_20067_()) {
                  this.m_9236_().m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.getFlopSound(), this.m_5720_(), 1.0F, 1.0F, false);
               }

               // Remembers a downward move onto the block below, so the flop sound plays on the
               // next tick that moves upward.
               this.clientSideTouchedGround = motion.f_82480_ < 0.0D && this.m_9236_().m_46575_(this.m_20183_().m_7495_(), this);
            } else if (this.isMoving()) {
               if (this.clientSideTailAnimationSpeed < 0.5F) {
                  // A near-idle tail jumps to 4.0 when swimming starts. It then eases 10% per tick
                  // toward 0.5, so 4.0 becomes 3.65.
                  this.clientSideTailAnimationSpeed = 4.0F;
               } else {
                  this.clientSideTailAnimationSpeed += (0.5F - this.clientSideTailAnimationSpeed) * 0.1F;
               }
            } else {
               // While idle, speed eases 20% per tick toward 0.125.
               this.clientSideTailAnimationSpeed += (0.125F - this.clientSideTailAnimationSpeed) * 0.2F;
            }

            this.clientSideTailAnimation += this.clientSideTailAnimationSpeed;
            this.clientSideSpikesAnimationO = this.clientSideSpikesAnimation;
            if (!this.m_20072_() && !this.m_20077_()) {
               // Spikes flicker randomly out of fluid. While moving they retract 25% per tick
               // toward 0, and while idle they extend 6% per tick toward 1.
               this.clientSideSpikesAnimation = this.f_19796_.m_188501_();
            } else if (this.isMoving()) {
               this.clientSideSpikesAnimation += (0.0F - this.clientSideSpikesAnimation) * 0.25F;
            } else {
               this.clientSideSpikesAnimation += (1.0F - this.clientSideSpikesAnimation) * 0.06F;
            }

            if (this.isMoving() && this.m_20069_()) {
               Vec3 viewVector = this.m_20252_(0.0F);

               for(int i = 0; i < 2; ++i) {
                  // Two particles per tick spawn 1.5 blocks behind the head along the view vector.
                  this.m_9236_().m_7106_(ParticleTypes.f_123795_, this.m_20208_(0.5D) - viewVector.f_82479_ * 1.5D, this.m_20187_() - viewVector.f_82480_ * 1.5D, this.m_20262_(0.5D) - viewVector.f_82481_ * 1.5D, 0.0D, 0.0D, 0.0D);
               }
            }
          if (this.isMoving() && this.m_20077_()) {
               Vec3 viewVector = this.m_20252_(0.0F);

               for(int i = 0; i < 2; ++i) {
                  this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20208_(0.5D) - viewVector.f_82479_ * 1.5D, this.m_20187_() - viewVector.f_82480_ * 1.5D, this.m_20262_(0.5D) - viewVector.f_82481_ * 1.5D, 0.0D, 0.0D, 0.0D);
               }
            }

            if (this.hasActiveAttackTarget()) {
               // The charge timer caps at getAttackDuration (80), keeping getAttackAnimationScale
               // within 0 to 1.
               if (this.clientSideAttackTime < this.getAttackDuration()) {
                  ++this.clientSideAttackTime;
               }

               LivingEntity target = this.getActiveAttackTarget();
               if (target != null) {
                  this.m_21563_().m_24960_(target, 90.0F, 90.0F);
                  this.m_21563_().m_8128_();
                  double animationScale = (double)this.getAttackAnimationScale(0.0F);
                  double dx = target.m_20185_() - this.m_20185_();
                  double dy = target.m_20227_(0.5D) - this.m_20188_();
                  double dz = target.m_20189_() - this.m_20189_();
                  // Unit direction from the eyes to the target's middle: an offset of (3, 0, 4)
                  // has distance 5 and direction (0.6, 0, 0.8).
                  double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
                  dx /= distance;
                  dy /= distance;
                  dz /= distance;
                  double step = this.f_19796_.m_188500_();

                  while(step < distance) {
                     // Gaps shrink as the charge grows. At scale 0 a step is 1.8 to 3.5 blocks,
                     // and at scale 1 it is 0.8 to 1.5, so the particle line thickens before the
                     // hit.
                     step += 1.8D - animationScale + this.f_19796_.m_188500_() * (1.7D - animationScale);
                     this.m_9236_().m_7106_(ParticleTypes.f_123795_, this.m_20185_() + dx * step, this.m_20188_() + dy * step, this.m_20189_() + dz * step, 0.0D, 0.0D, 0.0D);
                  }
               }
            }
         }
      if (!this.m_20072_() && !this.m_20077_()) {
         // Grounded outside both fluids, the mob gets a random hop: up to 0.4 sideways, 0.5 up and
         // a random yaw.
         if (this.m_20096_()) {
            this.m_20256_(this.m_20184_().m_82520_((this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.4F, 0.5D, (this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.4F));
            this.m_146922_(this.f_19796_.m_188501_() * 360.0F);
            this.m_6853_(false);
            this.f_19812_ = true;
         }
       }else {
         m_20301_(300);
      }
     if (this.hasActiveAttackTarget()) {
            // During a charge the yaw follows f_20885_ so the body stays turned with the head.
            this.m_146922_(this.f_20885_);
       }
    }
   // The server rebuilds navigation when m_20072_ is true while the lava-bound type is active, or
   // false while it is not. This keeps pathing matched to the current fluid.
   if (!this.m_9236_().f_46443_ && this.m_20072_() == (this.f_21344_ instanceof LavaBoundPathNavigation)) {
      this.f_21344_ = this.m_6037_(this.m_9236_());
   }
   super.m_8107_();
   }

   protected SoundEvent getFlopSound() {
      return SoundEvents.f_12004_;
   }

   /**
    * Interpolates between last tick's and this tick's tail value by partialTicks for smooth
    * rendering.
    */
   public float getTailAnimation(float partialTicks) {
      return Mth.m_14179_(partialTicks, this.clientSideTailAnimationO, this.clientSideTailAnimation);
   }

   public float getSpikesAnimation(float partialTicks) {
      return Mth.m_14179_(partialTicks, this.clientSideSpikesAnimationO, this.clientSideSpikesAnimation);
   }

   /**
    * Fraction of the charge completed: time 40 with partialTicks 0.5 gives 40.5 / 80, about 0.506.
    */
   public float getAttackAnimationScale(float partialTicks) {
      return ((float)this.clientSideAttackTime + partialTicks) / (float)this.getAttackDuration();
   }

   public boolean m_6914_(LevelReader level) {
      return level.m_45784_(this);
   }

   public static boolean checkWitherSkeletonGuardianSpawnRules(EntityType<WitherSkeletonGuardian> entityType, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
      // Climb up through the lava column and require air right above it.
      BlockPos.MutableBlockPos mutablePos = pos.m_122032_();
      // The do-while steps up before its first test, so the origin block itself is never checked.
      // Only the first block above the lava must be air.
      do {
         mutablePos.m_122173_(Direction.UP);
      } while(level.m_6425_(mutablePos).m_205070_(FluidTags.f_13132_));
      return level.m_8055_(mutablePos).m_60795_();
   }

   public int m_8132_() {
      return 180;
   }

  
   /**
    * In either fluid, input is applied at 0.1, then velocity is damped to 90% each tick. An idle
    * mob with no target also sinks 0.005 per tick. Elsewhere the parent's movement runs.
    */
   public void m_7023_(Vec3 travelVector) {
      if (this.m_21515_() && this.m_20069_()) {
         this.m_19920_(0.1F, travelVector);
         this.m_6478_(MoverType.SELF, this.m_20184_());
         this.m_20256_(this.m_20184_().m_82490_(0.9D));
         if (!this.isMoving() && this.m_5448_() == null) {
            this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
         }
      } else if (this.m_21515_() && this.m_20077_()) {
         this.m_19920_(0.1F, travelVector);
         this.m_6478_(MoverType.SELF, this.m_20184_());
         this.m_20256_(this.m_20184_().m_82490_(0.9D));
         if (!this.isMoving() && this.m_5448_() == null) {
            this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
         }
      } else {
         super.m_7023_(travelVector);

   }
 }

   /**
    * Clients never take damage here. On the server, a non-moving mob returns 2.0 damage to a
    * living direct attacker before taking the hit itself.
    */
   public boolean m_6469_(DamageSource source, float amount) {
      if (this.m_9236_().f_46443_) {
         return false;
      } else {
         if (!this.isMoving()) {
            // Sources in tag f_268640_ and type f_268440_ are excluded from the return damage.
            if (!source.m_269533_(DamageTypeTags.f_268640_) && !source.m_276093_(DamageTypes.f_268440_)) {
               Entity directEntity = source.m_7640_();
               if (directEntity instanceof LivingEntity) {
                  LivingEntity attacker = (LivingEntity)directEntity;
                  attacker.m_6469_(this.m_269291_().m_269374_(this), 2.0F);
               }
            }
         }
        // randomStrollGoal is null until m_8099_ runs, hence the check.
        if (this.randomStrollGoal != null) {
         this.randomStrollGoal.m_25751_();
       }

         return super.m_6469_(source, amount);
      }
   }

   /**
    * Runs a charge against the AI target. The counter starts at -10, the target id is published
    * when it reaches 0, and the hit lands at getAttackDuration. From start to hit takes 90 ticks
    * in which m_142582_ holds.
    */
   static class WitherSkeletonGuardianAttackGoal extends Goal {
      private final WitherSkeletonGuardian guardian;
      private int attackTime;

      public WitherSkeletonGuardianAttackGoal(WitherSkeletonGuardian guardian) {
         this.guardian = guardian;
         this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
      }

      public boolean m_8036_() {
         LivingEntity target = this.guardian.m_5448_();
         return target != null && target.m_6084_();
      }

      public boolean m_8045_() {
         // The charge continues only while the target stays past the 9.0 m_20280_ check, matching
         // the selector's rule.
         return super.m_8045_() && this.guardian.m_5448_() != null && this.guardian.m_20280_(this.guardian.m_5448_()) > 9.0D;
      }

      public void m_8056_() {
         // The negative start gives a 10-tick wind-up before the target id is published and the
         // clients start their beam.
         this.attackTime = -10;
         this.guardian.m_21573_().m_26573_();
         LivingEntity target = this.guardian.m_5448_();
         if (target != null) {
            this.guardian.m_21563_().m_24960_(target, 90.0F, 90.0F);
         }

         this.guardian.f_19812_ = true;
      }

      /**
       * Publishing 0 ends the client beam and resets its timer through m_7350_. Clearing the
       * target lets another target be picked.
       */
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
            // When m_142582_ fails for the target, the target is dropped and the counter does not
            // advance this tick.
            if (!this.guardian.m_142582_(target)) {
               this.guardian.m_6710_((LivingEntity)null);
            } else {
               ++this.attackTime;
               if (this.attackTime == 0) {
                  this.guardian.setActiveAttackTarget(target.m_19879_());
                  if (!this.guardian.m_20067_()) {
                     // Event byte 21 is sent to the level unless m_20067_ holds.
                     this.guardian.m_9236_().m_7605_(this.guardian, (byte)21);
                  }
               } else if (this.attackTime >= this.guardian.getAttackDuration()) {
                  // Base damage 1.0 becomes 3.0 on HARD.
                  float damage = 1.0F;
                  if (this.guardian.m_9236_().m_46791_() == Difficulty.HARD) {
                     damage += 2.0F;
                  }

                  
                  if (target  instanceof LivingEntity) {
                     target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 1000));
                  }

                  target.m_6469_(target.m_269291_().m_269104_(this.guardian, this.guardian), damage);
                  // A second hit deals the f_22281_ attribute, 10.0 by default, so a HARD hit
                  // totals 3 + 10. The target is then cleared, ending the charge.
                  target.m_6469_(target.m_269291_().m_269333_(this.guardian), (float)this.guardian.m_21133_(Attributes.f_22281_));
                  this.guardian.m_6710_((LivingEntity)null);
               }

               super.m_8037_();
            }
         }
      }
   }

   static class WitherSkeletonGuardianAttackSelector implements Predicate<LivingEntity> {
      private final WitherSkeletonGuardian guardian;

      public WitherSkeletonGuardianAttackSelector(WitherSkeletonGuardian guardian) {
         this.guardian = guardian;
      }

    public boolean test(@Nullable LivingEntity entity) {
      // Null fails every instanceof test, and && stops before the distance call, so null returns
      // false.
      return (entity instanceof Player || entity instanceof Squid || entity instanceof Axolotl) && entity.m_20280_(this.guardian) > 9.0D;
      }
   }

  

   static class WitherSkeletonGuardianMoveControl extends MoveControl {
      private final WitherSkeletonGuardian guardian;

      public WitherSkeletonGuardianMoveControl(WitherSkeletonGuardian guardian) {
         super(guardian);
         this.guardian = guardian;
      }

      /**
       * Steers only while operation is MOVE_TO and m_26571_ is false on the navigation. Otherwise
       * it stops and clears the moving flag that the client animation and damage logic read.
       */
      public void m_8126_() {
         if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !this.guardian.m_21573_().m_26571_()) {
            Vec3 offset = new Vec3(this.f_24975_ - this.guardian.m_20185_(), this.f_24976_ - this.guardian.m_20186_(), this.f_24977_ - this.guardian.m_20189_());
            double distance = offset.m_82553_();
            double dirX = offset.f_82479_ / distance;
            double dirY = offset.f_82480_ / distance;
            double dirZ = offset.f_82481_ / distance;
            // atan2 of z over x in degrees, minus 90. An offset of (0, 0, 1) gives 90 - 90 = 0
            // yaw. The turn is then limited to 90 degrees per tick.
            float targetYaw = (float)(Mth.m_14136_(offset.f_82481_, offset.f_82479_) * 57.2957763671875D) - 90.0F;
            this.guardian.m_146922_(this.m_24991_(this.guardian.m_146908_(), targetYaw, 90.0F));
            this.guardian.f_20883_ = this.guardian.m_146908_();
            float targetSpeed = (float)(this.f_24978_ * this.guardian.m_21133_(Attributes.f_22279_));
            // Speed eases 12.5% per tick toward the modifier times f_22279_. With modifier 1.0 and
            // 1.4, the first tick from rest gives 0.175.
            float speed = Mth.m_14179_(0.125F, this.guardian.m_6113_(), targetSpeed);
            this.guardian.m_7910_(speed);
            // Adding the entity id to the tick count offsets the sway and bob phases, so separate
            // mobs do not oscillate together. Vertical velocity also gains 10% of speed times the
            // direction's y.
            double wave = Math.sin(((double)this.guardian.f_19797_ + (double)this.guardian.m_19879_()) * 0.5D) * 0.05D;
            double cosYaw = Math.cos(this.guardian.m_146908_() * 0.017453292F);
            double sinYaw = Math.sin(this.guardian.m_146908_() * 0.017453292F);
            double bob = Math.sin(((double)this.guardian.f_19797_ + (double)this.guardian.m_19879_()) * 0.75D) * 0.05D;
            this.guardian.m_20256_(this.guardian.m_20184_().m_82520_(wave * cosYaw, bob * (sinYaw + cosYaw) * 0.25D + (double)speed * dirY * 0.1D, wave * sinYaw));
            LookControl lookControl = this.guardian.m_21563_();
            // The look point is 2 blocks ahead horizontally. If the look control has no target
            // (m_186069_ false) it is used directly. Otherwise the current look point moves 12.5%
            // toward it.
            double lookX = this.guardian.m_20185_() + dirX * 2.0D;
            double lookY = this.guardian.m_20188_() + dirY / distance;
            double lookZ = this.guardian.m_20189_() + dirZ * 2.0D;
            double wantedX = lookControl.m_24969_();
            double wantedY = lookControl.m_24970_();
            double wantedZ = lookControl.m_24971_();
            if (!lookControl.m_186069_()) {
               wantedX = lookX;
               wantedY = lookY;
               wantedZ = lookZ;
            }

            this.guardian.m_21563_().m_24950_(Mth.m_14139_(0.125D, wantedX, lookX), Mth.m_14139_(0.125D, wantedY, lookY), Mth.m_14139_(0.125D, wantedZ, lookZ), 10.0F, 40.0F);
            this.guardian.setMoving(true);
         } else {
            this.guardian.m_7910_(0.0F);
            this.guardian.setMoving(false);
         }

      }
   }



}
