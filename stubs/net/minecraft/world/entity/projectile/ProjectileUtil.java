// Stand-in for Minecraft: finds what a moving projectile meets: the first full block on its way, or an entity's box before it.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public final class ProjectileUtil {
    private ProjectileUtil() {
    }

    public static HitResult getHitResultOnMoveVector(Entity projectile, Predicate<Entity> filter) {
        Vec3 from = projectile.position();
        Vec3 to = from.add(projectile.getDeltaMovement());
        HitResult blockHit = clipBlocks(projectile.level(), from, to);
        if (blockHit.getType() != HitResult.Type.MISS) {
            to = blockHit.getLocation();
        }
        EntityHitResult entityHit = getEntityHitResult(projectile.level(), projectile, from, to,
                projectile.getBoundingBox().expandTowards(projectile.getDeltaMovement()).inflate(1.0), filter);
        return entityHit != null ? entityHit : blockHit;
    }

    /** The first block that blocks motion on the segment, with the face the segment enters by; a miss at the end otherwise. */
    public static BlockHitResult clipBlocks(Level level, Vec3 from, Vec3 to) {
        Vec3 step = to.subtract(from);
        double length = step.length();
        // Sampling 16 points per block of travel can step past a block that the segment only
        // grazes at a corner, while Minecraft walks every block the segment crosses.
        int samples = Math.max(1, (int) Math.ceil(length * 16.0));
        BlockPos previous = BlockPos.containing(from.x, from.y, from.z);
        for (int i = 0; i <= samples; i++) {
            Vec3 point = from.add(step.scale((double) i / samples));
            BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
            if (i > 0 && pos.equals(previous)) {
                continue;
            }
            previous = pos;
            // Any block whose state blocks motion is hit as a full cube here, whatever its shape,
            // while Minecraft clips against the block's collision shape.
            if (level.getBlockState(pos).blocksMotion()) {
                Vec3 hit = new AABB(pos).clip(from, to).orElse(point);
                return new BlockHitResult(hit, faceAt(pos, hit), pos, i == 0);
            }
        }
        return BlockHitResult.miss(to, Direction.getApproximateNearest(step.x, step.y, step.z), BlockPos.containing(to.x, to.y, to.z));
    }

    private static Direction faceAt(BlockPos pos, Vec3 hit) {
        double dx = hit.x - (pos.getX() + 0.5);
        double dy = hit.y - (pos.getY() + 0.5);
        double dz = hit.z - (pos.getZ() + 0.5);
        double ax = Math.abs(dx);
        double ay = Math.abs(dy);
        double az = Math.abs(dz);
        if (ay >= ax && ay >= az) {
            return dy > 0 ? Direction.UP : Direction.DOWN;
        }
        if (ax >= az) {
            return dx > 0 ? Direction.EAST : Direction.WEST;
        }
        return dz > 0 ? Direction.SOUTH : Direction.NORTH;
    }

    public static @Nullable EntityHitResult getEntityHitResult(Level level, Entity projectile, Vec3 from, Vec3 to, AABB searchBox,
            Predicate<Entity> filter) {
        return getEntityHitResult(level, projectile, from, to, searchBox, filter, 0.3F);
    }

    public static @Nullable EntityHitResult getEntityHitResult(Level level, Entity projectile, Vec3 from, Vec3 to, AABB searchBox,
            Predicate<Entity> filter, float margin) {
        double best = Double.MAX_VALUE;
        Entity hitEntity = null;
        Vec3 hitPos = null;
        for (Entity candidate : level.getEntities(projectile, searchBox, filter)) {
            AABB box = candidate.getBoundingBox().inflate(margin);
            Optional<Vec3> clip = box.contains(from) ? Optional.of(from) : box.clip(from, to);
            if (clip.isPresent()) {
                double distance = from.distanceToSqr(clip.get());
                if (distance < best) {
                    best = distance;
                    hitEntity = candidate;
                    hitPos = clip.get();
                }
            }
        }
        return hitEntity == null ? null : new EntityHitResult(hitEntity, hitPos);
    }

    public static InteractionHand getWeaponHoldingHand(LivingEntity entity, Predicate<Item> isWeapon) {
        return isWeapon.test(entity.getMainHandItem().getItem()) ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
    }
}
