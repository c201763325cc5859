// Stand-in for Minecraft: the game difficulty.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL,
    EASY,
    NORMAL,
    HARD;

    public int getId() {
        return this.ordinal();
    }
}
