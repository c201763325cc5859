// Stand-in for Minecraft: where a mob wears a head item or skull.
package net.minecraft.client.renderer.entity.layers;

public class CustomHeadLayer {
    public record Transforms(float horizontalScale, float verticalScale, float skullYOffset) {
    }
}
