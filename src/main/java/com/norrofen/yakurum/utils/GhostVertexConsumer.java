/*
 * Wraps another vertex consumer and forwards every vertex call unchanged except colour. The alpha
 * of each colour is scaled by a fixed multiplier, so the wrapped geometry draws more transparent.
 * Each method returns the wrapper rather than the parent, so chained calls keep passing through
 * the scaling.
 */
package com.norrofen.yakurum.utils;

import com.mojang.blaze3d.vertex.VertexConsumer;

import org.jetbrains.annotations.NotNull;

public final class GhostVertexConsumer implements VertexConsumer {
    private final VertexConsumer parent;
    private final float alphaMultiplier;

    public GhostVertexConsumer(@NotNull VertexConsumer parent, float alphaMultiplier) {
        this.parent = parent;
        // Clamped to the range 0 to 1, so alpha can only shrink and stays between 0 and 255 for
        // inputs in that range.
        this.alphaMultiplier = Math.max(0f, Math.min(1f, alphaMultiplier));
    }

    @Override
    public @NotNull VertexConsumer addVertex(float x, float y, float z) {
        parent.addVertex(x, y, z);
        return this;
    }

    @Override
    public @NotNull VertexConsumer setColor(int r, int g, int b, int a) {
        // For example, alpha 200 with a multiplier of 0.5 becomes 100.
        int newA = Math.round(a * alphaMultiplier);
        parent.setColor(r, g, b, newA);
        return this;
    }

    @Override
    public @NotNull VertexConsumer setUv(float u, float v) {
        parent.setUv(u, v);
        return this;
    }

    @Override
    public @NotNull VertexConsumer setUv1(int u, int v) {
        parent.setUv1(u, v);
        return this;
    }

    @Override
    public @NotNull VertexConsumer setUv2(int u, int v) {
        parent.setUv2(u, v);
        return this;
    }

    @Override
    public @NotNull VertexConsumer setNormal(float nx, float ny, float nz) {
        parent.setNormal(nx, ny, nz);
        return this;
    }

    public @NotNull VertexConsumer setColor(float red, float green, float blue, float alpha) {
        // Floats are scaled to 0 to 255 and then pass through the int overload, so alpha is
        // reduced only once.
        return setColor(Math.round(red * 255), Math.round(green * 255), Math.round(blue * 255), Math.round(alpha * 255));
    }
    @Override
    public @NotNull VertexConsumer setColor(int color) {
        // Unpacks ARGB; masking after each shift drops the sign bits, so 0x80FF0000 gives a 128, r
        // 255, g 0 and b 0.
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        int a = (color >> 24) & 0xFF;
        return setColor(r, g, b, a);
    }
}
