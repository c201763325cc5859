/*
 * Spawns decorative particles around living entities and players. Four methods run only on the
 * client. Each counts the filled armor slots, turns that into a particle count, and scatters that
 * many particles at random points in a cylinder around the body, each with a small random
 * velocity. Those four share the same formula and differ only in particle type. The other three
 * run only on a server level and make one sendParticles call that spreads particles in a box
 * around the target, so each method does nothing when called on the other side.
 */
package com.norrofen.yakurum.utils;

import com.norrofen.yakurum.init.YakurumParticles;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class YakurumParticlesGenerator {

    /**
     * Spawns WATER particles through the local level. On a server level the isClientSide check
     * skips everything, so this must be called from client-side code to have any effect.
     */
    public static void generateYakurumWaterParticle(Level world, LivingEntity player) {

        if (world.isClientSide) {

            double x = player.getX();
            double y = player.getY();
            double z = player.getZ();

            int armorPieces = 0;

            // Counts the non-empty stacks in the four armor slots. Any item in a slot counts, and
            // held items are not checked.
            for (ItemStack itemStack : List.of(player.getItemBySlot(EquipmentSlot.FEET), player.getItemBySlot(EquipmentSlot.LEGS), player.getItemBySlot(EquipmentSlot.CHEST), player.getItemBySlot(EquipmentSlot.HEAD))) {

                if (!itemStack.isEmpty()) {

                    armorPieces++;
                }
            }

            int particleCount;

            // Adds 0.5 to half the slot count and truncates the result. Filled slots map to
            // particles like this: 0 gives 0 (0.5 becomes 0), 1 gives 1, 2 gives 1 (1.5 becomes
            // 1), 3 gives 2, 4 gives 2 (2.5 becomes 2). With no armor worn, no particles appear.
            particleCount = (int) ((armorPieces / 2.0F) + 0.5F);
            double horizontalRange = 1.75D;
            double verticalRange = 2.5D;

            for (int i = 0; i < particleCount; i++) {

                double angle = world.random.nextDouble() * 2.0D * Math.PI;
                // The radius is drawn uniformly rather than by its square root, so points cluster
                // toward the entity's centre line instead of filling the disc evenly.
                double radius = horizontalRange * world.random.nextDouble();
                // The offset lies in roughly [-0.83, 1.67). With the 1.25 added at spawn,
                // particles appear between about 0.42 and 2.92 blocks above the entity's feet.
                double heightOffset = world.random.nextDouble() * verticalRange - verticalRange / 3.0D;

                double offsetX = radius * Math.cos(angle);
                double offsetZ = radius * Math.sin(angle);
                // Each velocity component falls in [-0.1, 0.1), giving a slow drift in a random
                // direction.
                double velocityX = ((world.random.nextDouble() - 0.5D) * 0.2D);
                double velocityY = ((world.random.nextDouble() -  0.5D) * 0.2D);
                double velocityZ = ((world.random.nextDouble() - 0.5D) * 0.2D);

                world.addParticle(YakurumParticles.WATER.get(), x + offsetX, y + heightOffset + 1.25D, z + offsetZ, velocityX, velocityY, velocityZ);
            }
        }
    }

    /**
     * Same placement and count rules as the water method, but spawns TRITON particles. It also
     * only acts on the client.
     */
    public static void generateYakurumTritonParticle(Level world, LivingEntity player) {

        if (world.isClientSide) {

            double x = player.getX();
            double y = player.getY();
            double z = player.getZ();

            int armorPieces = 0;

            for (ItemStack itemStack : List.of(player.getItemBySlot(EquipmentSlot.FEET), player.getItemBySlot(EquipmentSlot.LEGS), player.getItemBySlot(EquipmentSlot.CHEST), player.getItemBySlot(EquipmentSlot.HEAD))) {

                if (!itemStack.isEmpty()) {

                    armorPieces++;
                }
            }

            int particleCount;

            particleCount = (int) ((armorPieces / 2.0F) + 0.5F);
            double horizontalRange = 1.75D;
            double verticalRange = 2.5D;

            for (int i = 0; i < particleCount; i++) {

                double angle = world.random.nextDouble() * 2.0D * Math.PI;
                double radius = horizontalRange * world.random.nextDouble();
                double heightOffset = world.random.nextDouble() * verticalRange - verticalRange / 3.0D;

                double offsetX = radius * Math.cos(angle);
                double offsetZ = radius * Math.sin(angle);
                double velocityX = ((world.random.nextDouble() - 0.5D) * 0.2D);
                double velocityY = ((world.random.nextDouble() -  0.5D) * 0.2D);
                double velocityZ = ((world.random.nextDouble() - 0.5D) * 0.2D);

                world.addParticle(YakurumParticles.TRITON.get(), x + offsetX, y + heightOffset + 1.25D, z + offsetZ, velocityX, velocityY, velocityZ);
            }
        }
    }

    /**
     * Same placement and count rules as the water method, but spawns SACRED particles. It also
     * only acts on the client.
     */
    public static void generateYakurumPoseidonParticle(Level world, LivingEntity player) {

        if (world.isClientSide) {

            double x = player.getX();
            double y = player.getY();
            double z = player.getZ();

            int armorPieces = 0;

            for (ItemStack itemStack : List.of(player.getItemBySlot(EquipmentSlot.FEET), player.getItemBySlot(EquipmentSlot.LEGS), player.getItemBySlot(EquipmentSlot.CHEST), player.getItemBySlot(EquipmentSlot.HEAD))) {

                if (!itemStack.isEmpty()) {

                    armorPieces++;
                }
            }

            int particleCount;

            particleCount = (int) ((armorPieces / 2.0F) + 0.5F);
            double horizontalRange = 1.75D;
            double verticalRange = 2.5D;

            for (int i = 0; i < particleCount; i++) {

                double angle = world.random.nextDouble() * 2.0D * Math.PI;
                double radius = horizontalRange * world.random.nextDouble();
                double heightOffset = world.random.nextDouble() * verticalRange - verticalRange / 3.0D;

                double offsetX = radius * Math.cos(angle);
                double offsetZ = radius * Math.sin(angle);
                double velocityX = ((world.random.nextDouble() - 0.5D) * 0.2D);
                double velocityY = ((world.random.nextDouble() -  0.5D) * 0.2D);
                double velocityZ = ((world.random.nextDouble() - 0.5D) * 0.2D);

                world.addParticle(YakurumParticles.SACRED.get(), x + offsetX, y + heightOffset + 1.25D, z + offsetZ, velocityX, velocityY, velocityZ);
            }
        }
    }

    /**
     * Same placement and count rules as the water method, but spawns FROSTARCE particles. It also
     * only acts on the client.
     */
    public static void generateYakurumFrostarceParticle(Level world, LivingEntity player) {

        if (world.isClientSide) {

            double x = player.getX();
            double y = player.getY();
            double z = player.getZ();

            int armorPieces = 0;

            for (ItemStack itemStack : List.of(player.getItemBySlot(EquipmentSlot.FEET), player.getItemBySlot(EquipmentSlot.LEGS), player.getItemBySlot(EquipmentSlot.CHEST), player.getItemBySlot(EquipmentSlot.HEAD))) {

                if (!itemStack.isEmpty()) {

                    armorPieces++;
                }
            }

            int particleCount;

            particleCount = (int) ((armorPieces / 2.0F) + 0.5F);
            double horizontalRange = 1.75D;
            double verticalRange = 2.5D;

            for (int i = 0; i < particleCount; i++) {

                double angle = world.random.nextDouble() * 2.0D * Math.PI;
                double radius = horizontalRange * world.random.nextDouble();
                double heightOffset = world.random.nextDouble() * verticalRange - verticalRange / 3.0D;

                double offsetX = radius * Math.cos(angle);
                double offsetZ = radius * Math.sin(angle);
                double velocityX = ((world.random.nextDouble() - 0.5D) * 0.2D);
                double velocityY = ((world.random.nextDouble() -  0.5D) * 0.2D);
                double velocityZ = ((world.random.nextDouble() - 0.5D) * 0.2D);

                world.addParticle(YakurumParticles.FROSTARCE.get(), x + offsetX, y + heightOffset + 1.25D, z + offsetZ, velocityX, velocityY, velocityZ);
            }
        }
    }

    public static void generateYakurumElectricParticle(Level world, LivingEntity entity) {
        // Runs only on a server level, which sends the particles to the players who can see them,
        // so calling it on the client does nothing.
        if (world instanceof ServerLevel serverLevel) {
            // Half the bounding-box width and height serve as the spread values. Centring at
            // mid-height with a vertical spread of half the height keeps the six particles around
            // the entity's body at any size.
            double width = entity.getBbWidth() / 2.0D;
            double height = entity.getBbHeight() / 2.0D;

            serverLevel.sendParticles(YakurumParticles.ELECTRICITY.get(), entity.getX(), entity.getY() + height, entity.getZ(), 6, width, height, width, 0.05D);
        }
    }

    public static void generateYakurumAngelFeatherParticle(Level world, Player player) {
        if (world instanceof ServerLevel serverLevel) {
            // Sends 20 particles centred one block above the player's feet, with a wider
            // horizontal spread (0.6) than vertical spread (0.4) and a speed of 0.05.
            serverLevel.sendParticles(YakurumParticles.ANGEL_FEATHER.get(), player.getX(), player.getY() + 1.0D, player.getZ(), 20, 0.6D, 0.4D, 0.6D, 0.05D);
        }
    }

    /**
     * Sends a caller-chosen particle type and count from a server level, centred one block above
     * the player's feet, with a fixed spread of 0.5 on each axis and a speed of 0.1.
     */
    public static void generateYakurumParticle(Level world, Player player, ParticleOptions particle, int count) {
        if (world instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(particle, player.getX(), player.getY() + 1.0D, player.getZ(), count, 0.5D, 0.5D, 0.5D, 0.1D);
        }
    }
}
