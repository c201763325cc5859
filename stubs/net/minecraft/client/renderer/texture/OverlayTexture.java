// Stand-in for Minecraft: the packed overlay coordinates (hurt tint, white flash).
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int NO_OVERLAY = 10 << 16;
}
