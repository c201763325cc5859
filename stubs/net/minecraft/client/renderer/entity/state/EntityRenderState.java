// Stand-in for Minecraft: what an entity renderer reads of an entity for one frame.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
    public float ageInTicks;
    public float boundingBoxHeight;
    public float eyeHeight;
    public boolean isInvisible;
}
