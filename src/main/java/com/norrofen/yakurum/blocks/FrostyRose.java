/*
 * A flower that shows snowflake particles on the client and, on the server, puts the mod's freeze
 * effect on living entities standing in it, except on Peaceful. Bees interacting with it get the
 * same 40-tick effect.
 */
package com.norrofen.yakurum.blocks;

import com.norrofen.yakurum.init.YakurumEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

import org.jetbrains.annotations.NotNull;

public class FrostyRose extends FlowerBlock {

    /**
     * The effect and duration are passed to FlowerBlock unchanged. This class never reads them
     * back, because the effect it applies comes from getBeeInteractionEffect.
     */
    public FrostyRose(Holder<MobEffect> effect, float seconds, BlockBehaviour.Properties properties) {
        super(effect, seconds, properties);
    }

    @Override
    public void animateTick(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull RandomSource random) {
        // Uses the centre of the flower's shape so the particles follow where the flower is
        // actually drawn.
        Vec3 center = this.getShape(state, level, pos, CollisionContext.empty()).bounds().getCenter();
        double x = (double) pos.getX() + center.x;
        double z = (double) pos.getZ() + center.z;
        // Roughly one call in three spawns a flake. Its x and z are nudged by 0 to 0.2, and its y
        // lands between half a block below and half a block above pos.getY().
        if (random.nextInt(3) == 0) {
            level.addParticle(ParticleTypes.SNOWFLAKE, x + random.nextDouble() / 5.0D, (double) pos.getY() + (0.5D - random.nextDouble()), z + random.nextDouble() / 5.0D, 0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    protected void entityInside(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Entity entity, @NotNull InsideBlockEffectApplier effectApplier) {
        // Applies only on the server, outside Peaceful, and to living entities that can freeze.
        if (level instanceof ServerLevel && level.getDifficulty() != Difficulty.PEACEFUL
                && entity instanceof LivingEntity livingEntity && livingEntity.canFreeze()) {
            // This runs for every tick the entity stays inside, so each tick adds a fresh 40-tick
            // instance.
            livingEntity.addEffect(this.getBeeInteractionEffect());
        }
    }

    @Override
    public @NotNull MobEffectInstance getBeeInteractionEffect() {
        // 40 ticks is 2 seconds at 20 ticks per second. A new instance is built on every call.
        return new MobEffectInstance(YakurumEffects.FREEZE_EFFECT, 40);
    }
}
