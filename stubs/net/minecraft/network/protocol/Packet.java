// Stand-in for Minecraft: a message for one kind of connection listener; nothing is sent here.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
