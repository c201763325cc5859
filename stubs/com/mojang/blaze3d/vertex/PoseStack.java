// Stand-in for Minecraft: a stack of transforms that renderers push, change and pop.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        this.poses.addLast(new Pose(new Matrix4f(), new Matrix3f()));
    }

    public void pushPose() {
        Pose last = this.last();
        this.poses.addLast(new Pose(new Matrix4f(last.pose()), new Matrix3f(last.normal())));
    }

    public void popPose() {
        if (this.poses.size() <= 1) {
            throw new IllegalStateException("Pose stack underflow");
        }
        this.poses.removeLast();
    }

    public Pose last() {
        return this.poses.getLast();
    }

    public void translate(double x, double y, double z) {
        this.translate((float) x, (float) y, (float) z);
    }

    public void translate(float x, float y, float z) {
        this.last().pose().translate(x, y, z);
    }

    public void scale(float x, float y, float z) {
        Pose last = this.last();
        last.pose().scale(x, y, z);
        if (x != y || y != z) {
            last.normal().scale(1.0F / x, 1.0F / y, 1.0F / z);
        } else if (x < 0.0F) {
            last.normal().scale(-1.0F);
        }
    }

    public void mulPose(Quaternionf rotation) {
        Pose last = this.last();
        last.pose().rotate(rotation);
        last.normal().rotate(rotation);
    }

    public void rotateAround(Quaternionf rotation, float x, float y, float z) {
        Pose last = this.last();
        last.pose().rotateAround(rotation, x, y, z);
        last.normal().rotate(rotation);
    }

    /**
     * A plain record here; Minecraft's Pose is a class that also tracks whether its normal matrix
     * can be trusted, which this stub drops.
     */
    public record Pose(Matrix4f pose, Matrix3f normal) {
    }
}
