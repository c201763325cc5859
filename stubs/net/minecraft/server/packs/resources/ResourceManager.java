// Stand-in for Minecraft: the game's loaded resources; nothing reads resource files through it here.
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}
