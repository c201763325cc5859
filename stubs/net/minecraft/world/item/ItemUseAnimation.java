// Stand-in for Minecraft: the pose a user takes while using an item.
package net.minecraft.world.item;

/**
 * This stub lacks Minecraft's spyglass, horn, brush and bundle poses.
 */
public enum ItemUseAnimation {
    NONE,
    EAT,
    DRINK,
    BLOCK,
    BOW,
    SPEAR,
    CROSSBOW
}
