// Stand-in for Minecraft: the render state of a skeleton.
package net.minecraft.client.renderer.entity.state;

public class SkeletonRenderState extends HumanoidRenderState {
    public boolean isAggressive;
    public boolean isShaking;
    public boolean isHoldingBow;
}
