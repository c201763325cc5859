// Stand-in for Minecraft: how two shapes are joined.
package net.minecraft.world.phys.shapes;

public interface BooleanOp {
    BooleanOp OR = (first, second) -> first || second;

    boolean apply(boolean first, boolean second);
}
