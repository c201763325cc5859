// Stand-in for Minecraft: a message for one kind of connection listener, which handles it.
package net.minecraft.network.protocol;

public interface Packet<T> {
    void handle(T handler);
}
