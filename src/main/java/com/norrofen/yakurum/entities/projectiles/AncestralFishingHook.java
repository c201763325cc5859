/*
 * Casts a fishing hook from a player's view direction. On the server, the hook also hurts any
 * living entity other than its owner that it strikes, on top of the FishingHook behaviour it
 * inherits.
 */
package com.norrofen.yakurum.entities.projectiles;

import com.norrofen.yakurum.init.YakurumEntities;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class AncestralFishingHook extends FishingHook {
    /**
     * Extra damage per entity hit, in health points, where 2.0 is one heart.
     */
    private static final float HOOK_DAMAGE = 2.0F;

    /**
     * Bare constructor in the EntityType factory shape; it sets no owner and no motion.
     */
    public AncestralFishingHook(EntityType<? extends AncestralFishingHook> entityType, Level level) {
        super(entityType, level);
    }

    public AncestralFishingHook(Player player, Level level, int luck, int lureSpeed) {
        super(YakurumEntities.ANCESTRAL_FISHING_HOOK.get(), level, luck, lureSpeed);
        this.setOwner(player);
        float xRot = player.getXRot();
        float yRot = player.getYRot();
        // Yaw is converted to radians and shifted by pi. At yaw 0 (facing +Z), cosYaw is -1 and
        // sinYaw is 0, so the hook starts 0.3 blocks toward +Z and its motion points along +Z.
        float cosYaw = Mth.cos(-yRot * (float) (Math.PI / 180.0) - (float) Math.PI);
        float sinYaw = Mth.sin(-yRot * (float) (Math.PI / 180.0) - (float) Math.PI);
        // cosPitch is negated, so the vertical term -(sinPitch / cosPitch) equals tan of the
        // upward angle. For example, xRot -45 (looking up) gives 1.
        float cosPitch = -Mth.cos(-xRot * (float) (Math.PI / 180.0));
        float sinPitch = Mth.sin(-xRot * (float) (Math.PI / 180.0));
        double x = player.getX() - (double) sinYaw * 0.3;
        double y = player.getEyeY();
        double z = player.getZ() - (double) cosYaw * 0.3;
        this.snapTo(x, y, z, yRot, xRot);
        // The clamp to ±5 bounds the vertical part near straight up or down, where cosPitch nears
        // zero and the ratio would grow without limit.
        Vec3 motion = new Vec3(-sinYaw, Mth.clamp(-(sinPitch / cosPitch), -5.0F, 5.0F), -cosYaw);
        double scale = motion.length();
        // Each axis is scaled by 0.6 / length plus a jitter centred on 0.5. A level cast of length
        // 1 therefore gets a factor near 1.1.
        motion = motion.multiply(
                0.6 / scale + this.random.triangle(0.5, 0.0103365),
                0.6 / scale + this.random.triangle(0.5, 0.0103365),
                0.6 / scale + this.random.triangle(0.5, 0.0103365));
        this.setDeltaMovement(motion);
        // Rotation is derived from the final motion, and is then copied into the previous-rotation
        // fields so the first tick does not interpolate from old values.
        this.setYRot((float) (Mth.atan2(motion.x, motion.z) * 180.0F / (float) Math.PI));
        this.setXRot((float) (Mth.atan2(motion.y, motion.horizontalDistance()) * 180.0F / (float) Math.PI));
        this.yRotO = this.getYRot();
        this.xRotO = this.getXRot();
    }

    @Override
    protected void onHitEntity(@NotNull EntityHitResult result) {
        // Parent handling runs first. Extra damage applies only on the server, only to living
        // targets, and never to the owner.
        super.onHitEntity(result);
        Entity target = result.getEntity();
        if (this.level() instanceof ServerLevel serverLevel
                && target instanceof LivingEntity livingTarget
                && target != this.getOwner()) {
            livingTarget.hurtServer(serverLevel, this.damageSources().thrown(this, this.getOwner()), HOOK_DAMAGE);
        }
    }
}
