// Stand-in for Minecraft: whether a chest stands alone or is the left or right half of a double chest.
package net.minecraft.world.level.block.state.properties;

/**
 * This enum has no serialized names, unlike Minecraft's, which gives lowercase ones such as
 * "single".
 */
public enum ChestType {
    SINGLE,
    LEFT,
    RIGHT
}
