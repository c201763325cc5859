// Stand-in for Minecraft: how fast and how far a living entity's limbs have swung as it walks.
package net.minecraft.world.entity;

import net.minecraft.util.Mth;

public class WalkAnimationState {
    private float speedOld;
    private float speed;
    private float position;

    public void update(float targetSpeed, float factor, float positionScale) {
        this.speedOld = this.speed;
        this.speed += (targetSpeed - this.speed) * factor;
        this.position += this.speed * positionScale;
    }

    public float speed(float partialTick) {
        return Math.min(Mth.lerp(partialTick, this.speedOld, this.speed), 1.0F);
    }

    public float position(float partialTick) {
        return this.position - this.speed * (1.0F - partialTick);
    }
}
