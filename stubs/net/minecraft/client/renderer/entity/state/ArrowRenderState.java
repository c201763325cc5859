// Stand-in for Minecraft: the render state of an arrow.
package net.minecraft.client.renderer.entity.state;

public class ArrowRenderState extends EntityRenderState {
    public float xRot;
    public float yRot;
}
