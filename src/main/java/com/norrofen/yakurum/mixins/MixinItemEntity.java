/*
 * Adds per-tick behaviour to dropped items. Stacks in the water item tag turn lava at their block
 * position into cobblestone or obsidian and spray splash particles. Stacks in the frostarce item
 * tag turn water there into ice and emit a snowflake. The tick injection reads the item's block
 * position and fluid, replaces the block, then calls one of the two particle helpers. Particles
 * are spawned on every tick the stack matches a tag, whether or not it sits in a fluid.
 */
package com.norrofen.yakurum.mixins;

import com.norrofen.yakurum.init.YakurumTags;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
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

    /**
     * Inyecta en el tick del ItemEntity y posiciona bloques si contiene items de agua o frostarce
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void onItemTick(CallbackInfo ci) {
        // The cast through Object lets the mixin class be tested against its target type, so
        // ItemEntity's own methods can be reached.
        if ((Object) this instanceof ItemEntity itemEntity) {
            BlockPos itemPos = itemEntity.blockPosition();
            ItemStack itemStack = itemEntity.getItem();

            // Verificar si contiene items del tag de agua
            // Partículas y efecto de cobblestone/obsidian cuando está en lava
            if (itemStack.is(YakurumTags.Items.YAKURUM_WATER_ITEMS)) {
                FluidState fluidState = this.level().getFluidState(itemPos);

                // Both checks use the fluid read before either replacement, and flowing lava and a
                // lava source are distinct fluid types, so at most one replacement happens per
                // tick.
                if (fluidState.is(Fluids.FLOWING_LAVA)) {
                    this.level().setBlockAndUpdate(itemPos, Blocks.COBBLESTONE.defaultBlockState());
                }

                if (fluidState.is(Fluids.LAVA)) {
                    this.level().setBlockAndUpdate(itemPos, Blocks.OBSIDIAN.defaultBlockState());
                }

                generateWaterParticles(itemEntity);
            }

            // Verificar si contiene items del tag de frostarce
            // Partículas y efecto de hielo cuando está en agua
            if (itemStack.is(YakurumTags.Items.YAKURUM_FROSTARCE_ITEMS)) {
                FluidState fluidState = this.level().getFluidState(itemPos);

                if (fluidState.is(Fluids.FLOWING_WATER) || fluidState.is(Fluids.WATER)) {
                    this.level().setBlockAndUpdate(itemPos, Blocks.ICE.defaultBlockState());
                }

                generateSnowParticles(itemEntity);
            }
        }
    }

    @Unique
    private void generateWaterParticles(ItemEntity itemEntity) {
        Level level = itemEntity.level();

        double x = itemEntity.getX();
        double y = itemEntity.getY();
        double z = itemEntity.getZ();

        int particleCount = 5;

        for (int i = 0; i < particleCount; i++) {
            // Spreads the five splash particles evenly on a circle of radius 0.5 around the item.
            // For example, i = 1 gives 72 degrees and an offset of about (0.155, 0.476). Each
            // particle starts 0.1 above the item and moves upward at 0.1.
            double angle = Math.toRadians((double) i / particleCount * 360);
            double offsetX = Math.cos(angle) * 0.5;
            double offsetZ = Math.sin(angle) * 0.5;

            level.addParticle(
                    ParticleTypes.SPLASH,
                    x + offsetX, y + 0.1, z + offsetZ,
                    0.0, 0.1, 0.0
            );
        }
    }

    @Unique
    private void generateSnowParticles(ItemEntity itemEntity) {
        Level level = itemEntity.level();

        double x = itemEntity.getX();
        double y = itemEntity.getY();
        double z = itemEntity.getZ();

        int particleCount = 1;

        for (int i = 0; i < particleCount; i++) {
            level.addParticle(
                    ParticleTypes.SNOWFLAKE,
                    x, y + 0.1, z,
                    0.0, 0.1, 0.0
            );
        }
    }
}
