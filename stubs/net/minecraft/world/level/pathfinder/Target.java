// Stand-in for Minecraft: the node a path is searched toward.
package net.minecraft.world.level.pathfinder;

public class Target extends Node {
    public Target(Node node) {
        super(node.x, node.y, node.z);
    }
}
