// Stand-in for Minecraft: a fluid that flows from its source.
package net.minecraft.world.level.material;

public class FlowingFluid extends Fluid {
}
