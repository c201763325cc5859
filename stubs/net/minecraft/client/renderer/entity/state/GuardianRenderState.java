// Stand-in for Minecraft: the render state of a guardian, its spikes, tail, eye and beam.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.phys.Vec3;

public class GuardianRenderState extends LivingEntityRenderState {
    public float spikesAnimation;
    public float tailAnimation;
    public Vec3 eyePosition = Vec3.ZERO;
    public Vec3 lookDirection;
    public Vec3 lookAtPosition;
    public Vec3 attackTargetPosition;
    public float attackScale;
    public float attackTime;
}
