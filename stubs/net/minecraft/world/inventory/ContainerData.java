// Stand-in for Minecraft: numbers a menu shows, like a furnace's progress.
package net.minecraft.world.inventory;

public interface ContainerData {
    int get(int index);

    void set(int index, int value);

    int getCount();
}
