// Stand-in for Minecraft: the render state of a thrown trident.
package net.minecraft.client.renderer.entity.state;

public class ThrownTridentRenderState extends EntityRenderState {
    public float xRot;
    public float yRot;
}
