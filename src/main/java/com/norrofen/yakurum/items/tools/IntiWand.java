/*
 * Fires sun-themed fireball volleys whose size depends on two per-stack flags, IS_NOON and IS_DAY.
 * When isOnCooldown from BlueBarItem is false, the server spawns small fireballs, adds three large
 * ones at noon, and sends flame and lava particles. Both sides then play the charge sound and set
 * a cooldown of 40 through the parent's setCooldown. While the cooldown is active, use returns
 * FAIL and does nothing.
 */
package com.norrofen.yakurum.items.tools;

import com.norrofen.yakurum.init.YakurumComponents;
import com.norrofen.yakurum.items.BlueBarItem;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class IntiWand extends BlueBarItem {

    public IntiWand(Properties properties) {
        super(properties);
    }

    @NotNull
    @Override
    public InteractionResult use(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // While the stack is cooling down, use skips every effect, including the sound, and
        // returns FAIL.
        if (!this.isOnCooldown(stack)) {
            // Spawning and particles happen only on the server, and the ServerLevel pattern
            // supplies the sendParticles target.
            if (!level.isClientSide && level instanceof ServerLevel serverLevel) {
                Vec3 lookAngle = player.getLookAngle();

                // Get state from data components
                boolean isDay = stack.getOrDefault(YakurumComponents.IS_DAY, false);
                // Both flags default to false, so a stack without them takes the night branch.
                boolean isNoon = stack.getOrDefault(YakurumComponents.IS_NOON, false);

                // --- SMALL FIREBALL STREAM ---
                int smallFireballCount;
                // Noon and day both give 10 small fireballs, and any other time gives 3.
                if (isNoon) {
                    smallFireballCount = 10;
                } else if (isDay) {
                    smallFireballCount = 10;
                } else {
                    smallFireballCount = 3;
                }

                // A smaller spread keeps the noon volley more tightly grouped.
                float spread = isNoon ? 0.1f : 0.2f; // Tighter spread at noon

                for (int i = 0; i < smallFireballCount; i++) {
                    // nextDouble is in [0, 1), so subtracting 0.5 and scaling gives each axis an
                    // offset in [-0.05, 0.05) at noon and [-0.1, 0.1) otherwise.
                    double scatterX = lookAngle.x + (level.random.nextDouble() - 0.5) * spread;
                    double scatterY = lookAngle.y + (level.random.nextDouble() - 0.5) * spread;
                    double scatterZ = lookAngle.z + (level.random.nextDouble() - 0.5) * spread;
                    Vec3 direction = new Vec3(scatterX, scatterY, scatterZ);

                    SmallFireball smallFireball = new SmallFireball(level, player, direction);
                    // Each fireball spawns 1.5 times the horizontal look vector ahead of the
                    // player, at eye height shifted by the vertical look component.
                    smallFireball.setPos(
                            player.getX() + (lookAngle.x * 1.5),
                            player.getEyeY() + lookAngle.y,
                            player.getZ() + (lookAngle.z * 1.5)
                    );

                    level.addFreshEntity(smallFireball);
                }

                // --- LARGE FIREBALL BURST (Only at Noon) ---
                if (isNoon) {
                    // Shoot 3 large fireballs!
                    for (int i = 0; i < 3; i++) {
                        // The large fireballs use a fixed scatter of 0.15, so each axis is offset
                        // within [-0.075, 0.075).
                        double scatterX = lookAngle.x + (level.random.nextDouble() - 0.5) * 0.15;
                        double scatterY = lookAngle.y + (level.random.nextDouble() - 0.5) * 0.15;
                        double scatterZ = lookAngle.z + (level.random.nextDouble() - 0.5) * 0.15;
                        Vec3 direction = new Vec3(scatterX, scatterY, scatterZ);

                        LargeFireball largeFireball = new LargeFireball(
                                level,
                                player,
                                direction,
                                1 // Explosion power
                        );

                        // Large fireballs start 2.0 look-vector lengths out, farther ahead than
                        // the small ones.
                        largeFireball.setPos(
                                player.getX() + (lookAngle.x * 2.0),
                                player.getEyeY() + lookAngle.y,
                                player.getZ() + (lookAngle.z * 2.0)
                        );

                        level.addFreshEntity(largeFireball);
                    }
                }

                // --- PARTICLE EFFECTS ---
                int particleCount = isNoon ? 60 : 20;

                for (int j = 0; j < particleCount; j++) {
                    // The particles are centred one look-vector step in front of the player at eye
                    // height, and the look components are passed as the offset arguments.
                    serverLevel.sendParticles(ParticleTypes.FLAME,
                            player.getX() + lookAngle.x, player.getEyeY(), player.getZ() + lookAngle.z,
                            1, lookAngle.x * 0.5, lookAngle.y * 0.5, lookAngle.z * 0.5, 0.1);

                    serverLevel.sendParticles(ParticleTypes.LAVA,
                            player.getX() + lookAngle.x, player.getEyeY(), player.getZ() + lookAngle.z,
                            1, lookAngle.x, lookAngle.y, lookAngle.z, 0.05);
                }
            }

            // The sound and the cooldown sit outside the server-only block, so they run on both
            // client and server.
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.FIRECHARGE_USE, SoundSource.PLAYERS, 1.0f, 0.8f);

            // Set Cooldown
            this.setCooldown(stack, 40);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.FAIL;
    }
}
