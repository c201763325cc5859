/*
 * A thrown ice projectile that, on the server, damages and freezes living targets it strikes and
 * turns the spot where it lands into snow or ice. onHitEntity and onHitBlock do the block
 * placement and remove the projectile themselves. onHit, after its superclass call, then signals
 * clients with entity event 3 and discards it. Damage scales with flight speed through baseDamage.
 * Knockback stays off until setKnockback gives it a positive value.
 */
package com.norrofen.yakurum.entities.projectiles;

import com.norrofen.yakurum.init.YakurumEffects;
import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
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
     * Knockback strength; at the default of 0 the push step in onHitEntity is skipped.
     */
    public int knockback;
    /**
     * Multiplier applied to flight speed to get hit damage; setBaseDamage can change it for each
     * projectile.
     */
    public double baseDamage = 2.0;

    public IceBall(EntityType<? extends IceBall> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public IceBall(Level pLevel, LivingEntity pShooter) {
        super(YakurumEntities.ICE_BALL_ENTITY.get(), pShooter, pLevel);
    }

    public IceBall(Level worldIn, LivingEntity shooterIn, ItemStack itemStackIn) {
        super(YakurumEntities.ICE_BALL_ENTITY.get(), shooterIn, worldIn, itemStackIn);
    }

    public IceBall(Level worldIn, double x, double y, double z, ItemStack itemStackIn) {
        super(YakurumEntities.ICE_BALL_ENTITY.get(), x, y, z, worldIn, itemStackIn);
    }

    @Override
    protected @NotNull Item getDefaultItem() {
        return YakurumItems.ICE_BALL.get();
    }

    @Override
    protected void onHit(HitResult pResult) {
        super.onHit(pResult);
        // Client copies return here, so only the server broadcasts the event and removes the
        // entity.
        if (this.level().isClientSide()) {
            return;
        }
        this.level().broadcastEntityEvent(this, (byte)3);
        this.discard();
    }

    @Override
    protected void onHitEntity(@NotNull EntityHitResult pResult) {
        super.onHitEntity(pResult);
        if (this.level().isClientSide()) {
            return;
        }
        Entity entity = pResult.getEntity();
        if (entity instanceof LivingEntity livingEntity) {
            float speed = (float) this.getDeltaMovement().length();
            // Damage is speed times baseDamage, truncated to an int: at speed 1.5 and the default
            // 2.0 that is 3, and below speed 0.5 it is 0.
            int baseDamage = (int) (this.baseDamage * speed);

            // Blazes take 7 more, so the example above deals 10 to a blaze.
            int damage = livingEntity instanceof Blaze ? baseDamage + 7 : baseDamage;

            if (this.knockback > 0) {
                // This is the fraction of knockback left after the target's resistance, clamped at
                // 0: resistance 0.25 leaves 0.75.
                double resistance = Math.max(0.0D, 1.0D - livingEntity.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
                // The push follows only the horizontal direction of travel, scaled by knockback ×
                // 0.6 × the remaining fraction; knockback 2 with 0.75 gives a length of 0.9.
                Vec3 push = this.getDeltaMovement()
                        .multiply(1.0D, 0.0D, 1.0D)
                        .normalize()
                        .scale(this.knockback * 0.6D * resistance);
                // When the projectile moves straight up or down its horizontal part is zero, so no
                // push is applied.
                if (push.lengthSqr() > 0.0D) {
                    livingEntity.push(push.x, 0.1D, push.z);
                }
            }

            ServerLevel serverLevel = (ServerLevel) this.level();
            boolean hit = livingEntity.hurtServer(serverLevel, this.damageSources().thrown(this, this.getOwner()), damage);

            // Freeze (1600 ticks, 80 seconds) and putting out fire only follow a hit that landed
            // and left the target alive.
            if (hit && livingEntity.isAlive()) {
                livingEntity.addEffect(new MobEffectInstance(YakurumEffects.FREEZE_EFFECT, 1600));
                livingEntity.clearFire();
            }

            // The cell the struck entity stands in becomes snow if the entity is on the ground out
            // of water, or ice if it is in water. Airborne targets or occupied cells leave the
            // world unchanged.
            BlockPos blockPos = entity.blockPosition();
            BlockState blockState = entity.level().getBlockState(blockPos);

            if (blockState.canBeReplaced()) {
                if (entity.onGround() && !entity.isInWater()) {
                    this.level().setBlockAndUpdate(blockPos, Blocks.SNOW.defaultBlockState());
                } else if (entity.isInWater()) {
                    this.level().setBlockAndUpdate(blockPos, Blocks.ICE.defaultBlockState());
                }
            }
            this.remove(RemovalReason.DISCARDED);
        } else {
            this.remove(RemovalReason.DISCARDED);
        }
    }

    @Override
    protected void onHitBlock(@NotNull BlockHitResult pResult) {
        super.onHitBlock(pResult);
        if (this.level().isClientSide()) {
            return;
        }
        Direction direction = pResult.getDirection();
        BlockPos blockPos = pResult.getBlockPos().relative(direction);
        BlockState blockState = this.level().getBlockState(blockPos);
        // The landing cell is the one next to the struck face. If that cell holds a non-empty,
        // non-replaceable block, nothing is placed.
        if (!this.level().isEmptyBlock(blockPos) && !blockState.canBeReplaced()) {
            this.remove(RemovalReason.DISCARDED);
            return;
        }

        // Water becomes ice at the landing cell. If ice cannot stay there, it goes in an empty
        // cell just below, or else just above.
        if (blockState.getBlock() instanceof LiquidBlock && blockState.getFluidState().is(FluidTags.WATER)) {
            BlockState iceState = Blocks.ICE.defaultBlockState();
            if (iceState.canSurvive(this.level(), blockPos)) {
                this.level().setBlockAndUpdate(blockPos, iceState);
            } else if (iceState.canSurvive(this.level(), blockPos.below()) && this.level().isEmptyBlock(blockPos.below())) {
                this.level().setBlockAndUpdate(blockPos.below(), iceState);
            } else if (iceState.canSurvive(this.level(), blockPos.above()) && this.level().isEmptyBlock(blockPos.above())) {
                this.level().setBlockAndUpdate(blockPos.above(), iceState);
            }
        } else if (direction == Direction.UP && !blockState.getFluidState().isSource()) {
            BlockState snowState = Blocks.SNOW.defaultBlockState();
            if (snowState.canSurvive(this.level(), blockPos)) {
                this.level().setBlockAndUpdate(blockPos, snowState);
            } else if (snowState.canSurvive(this.level(), blockPos.below()) && this.level().isEmptyBlock(blockPos.below())) {
                this.level().setBlockAndUpdate(blockPos.below(), snowState);
            } else if (snowState.canSurvive(this.level(), blockPos.above()) && this.level().isEmptyBlock(blockPos.above())) {
                this.level().setBlockAndUpdate(blockPos.above(), snowState);
            }
        }
        // The projectile is removed whether or not anything was placed.
        this.remove(RemovalReason.DISCARDED);
    }

    /**
     * Knockback is read only when a living entity is hit; values of 0 or below disable the push.
     */
    public void setKnockback(int pKnockback) {
        this.knockback = pKnockback;
    }

    /**
     * A larger value raises speed-scaled damage: 3.0 at speed 1.0 gives 3.
     */
    public void setBaseDamage(double pBaseDamage) {
        this.baseDamage = pBaseDamage;
    }

    public double getBaseDamage() {
        return this.baseDamage;
    }
}
