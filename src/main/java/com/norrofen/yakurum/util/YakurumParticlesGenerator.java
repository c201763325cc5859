package com.norrofen.yakurum.util;

import com.norrofen.yakurum.init.YakurumParticles;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class YakurumParticlesGenerator {

    public static void generateYakurumWaterParticle(Level world, LivingEntity player) {

        if (world.f_46443_) {

            double x = player.m_20185_();
            double y = player.m_20186_();
            double z = player.m_20189_();

            int armorPieces = 0;

            for (ItemStack itemStack : player.m_6168_()) {

                if (!itemStack.m_41619_()) {

                    armorPieces++;
                }
            }

            int particleCount;

            particleCount = (int) ((armorPieces / 2.0F) + 0.5F);
            double horizontalRange = 1.75D;
            double verticalRange = 2.5D;

            for (int i = 0; i < particleCount; i++) {

                double angle = world.f_46441_.m_188500_() * 2.0D * Math.PI;
                double radius = horizontalRange * world.f_46441_.m_188500_();
                double heightOffset = world.f_46441_.m_188500_() * verticalRange - verticalRange / 3.0D;

                double offsetX = radius * Math.cos(angle);
                double offsetZ = radius * Math.sin(angle);
                double velocityX = ((world.f_46441_.m_188500_() - 0.5D) * 0.2D);
                double velocityY = ((world.f_46441_.m_188500_() -  0.5D) * 0.2D);
                double velocityZ = ((world.f_46441_.m_188500_() - 0.5D) * 0.2D);

                world.m_7106_(YakurumParticles.WATER.get(), x + offsetX, y + heightOffset + 1.25D, z + offsetZ, velocityX, velocityY, velocityZ);
            }
        }
    }

    public static void generateYakurumTritonParticle(Level world, LivingEntity player) {

        if (world.f_46443_) {

            double x = player.m_20185_();
            double y = player.m_20186_();
            double z = player.m_20189_();

            int armorPieces = 0;

            for (ItemStack itemStack : player.m_6168_()) {

                if (!itemStack.m_41619_()) {

                    armorPieces++;
                }
            }

            int particleCount;

            particleCount = (int) ((armorPieces / 2.0F) + 0.5F);
            double horizontalRange = 1.75D;
            double verticalRange = 2.5D;

            for (int i = 0; i < particleCount; i++) {

                double angle = world.f_46441_.m_188500_() * 2.0D * Math.PI;
                double radius = horizontalRange * world.f_46441_.m_188500_();
                double heightOffset = world.f_46441_.m_188500_() * verticalRange - verticalRange / 3.0D;

                double offsetX = radius * Math.cos(angle);
                double offsetZ = radius * Math.sin(angle);
                double velocityX = ((world.f_46441_.m_188500_() - 0.5D) * 0.2D);
                double velocityY = ((world.f_46441_.m_188500_() -  0.5D) * 0.2D);
                double velocityZ = ((world.f_46441_.m_188500_() - 0.5D) * 0.2D);

                world.m_7106_(YakurumParticles.TRITON.get(), x + offsetX, y + heightOffset + 1.25D, z + offsetZ, velocityX, velocityY, velocityZ);
            }
        }
    }

    public static void generateYakurumPoseidonParticle(Level world, LivingEntity player) {

        if (world.f_46443_) {

            double x = player.m_20185_();
            double y = player.m_20186_();
            double z = player.m_20189_();

            int armorPieces = 0;

            for (ItemStack itemStack : player.m_6168_()) {

                if (!itemStack.m_41619_()) {

                    armorPieces++;
                }
            }

            int particleCount;

            particleCount = (int) ((armorPieces / 2.0F) + 0.5F);
            double horizontalRange = 1.75D;
            double verticalRange = 2.5D;

            for (int i = 0; i < particleCount; i++) {

                double angle = world.f_46441_.m_188500_() * 2.0D * Math.PI;
                double radius = horizontalRange * world.f_46441_.m_188500_();
                double heightOffset = world.f_46441_.m_188500_() * verticalRange - verticalRange / 3.0D;

                double offsetX = radius * Math.cos(angle);
                double offsetZ = radius * Math.sin(angle);
                double velocityX = ((world.f_46441_.m_188500_() - 0.5D) * 0.2D);
                double velocityY = ((world.f_46441_.m_188500_() -  0.5D) * 0.2D);
                double velocityZ = ((world.f_46441_.m_188500_() - 0.5D) * 0.2D);

                world.m_7106_(YakurumParticles.SACRED.get(), x + offsetX, y + heightOffset + 1.25D, z + offsetZ, velocityX, velocityY, velocityZ);
            }
        }
    }

    public static void generateYakurumFrostarceParticle(Level world, LivingEntity player) {

        if (world.f_46443_) {

            double x = player.m_20185_();
            double y = player.m_20186_();
            double z = player.m_20189_();

            int armorPieces = 0;

            for (ItemStack itemStack : player.m_6168_()) {

                if (!itemStack.m_41619_()) {

                    armorPieces++;
                }
            }

            int particleCount;

            particleCount = (int) ((armorPieces / 2.0F) + 0.5F);
            double horizontalRange = 1.75D;
            double verticalRange = 2.5D;

            for (int i = 0; i < particleCount; i++) {

                double angle = world.f_46441_.m_188500_() * 2.0D * Math.PI;
                double radius = horizontalRange * world.f_46441_.m_188500_();
                double heightOffset = world.f_46441_.m_188500_() * verticalRange - verticalRange / 3.0D;

                double offsetX = radius * Math.cos(angle);
                double offsetZ = radius * Math.sin(angle);
                double velocityX = ((world.f_46441_.m_188500_() - 0.5D) * 0.2D);
                double velocityY = ((world.f_46441_.m_188500_() -  0.5D) * 0.2D);
                double velocityZ = ((world.f_46441_.m_188500_() - 0.5D) * 0.2D);

                world.m_7106_(YakurumParticles.FROSTARCE.get(), x + offsetX, y + heightOffset + 1.25D, z + offsetZ, velocityX, velocityY, velocityZ);
            }
        }
    }
}
