// Stand-in for Minecraft: the render state of a slime.
package net.minecraft.client.renderer.entity.state;

public class SlimeRenderState extends LivingEntityRenderState {
}
