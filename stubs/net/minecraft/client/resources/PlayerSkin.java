// Stand-in for Minecraft: a player's skin and its arm model.
package net.minecraft.client.resources;

public final class PlayerSkin {
    public enum Model {
        SLIM,
        WIDE
    }
}
