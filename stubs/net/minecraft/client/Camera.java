// Stand-in for Minecraft: the camera's position and orientation.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class Camera {
    private final Quaternionf rotation = new Quaternionf();

    public Quaternionf rotation() {
        return this.rotation;
    }

    /**
     * Unit axes in this stub; Minecraft scales the plane by field of view, window aspect and
     * near-plane distance.
     */
    public NearPlane getNearPlane() {
        return new NearPlane(this.direction(0.0F, 0.0F, 1.0F), this.direction(1.0F, 0.0F, 0.0F), this.direction(0.0F, 1.0F, 0.0F));
    }

    private Vec3 direction(float x, float y, float z) {
        Vector3f direction = this.rotation.transform(new Vector3f(x, y, z));
        return new Vec3(direction.x(), direction.y(), direction.z());
    }

    public static class NearPlane {
        private final Vec3 forward;
        private final Vec3 left;
        private final Vec3 up;

        NearPlane(Vec3 forward, Vec3 left, Vec3 up) {
            this.forward = forward;
            this.left = left;
            this.up = up;
        }

        public Vec3 getPointOnPlane(float x, float y) {
            return this.forward.add(this.left.scale(-x)).add(this.up.scale(y));
        }
    }
}
