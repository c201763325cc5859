// Stand-in for Minecraft: the render state of a creeper.
package net.minecraft.client.renderer.entity.state;

public class CreeperRenderState extends LivingEntityRenderState {
    public float swelling;
    public boolean isPowered;
}
