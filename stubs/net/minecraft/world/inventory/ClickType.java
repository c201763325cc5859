// Stand-in for Minecraft: how a slot of an open menu was clicked.
package net.minecraft.world.inventory;

public enum ClickType {
    PICKUP,
    QUICK_MOVE
}
