// Stand-in for Minecraft: the one value of a flag-like data component.
package net.minecraft.util;

public enum Unit {
    INSTANCE
}
