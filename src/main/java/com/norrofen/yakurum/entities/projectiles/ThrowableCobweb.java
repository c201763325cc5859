/*
 * A thrown cobweb projectile that, on the server, places a cobweb block where it strikes. Entity
 * hits deal speed-scaled damage and optional knockback to living targets, and set them on fire if
 * the projectile itself is burning. The web is then placed at the target's cell for any entity.
 * Block hits place the web next to the struck face, falling back to below and then above. Both
 * handlers remove the projectile afterward.
 */
package com.norrofen.yakurum.entities.projectiles;

import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class ThrowableCobweb extends AquaticThrowableItemProjectile {
    /**
     * Knockback strength; at 0, the default, the push is skipped.
     */
    public int knockback;
    /**
     * Multiplier applied to flight speed for hit damage.
     */
    public double baseDamage = 0.5;

    public ThrowableCobweb(EntityType<? extends ThrowableCobweb> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public ThrowableCobweb(Level pLevel, LivingEntity pShooter) {
        super(YakurumEntities.THROWABLE_COBWEB_ENTITY.get(), pShooter, pLevel);
    }

    public ThrowableCobweb(Level worldIn, LivingEntity shooterIn, ItemStack itemStackIn) {
        super(YakurumEntities.THROWABLE_COBWEB_ENTITY.get(), shooterIn, worldIn, itemStackIn);
    }

    public ThrowableCobweb(Level worldIn, double x, double y, double z, ItemStack itemStackIn) {
        super(YakurumEntities.THROWABLE_COBWEB_ENTITY.get(), x, y, z, worldIn, itemStackIn);
    }

    @Override
    protected @NotNull Item getDefaultItem() {
        return YakurumItems.THROWABLE_COBWEB.get();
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
            // At the default 0.5, speed 3.0 gives 1 and any speed below 2.0 gives 0.
            int damage = (int) (this.baseDamage * speed);

            if (this.knockback > 0) {
                double resistance = livingEntity.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
                // This is the unresisted fraction, floored at 0; resistance of 1.0 or more cancels
                // the push.
                double strength = Math.max(0.0D, 1.0D - resistance);
                // The push follows the horizontal direction of travel, scaled by knockback × 0.6 ×
                // that fraction; knockback 1 with no resistance gives 0.6.
                Vec3 push = this.getDeltaMovement().multiply(1.0D, 0.0D, 1.0D).normalize().scale(this.knockback * 0.6D * strength);
                if (push.lengthSqr() > 0.0D) {
                    livingEntity.push(push.x, 0.1D, push.z);
                }
            }

            ServerLevel serverLevel = (ServerLevel) this.level();
            boolean hit = livingEntity.hurtServer(serverLevel, this.damageSources().thrown(this, this.getOwner()), damage);

            // Fire only passes on if this projectile is burning and the hit left the target alive;
            // it sets 100 ticks (5 seconds).
            if (hit && this.isOnFire() && livingEntity.isAlive()) {
                livingEntity.setRemainingFireTicks(100);
            }
        }

        // This runs for every struck entity, living or not: a replaceable cell at its position
        // becomes a cobweb.
        BlockPos blockPos = entity.blockPosition();
        BlockState blockState = entity.level().getBlockState(blockPos);

        if (blockState.canBeReplaced()) {
            this.level().setBlockAndUpdate(blockPos, Blocks.COBWEB.defaultBlockState());
        }
        this.remove(RemovalReason.DISCARDED);
    }

    @Override
    protected void onHitBlock(@NotNull BlockHitResult pResult) {
        super.onHitBlock(pResult);
        if (this.level().isClientSide()) {
            return;
        }
        Direction direction = pResult.getDirection();
        BlockPos blockPos = pResult.getBlockPos().relative(direction);
        // The landing cell is the one next to the hit face, and it is accepted if empty or
        // replaceable.
        if (this.level().isEmptyBlock(blockPos) || this.level().getBlockState(blockPos).canBeReplaced()) {
            BlockState state = Blocks.COBWEB.defaultBlockState();
            // If a cobweb cannot stay there, the empty cell below is tried, then the empty cell
            // above. If none fits, nothing is placed.
            if (state.canSurvive(this.level(), blockPos)) {
                this.level().setBlockAndUpdate(blockPos, state);
            } else if (state.canSurvive(this.level(), blockPos.below()) && this.level().isEmptyBlock(blockPos.below())) {
                this.level().setBlockAndUpdate(blockPos.below(), state);
            } else if (state.canSurvive(this.level(), blockPos.above()) && this.level().isEmptyBlock(blockPos.above())) {
                this.level().setBlockAndUpdate(blockPos.above(), state);
            }
        }
        // The projectile is removed on every server path, whether or not a web was placed.
        this.remove(RemovalReason.DISCARDED);
    }

    /**
     * Knockback is read only for living targets; values of 0 or below disable the push.
     */
    public void setKnockback(int pKnockback) {
        this.knockback = pKnockback;
    }

    /**
     * Raising the multiplier lowers the speed needed for damage: 2.0 makes speed 0.5 enough for 1
     * damage.
     */
    public void setBaseDamage(double pBaseDamage) {
        this.baseDamage = pBaseDamage;
    }

    public double getBaseDamage() {
        return this.baseDamage;
    }
}
