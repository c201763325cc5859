// Stand-in for Minecraft: the type of one synced entity value.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
