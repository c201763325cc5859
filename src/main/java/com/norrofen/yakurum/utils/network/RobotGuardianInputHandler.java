/*
 * Server-side application of a rider's movement input to the RobotGuardian the player is riding.
 * The work runs later via enqueueWork and is skipped unless the sender is a ServerPlayer riding a
 * RobotGuardian. The handler clamps the client values, then either sets the robot's velocity
 * directly from look direction and input or damps its existing velocity. It then copies the
 * player's yaw onto the robot and makes the player dismount when the robot is not in water.
 */
package com.norrofen.yakurum.utils.network;

import com.norrofen.yakurum.entities.golems.RobotGuardian;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class RobotGuardianInputHandler {

    public static void handle(RobotGuardianInputPayload payload, IPayloadContext ctx) {
        // Deferring the work with enqueueWork keeps the entity changes off the thread that decoded
        // the packet.
        ctx.enqueueWork(() -> {
            Player sourcePlayer = ctx.player();
            if (!(sourcePlayer instanceof ServerPlayer player)) {
                return;
            }

            Entity vehicle = player.getVehicle();
            if (!(vehicle instanceof RobotGuardian robot)) {
                return;
            }

            // Input from the client is reduced to the range -1..1, and non-finite values such as
            // NaN become 0.
            float forward = clampInput(payload.forward());
            float side = clampInput(payload.side());
            Vec3 lookVec = limitLook(payload.lookVec());

            boolean isMoving = forward != 0.0F || side != 0.0F;
            boolean inWater = robot.isInWater();
            double speed = inWater ? 0.7 : 0.3;

            // Pathfinding is stopped on every packet so that navigation does not steer against the
            // velocity set here.
            robot.getNavigation().stop();

            if (isMoving) {
                Vec3 forwardVec = new Vec3(lookVec.x, 0.0D, lookVec.z);
                // Looking almost straight up or down leaves a tiny horizontal vector, which is
                // left as it is rather than normalized.
                if (forwardVec.lengthSqr() > 0.0001D) {
                    forwardVec = forwardVec.normalize();
                }

                // This rotates the horizontal direction a quarter turn. For example, forward
                // (0,0,1) gives a side vector of (1,0,0).
                Vec3 sideVec = new Vec3(forwardVec.z, 0.0D, -forwardVec.x);

                Vec3 movement = forwardVec.scale(forward * speed)
                        .add(sideVec.scale(side * speed));

                double moveY = lookVec.y * speed;
                // When pushing forward while the player's own vertical motion is upward, the
                // look-based climb is replaced by a fixed 0.5.
                if (forward > 0) {
                    if (player.getDeltaMovement().y > 0) {
                        moveY = 0.5D;
                    }
                }

                movement = movement.add(0.0D, moveY, 0.0D);

                // On land, full forward input at speed 0.3 gives 0.3 horizontally, which is halved
                // to 0.15.
                if (!inWater) {
                    movement = movement.multiply(0.5D, 0.5D, 0.5D);
                }

                robot.setDeltaMovement(movement);
                robot.hasImpulse = true;
            }
            else {
                Vec3 current = robot.getDeltaMovement();
                // Each packet without input multiplies velocity by 0.9 in water or 0.5 on land.
                // Once the squared length drops under 0.001 (about 0.03 blocks per tick), the
                // velocity snaps to zero.
                double factor = inWater ? 0.9D : 0.5D;
                Vec3 slowed = current.multiply(factor, factor, factor);
                if (slowed.lengthSqr() < 0.001D) {
                    slowed = Vec3.ZERO;
                }
                robot.setDeltaMovement(slowed);
            }

            float playerYaw = player.getYRot();
            robot.setYRot(playerYaw);
            robot.yBodyRot = playerYaw;
            robot.yHeadRot = playerYaw;

            // At the water surface, where the block above is air, any upward look component is
            // dropped, so the new velocity has no rise. Out of water, the rider is dismounted,
            // after the velocity has already been set this tick.
            if (inWater && robot.level().getBlockState(robot.blockPosition().above()).isAir()) {
                double cappedY = lookVec.y;
                if (cappedY > 0) cappedY = 0.0;

                if (isMoving) {
                    robot.setDeltaMovement(lookVec.x * speed, cappedY * speed, lookVec.z * speed);
                }
            }
            else if (!inWater) {
                player.stopRiding();
            }
        });
    }

    private static float clampInput(float value) {
        return Float.isFinite(value) ? Mth.clamp(value, -1.0F, 1.0F) : 0.0F;
    }

    private static Vec3 limitLook(Vec3 look) {
        if (!Double.isFinite(look.x) || !Double.isFinite(look.y) || !Double.isFinite(look.z)) {
            return Vec3.ZERO;
        }
        // A vector longer than 1 is normalized and a shorter one is kept, so the look magnitude
        // never exceeds 1.
        return look.lengthSqr() > 1.0D ? look.normalize() : look;
    }
}
