/*
 * ThrowableCobweb is a thrown projectile that leaves a cobweb where it lands and removes itself
 * after handling an impact. On an entity hit, it damages a living target in proportion to its
 * speed, passes the owner's hand-item enchantments to the target, and may push the target back or
 * set it alight, then places a cobweb at the target's position. On a block hit, it places the
 * cobweb beside the struck face, falling back to the block below and then the block above.
 * setEnchantmentEffectsFromEntity sets damage, knockback and burning from the shooter before
 * flight, and the hit logic reads them back.
 */
package com.norrofen.yakurum.entity.throwable;

import com.norrofen.yakurum.init.YakurumEnchantments;
import com.norrofen.yakurum.init.YakurumEntityInit;
import com.norrofen.yakurum.init.YakurumItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class ThrowableCobweb extends ThrowableItemProjectile {

    /**
     * The horizontal push on a living hit; it stays 0 unless set by setKnockback or by the
     * shooter's enchantment.
     */
    private int knockback;
    /**
     * The low default of 0.5 means a throw without setEnchantmentEffectsFromEntity usually deals
     * 0, because the product with speed is truncated to an int.
     */
    private double baseDamage = 0.5;

    public ThrowableCobweb(EntityType<? extends ThrowableCobweb> type, Level level) {
        super(type, level);
    }

    public ThrowableCobweb(Level level, LivingEntity shooter) {
        super(YakurumEntityInit.THROWABLE_COBWEB_ENTITY.get(), shooter, level);
    }

    public ThrowableCobweb(Level level, double x, double y, double z) {
        super(YakurumEntityInit.THROWABLE_COBWEB_ENTITY.get(), x, y, z, level);
    }

    @NotNull
    protected Item m_7881_() { return YakurumItem.THROWABLE_COBWEB.get(); }

    @Override
    protected void m_6532_(@NotNull HitResult result) {
        // When this level flag is set, the method returns before the discard at the end, so the
        // hit is resolved and the entity removed only on the other side.
        if (m_9236_().f_46443_) return;
        HitResult.Type type = result.m_6662_();
        if(type == HitResult.Type.ENTITY) {
            EntityHitResult entityRayTrace = (EntityHitResult) result;
            Entity target = entityRayTrace.m_82443_();
            // The target's position is captured before knockback moves the target, so the cobweb
            // goes where the hit happened.
            BlockPos pos = new BlockPos.MutableBlockPos(target.m_20185_(), target.m_20186_(), target.m_20189_());

            if (target instanceof LivingEntity livingEntity) {

                float f = (float) this.m_20184_().m_82553_();
                // With baseDamage 0.5 and speed 1.5, 0.75 truncates to 0; with baseDamage 3.5 and
                // speed 1.5, 5.25 becomes 5.
                int damage = (int) (baseDamage * f);

                target.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), damage);
                
                // Enchantment effects need a living owner; projectiles without one, such as those
                // built from coordinates alone, skip this step.
                if (this.m_19749_() instanceof LivingEntity owner) {
                    applyEnchantments(owner, livingEntity, target);
                }

                if (this.knockback > 0) {
                    // With knockback 1 and resistance 0.5, the factor is 0.5 and the push length
                    // is 0.6; at resistance 1 or more it is zero and the squared-length check
                    // skips it.
                    double d0 = Math.max(0.0D, 1.0D - livingEntity.m_21133_(Attributes.f_22278_));
                    Vec3 vec3 = this.m_20184_().m_82542_(1.0D, 0.0D, 1.0D).m_82541_().m_82490_(this.knockback * 0.6D * d0);
                    if (vec3.m_82556_() > 0.0D) {
                        livingEntity.m_5997_(vec3.f_82479_, 0.1D, vec3.f_82481_);
                    }
                }

                // A burning projectile, for example one marked by the flame branch of
                // setEnchantmentEffectsFromEntity, sets the target alight for 5.
                if (this.m_6060_()) {
                    livingEntity.m_20254_(5);
                }
            }

            // The cobweb is placed for any hit entity, living or not, when the checked state is
            // replaceable.
            BlockPos blockBelowPos = target.m_20183_().m_6625_(0);
            BlockState blockBelowState = target.m_9236_().m_8055_(blockBelowPos);
            if (blockBelowState.m_247087_()) {
                m_9236_().m_46597_(pos, Blocks.f_50033_.m_49966_());
            }
        }else if(type == HitResult.Type.BLOCK) {
            BlockHitResult bRayTrace = (BlockHitResult) result;
            Direction offset = bRayTrace.m_82434_();
            // The placement position is the neighbour of the struck block on the hit face, the
            // space the projectile came through.
            BlockPos pos = ((bRayTrace.m_82425_()).m_121945_(offset));

            boolean itPlaced = false;
            if (m_9236_().m_46859_(pos) || m_9236_().m_8055_(pos).m_247087_()) {
                if (offset == Direction.UP || offset == Direction.DOWN || offset == Direction.EAST
                        || offset == Direction.NORTH || offset == Direction.SOUTH || offset == Direction.WEST) {
                    BlockState newstate = Blocks.f_50033_.m_49966_(); //check if a cobweb can be placed in that block.
                    // Placement tries the position first, then below, then above; each fallback
                    // also requires that spot to be empty, and if none qualifies nothing is
                    // placed.
                    if (newstate.m_60710_(m_9236_(), pos)) {
                        m_9236_().m_46597_(pos, newstate);
                    } else if (newstate.m_60710_(m_9236_(), pos.m_7495_())
                            && m_9236_().m_46859_(pos.m_7495_())) {  //the cobweb cant be placed in this block but it can be placed bellow it, so place it bellow the clicked block.
                        m_9236_().m_46597_(pos.m_7495_(), Blocks.f_50033_.m_49966_());
                    } else if (newstate.m_60710_(m_9236_(), pos.m_7494_())
                            && m_9236_().m_46859_(pos.m_7494_())) {  //the cobweb cant be placed in this block and it cant be placed bellow it, so place it above the clicked block.
                        m_9236_().m_46597_(pos.m_7494_(), Blocks.f_50033_.m_49966_());
                    }
                }
            }
        }
        // Removal follows every hit type, including one that is neither an entity nor a block.
        this.m_142687_(Entity.RemovalReason.DISCARDED);
    }

    /**
     * Apply the owner's held-item enchantment effects to the target.
     */
    private void applyEnchantments(LivingEntity owner, LivingEntity livingEntity, Entity target) {
        // The main hand and off hand are checked separately, each for both enchantments, in a
        // fixed order: main aquatic, main ice, off aquatic, off ice. An enchantment present in
        // both hands is therefore applied twice, each time at that hand's level.
        if (owner == null) return;
        int mainHandAquaticAspectLevel = EnchantmentHelper.m_44843_(YakurumEnchantments.AQUATIC_ASPECT.get(), owner.m_21205_());
        if (mainHandAquaticAspectLevel > 0) {
            YakurumEnchantments.AQUATIC_ASPECT.get().m_7677_(livingEntity, target, mainHandAquaticAspectLevel);
        }
        int mainHandIceAspectLevel = EnchantmentHelper.m_44843_(YakurumEnchantments.ICE_ASPECT.get(), owner.m_21205_());
        if (mainHandIceAspectLevel > 0) {
            YakurumEnchantments.ICE_ASPECT.get().m_7677_(livingEntity, target, mainHandIceAspectLevel);
        }
        int offHandAquaticAspectLevel = EnchantmentHelper.m_44843_(YakurumEnchantments.AQUATIC_ASPECT.get(), owner.m_21206_());
        if (offHandAquaticAspectLevel > 0) {
            YakurumEnchantments.AQUATIC_ASPECT.get().m_7677_(livingEntity, target, offHandAquaticAspectLevel);
        }
        int offHandIceAspectLevel = EnchantmentHelper.m_44843_(YakurumEnchantments.ICE_ASPECT.get(), owner.m_21206_());
        if (offHandIceAspectLevel > 0) {
            YakurumEnchantments.ICE_ASPECT.get().m_7677_(livingEntity, target, offHandIceAspectLevel);
        }
    }

    public void setKnockback(int pKnockback) { this.knockback = pKnockback; }

    public int getKnockback() { return this.knockback; }

    public void setEnchantmentEffectsFromEntity(LivingEntity pShooter, float pVelocity) {
        int i = EnchantmentHelper.m_44836_(Enchantments.f_44988_, pShooter);
        int j = EnchantmentHelper.m_44836_(Enchantments.f_44989_, pShooter);
        // Base damage becomes twice the velocity plus a random offset centred on the difficulty
        // scaled by 0.11 with spread 0.57425; velocity 1.0 gives 2.0 plus the offset, and at that
        // speed the hit then deals about 2.
        this.setBaseDamage((double)(pVelocity * 2.0F) + this.f_19796_.m_216328_(this.m_9236_().m_46791_().m_19028_() * 0.11, 0.57425));
        if (i > 0) {
            this.setBaseDamage(this.getBaseDamage() + (double)i * 0.5D + 0.5D);
        }

        if (j > 0) {
            // Knockback is taken straight from the second enchantment's level and is left
            // unchanged when that level is 0.
            this.setKnockback(j);
        }

        // Any level of the third enchantment sets the projectile alight for 100, which the hit
        // logic turns into a 5-second burn on a living target.
        if (EnchantmentHelper.m_44836_(Enchantments.f_44990_, pShooter) > 0) {
            this.m_20254_(100);
        }

    }

    public void setBaseDamage(double pBaseDamage) { this.baseDamage = pBaseDamage; }

    public double getBaseDamage() { return this.baseDamage; }
}
