// Stand-in for Minecraft: one step of a path.
package net.minecraft.world.level.pathfinder;

public class Node {
    public final int x;
    public final int y;
    public final int z;
    public boolean closed;
    public float costMalus;
    public PathType type = PathType.BLOCKED;

    public Node(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Node node && node.x == this.x && node.y == this.y && node.z == this.z;
    }

    /**
     * This formula differs from Minecraft's packed coordinate hash, though equal nodes still hash
     * alike.
     */
    @Override
    public int hashCode() {
        return (this.y * 31 + this.z) * 31 + this.x;
    }
}
