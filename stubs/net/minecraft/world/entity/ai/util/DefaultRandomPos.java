// Stand-in for Minecraft: picks a random position for a mob to walk to, within reach of where it stands.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Picks a random walkable spot near a mob, either anywhere in a box or within an angle toward a
 * point.
 */
public final class DefaultRandomPos {
    private DefaultRandomPos() {
    }

    /**
     * Takes the first acceptable of ten tries, whereas Minecraft keeps the best-scoring one and
     * also rejects spots outside the mob's home area or without stable footing.
     */
    public static @Nullable Vec3 getPos(PathfinderMob mob, int radius, int verticalRange) {
        RandomSource random = mob.getRandom();
        for (int attempt = 0; attempt < 10; attempt++) {
            BlockPos offset = new BlockPos(random.nextInt(2 * radius + 1) - radius, random.nextInt(2 * verticalRange + 1) - verticalRange,
                    random.nextInt(2 * radius + 1) - radius);
            Vec3 pos = accept(mob, offset);
            if (pos != null) {
                return pos;
            }
        }
        return null;
    }

    public static @Nullable Vec3 getPosTowards(PathfinderMob mob, int radius, int verticalRange, Vec3 towards, double maxAngle) {
        Vec3 direction = towards.subtract(mob.getX(), mob.getY(), mob.getZ());
        return getPosInDirection(mob, radius, verticalRange, direction, maxAngle);
    }

    private static @Nullable Vec3 getPosInDirection(PathfinderMob mob, int radius, int verticalRange, Vec3 direction, double maxAngle) {
        RandomSource random = mob.getRandom();
        double baseAngle = Mth.atan2(direction.z, direction.x) - Math.PI / 2;
        for (int attempt = 0; attempt < 10; attempt++) {
            double angle = baseAngle + (2.0 * random.nextFloat() - 1.0) * maxAngle;
            double distance = Math.sqrt(random.nextDouble()) * Math.sqrt(2.0) * radius;
            int dx = (int) Math.round(-distance * Math.sin(angle));
            int dz = (int) Math.round(distance * Math.cos(angle));
            int dy = Math.abs(direction.y) > 0.0 ? (int) Mth.clamp(Math.round(direction.y), -verticalRange, verticalRange)
                    : random.nextInt(2 * verticalRange + 1) - verticalRange;
            if (Math.abs(dx) > radius || Math.abs(dz) > radius) {
                continue;
            }
            Vec3 pos = accept(mob, new BlockPos(dx, dy, dz));
            if (pos != null) {
                return pos;
            }
        }
        return null;
    }

    private static @Nullable Vec3 accept(PathfinderMob mob, BlockPos offset) {
        BlockPos pos = mob.blockPosition().offset(offset.getX(), offset.getY(), offset.getZ());
        if (pos.getY() < mob.level().getMinY() || pos.getY() > mob.level().getMaxY()) {
            return null;
        }
        if (mob.level().getBlockState(pos).blocksMotion() || mob.getWalkTargetValue(pos) < 0.0F) {
            return null;
        }
        return Vec3.atBottomCenterOf(pos);
    }
}
