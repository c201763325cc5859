// Stand-in for Minecraft: the type of one synced entity value.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    /** The value as a client is sent it: the same value, unless it can change after it is sent. */
    default T copy(T value) {
        return value;
    }
}
