// Stand-in for Minecraft: the render state of a player.
package net.minecraft.client.renderer.entity.state;

public class PlayerRenderState extends HumanoidRenderState {
    public int id;
}
