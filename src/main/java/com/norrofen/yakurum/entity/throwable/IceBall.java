/*
 * IceBall is a thrown projectile that handles its own impact and removes itself once the impact
 * has been handled. When it hits an entity, it deals a small flat hit, then speed-scaled damage
 * and a long freeze effect to living targets, and places a block at the target's position. When it
 * hits a block, it places a block in the space next to the struck face, depending on the fluid
 * there. The knockback and base damage fields start at fixed defaults;
 * setEnchantmentEffectsFromEntity overwrites them from the shooter's enchantments and the throw
 * velocity, so it must run before the projectile lands.
 */
package com.norrofen.yakurum.entity.throwable;

import com.norrofen.yakurum.init.YakurumEffectsInit;
import com.norrofen.yakurum.init.YakurumEntityInit;
import com.norrofen.yakurum.init.YakurumItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class IceBall extends AquaticThrowableItemProjectile {

    /**
     * Horizontal push strength applied on a living hit; it stays 0 (no push) unless setKnockback
     * or setEnchantmentEffectsFromEntity raises it.
     */
    private int knockback;
    /**
     * Damage per unit of speed; the default 2.0 applies only if setEnchantmentEffectsFromEntity or
     * setBaseDamage is never called.
     */
    private double baseDamage = 2.0;

    public IceBall(EntityType<? extends IceBall> type, Level level) {
        super(type, level);
    }

    public IceBall(Level level, LivingEntity shooter) {
        super(YakurumEntityInit.ICE_BALL_ENTITY.get(), shooter, level);
    }

    public IceBall(Level level, double x, double y, double z) {
        super(YakurumEntityInit.ICE_BALL_ENTITY.get(), x, y, z, level);
    }


    @Override
    protected Item getDefaultItem() {
        return YakurumItem.ICE_BALL.get();
    }

    @Override
    protected void m_6532_(@NotNull HitResult result) {
        // Everything below, including the discard at the end, is skipped when this level flag is
        // set, so the impact is resolved and the entity removed only on the other side.
        if (m_9236_().f_46443_) return;
        HitResult.Type type = result.m_6662_();
        if(type == HitResult.Type.ENTITY) {
            EntityHitResult entityRayTrace = (EntityHitResult) result;
            Entity target = entityRayTrace.m_82443_();
            // The target's position is captured before any damage or knockback, so the block
            // placed later goes where the target was struck.
            BlockPos hitpos = new BlockPos.MutableBlockPos(target.m_20185_(), target.m_20186_(), target.m_20189_());
            // This fixed 0.5 hit reaches every entity, living or not; living targets take the
            // speed-based damage below as a second hit.
            target.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), 0.5f);

            if (target instanceof LivingEntity livingEntity) {

                // Damage is base damage times current speed, truncated: with baseDamage 2.0 and
                // speed 1.6, 3.2 becomes 3, while speed 0.4 gives 0.8, which becomes 0.
                float f = (float) this.m_20184_().m_82553_();
                int damage = (int) (baseDamage * f);
                // A Blaze always takes 9, whatever the speed.
                int damageAmount = (livingEntity instanceof Blaze) ? 9 : damage;

                if (this.knockback > 0) {
                    // The push shrinks with the target's resistance attribute: knockback 2 at
                    // resistance 0 gives a horizontal push of length 1.2, and at resistance 1 or
                    // more the factor is 0, so the squared-length check below skips the push.
                    double d0 = Math.max(0.0D, 1.0D - livingEntity.m_21133_(Attributes.f_22278_));
                    Vec3 vec3 = this.m_20184_().m_82542_(1.0D, 0.0D, 1.0D).m_82541_().m_82490_(this.knockback * 0.6D * d0);
                    if (vec3.m_82556_() > 0.0D) {
                        livingEntity.m_5997_(vec3.f_82479_, 0.1D, vec3.f_82481_);
                    }
                }

                livingEntity.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), (float) damageAmount);
                // The freeze lasts 1600 ticks, 80 seconds at the standard 20 ticks per second.
                livingEntity.m_7292_(new MobEffectInstance(YakurumEffectsInit.FREEZE_EFFECT.get(), 1600));
            }

            // The two flags on the target choose the block: f_50125_ when m_20096_ holds and
            // m_20069_ does not, f_50126_ when m_20069_ holds, and nothing when neither holds or
            // the checked position is not replaceable.
            if (target.m_20096_() && !target.m_20069_()) {
                BlockPos blockBelowPos = target.m_20183_().m_6625_(0);
                BlockState blockBelowState = target.m_9236_().m_8055_(blockBelowPos);
                if (blockBelowState.m_247087_()) {
                    m_9236_().m_46597_(hitpos, Blocks.f_50125_.m_49966_());
                }
            } else if (target.m_20069_()) {
                BlockPos blockBelowPos = target.m_20183_().m_6625_(0);
                BlockState blockBelowState = target.m_9236_().m_8055_(blockBelowPos);
                if (blockBelowState.m_247087_()) {
                    m_9236_().m_46597_(hitpos, Blocks.f_50126_.m_49966_());
                }
            }
            
        }else if(type == HitResult.Type.BLOCK) {
            BlockHitResult bRayTrace = (BlockHitResult) result;
            Direction offset = bRayTrace.m_82434_();
            // The candidate position is the neighbour of the struck block on the side that was
            // hit, which is the space the projectile flew through.
            BlockPos pos = ((bRayTrace.m_82425_()).m_121945_(offset));
            BlockState blockState = m_9236_().m_8055_(pos);
            
            // This branch handles a position that holds a LiquidBlock whose fluid is in the
            // f_13131_ tag, and fills it with f_50126_.
            if ((blockState.m_60734_() instanceof LiquidBlock) && blockState.m_60819_().m_205070_(FluidTags.f_13131_)){
                boolean itPlaced = false;
                if (m_9236_().m_46859_(pos) || m_9236_().m_8055_(pos).m_247087_()) {
                    if (offset == Direction.UP || offset == Direction.DOWN || offset == Direction.EAST
                            || offset == Direction.NORTH || offset == Direction.SOUTH || offset == Direction.WEST ) {
                        BlockState newstate = Blocks.f_50126_.m_49966_(); //check if the new block can be placed in that block.
                        // Placement tries the position first, then the block below it, then the
                        // block above it; each fallback needs the new state to pass m_60710_ there
                        // and the spot to be empty, and if all three fail nothing is placed.
                        if (newstate.m_60710_(m_9236_(), pos)) {
                            m_9236_().m_46597_(pos, newstate);
                        } else if (newstate.m_60710_(m_9236_(), pos.m_7495_())
                                && m_9236_().m_46859_(pos. m_7495_())) {  //the new block cant be placed in this block but it can be placed bellow it, so place it bellow the clicked block.
                            m_9236_().m_46597_(pos. m_7495_(), Blocks.f_50126_.m_49966_());
                        } else if (newstate.m_60710_(m_9236_(), pos.m_7494_())
                                && m_9236_().m_46859_(pos.m_7494_())) {  //the new block cant be placed in this block and it cant be placed bellow it, so place it above the clicked block.
                            m_9236_().m_46597_(pos.m_7494_(), Blocks.f_50126_.m_49966_());
                        }
                    }
                }
            }else if(!(blockState.m_60734_() instanceof LiquidBlock) && !blockState.m_60819_().m_76170_()) {
                boolean itPlaced = false;
                if (m_9236_().m_46859_(pos) || m_9236_().m_8055_(pos).m_247087_()) {
                    if (offset == Direction.UP) {
                        BlockState newstate = Blocks.f_50125_.m_49966_(); //check if the new block can be placed in that block.
                        if (newstate.m_60710_(m_9236_(), pos )) {
                            m_9236_().m_46597_(pos, newstate ) ;
                        } else if (newstate.m_60710_(m_9236_(), pos.m_7495_() )
                                && m_9236_().m_46859_(pos.m_7495_())) {  //the new block cant be placed in this block but it can be placed bellow it, so place it bellow the clicked block.
                            m_9236_().m_46597_(pos.m_7495_(), Blocks.f_50125_.m_49966_());
                        } else if (newstate.m_60710_(m_9236_(), pos.m_7494_())
                                && m_9236_().m_46859_(pos.m_7494_())) {  //the new block cant be placed in this block and it cant be placed bellow it, so place it above the clicked block.
                            m_9236_().m_46597_(pos.m_7494_(), Blocks.f_50125_.m_49966_());
                        }
                    }
                }
            }
        }
        // Removal happens after either branch, and also when the hit was neither an entity nor a
        // block, so each projectile acts at most once.
        this.m_142687_(Entity.RemovalReason.DISCARDED);
    }

    public void setKnockback(int pKnockback) { this.knockback = pKnockback; }

    public int getKnockback() { return this.knockback; }

    /**
     * The throw velocity and the shooter's enchantment levels set this projectile's damage and
     * knockback, replacing the defaults.
     */
    public void setEnchantmentEffectsFromEntity(LivingEntity pShooter, float pVelocity) {
        int i = EnchantmentHelper.m_44836_(Enchantments.f_44988_, pShooter);
        int j = EnchantmentHelper.m_44836_(Enchantments.f_44989_, pShooter);
        // Base damage is twice the velocity plus a random offset centred on the level difficulty
        // scaled by 0.11 with spread 0.57425; at velocity 1.5 that is 3.0 plus the offset, and a
        // first-enchantment level of 2 then adds 2×0.5+0.5 = 1.5.
        this.setBaseDamage((double)(pVelocity * 2.0F) + this.f_19796_.m_216328_(this.m_9236_().m_46791_().m_19028_() * 0.11, 0.57425));
        if (i > 0) {
            this.setBaseDamage(this.getBaseDamage() + (double)i * 0.5D + 0.5D);
        }

        if (j > 0) {
            // At level 0 the knockback field keeps its prior value rather than being reset.
            this.setKnockback(j);
        }

    }

    public void setBaseDamage(double pBaseDamage) { this.baseDamage = pBaseDamage; }

    public double getBaseDamage() { return this.baseDamage; }
}
