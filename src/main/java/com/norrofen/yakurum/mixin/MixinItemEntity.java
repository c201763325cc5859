/*
 * Runs on every item entity's tick before the normal tick logic. Items tagged as water turn
 * certain fluids at their block position into blocks and emit a ring of particles. Items tagged as
 * ice do the same for other fluids and emit one particle. The WATER_BALL and ICE_BALL items are
 * left out of the block changes but still emit particles.
 */
package com.norrofen.yakurum.mixin;

import com.norrofen.yakurum.init.YakurumItem;
import com.norrofen.yakurum.init.YakurumTags;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemEntity.class)
public abstract class MixinItemEntity extends Entity {

    public MixinItemEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void onItemTick(CallbackInfo ci) {
        // The cast through Object is what lets the mixin class be treated as the target
        // ItemEntity.
        if ((Object) this instanceof ItemEntity) {
            ItemEntity itemEntity = (ItemEntity) (Object) this;
            BlockPos itemPos = itemEntity.m_20183_();
            ItemStack itemStack = itemEntity.m_32055_();

            // Check if the item is a water item
            if (itemStack.m_204117_(YakurumTags.Items.WATER_ITEMS)) {
                // The fluid state is read once and reused by both checks; a single state matches
                // at most one of the two fluids.
                FluidState fluidState = this.m_9236_().m_6425_(itemPos);

                // Convert flowing lava to cobblestone
                if (fluidState.m_192917_(Fluids.f_76194_) && !itemStack.m_150930_((Item) YakurumItem.WATER_BALL.get())) {
                    // The block at the item's own block position is replaced with the default
                    // state of f_50652_, and this repeats on every tick while the condition holds.
                    this.m_9236_().m_46597_(itemPos, Blocks.f_50652_.m_49966_());
                }
                // Convert lava to obsidian
                if (fluidState.m_192917_(Fluids.f_76195_) && !itemStack.m_150930_((Item) YakurumItem.WATER_BALL.get())) {
                    this.m_9236_().m_46597_(itemPos, Blocks.f_50080_.m_49966_());
                }

                // Generate water particles
                yakurum$generateWaterParticles(itemEntity);
            }

            // Check if the item is ice
            if (itemStack.m_204117_(YakurumTags.Items.ICE_ITEMS)) {
                FluidState fluidState = this.m_9236_().m_6425_(itemPos);

                // Freeze water into ice
                if ((fluidState.m_192917_(Fluids.f_76192_) || fluidState.m_192917_(Fluids.f_76193_)) && !itemStack.m_150930_((Item) YakurumItem.ICE_BALL.get())) {
                    this.m_9236_().m_46597_(itemPos, Blocks.f_50126_.m_49966_());
                }

                // Generate snow particles
                yakurum$generateSnowParticles(itemEntity);
            }
        }
    }

    @Unique
    private void yakurum$generateWaterParticles(ItemEntity itemEntity) {
        Level level = itemEntity.m_9236_();
        double x = itemEntity.m_20185_();
        double y = itemEntity.m_20186_();
        double z = itemEntity.m_20189_();

        // Five particles sit evenly on a circle of radius 0.5 around the item, 0.1 above it; for
        // example, i = 1 gives 72 degrees, so the offsets are about x +0.155 and z +0.476.
        for (int i = 0; i < 5; i++) {
            double angle = Math.toRadians(i / 5.0 * 360.0);
            double offsetX = Math.cos(angle) * 0.5;
            double offsetZ = Math.sin(angle) * 0.5;
            // Each particle gets a velocity of (0, 0.1, 0).
            level.m_7106_(ParticleTypes.f_123769_, x + offsetX, y + 0.1, z + offsetZ, 0, 0.1, 0);
        }
    }

    @Unique
    private void yakurum$generateSnowParticles(ItemEntity itemEntity) {
        Level level = itemEntity.m_9236_();
        double x = itemEntity.m_20185_();
        double y = itemEntity.m_20186_();
        double z = itemEntity.m_20189_();

        // The loop runs exactly once, so only one particle is emitted, directly above the item.
        for (int i = 0; i < 1; i++) {
            level.m_7106_(ParticleTypes.f_175821_, x, y + 0.1, z, 0, 0.1, 0);
        }
    }
}
