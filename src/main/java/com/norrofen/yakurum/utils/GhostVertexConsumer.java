package com.norrofen.yakurum.utils;

import com.mojang.blaze3d.vertex.VertexConsumer;

import org.jetbrains.annotations.NotNull;

public final class GhostVertexConsumer implements VertexConsumer {
    private final VertexConsumer parent;
    private final float alphaMultiplier;

    public GhostVertexConsumer(@NotNull VertexConsumer parent, float alphaMultiplier) {
        this.parent = parent;
        this.alphaMultiplier = Math.max(0f, Math.min(1f, alphaMultiplier));
    }

    @Override
    public @NotNull VertexConsumer addVertex(float x, float y, float z) {
        return parent.addVertex(x, y, z);
    }

    @Override
    public @NotNull VertexConsumer setColor(int r, int g, int b, int a) {
        int newA = Math.round(a * alphaMultiplier);
        return parent.setColor(r, g, b, newA);
    }

    @Override
    public @NotNull VertexConsumer setUv(float u, float v) {
        return parent.setUv(u, v);
    }

    @Override
    public @NotNull VertexConsumer setUv1(int u, int v) {
        return parent.setUv1(u, v);
    }

    @Override
    public @NotNull VertexConsumer setUv2(int u, int v) {
        return parent.setUv2(u, v);
    }

    @Override
    public @NotNull VertexConsumer setNormal(float nx, float ny, float nz) {
        return parent.setNormal(nx, ny, nz);
    }

    public @NotNull VertexConsumer setColor(float red, float green, float blue, float alpha) {
        return setColor(Math.round(red * 255), Math.round(green * 255), Math.round(blue * 255), Math.round(alpha * 255));
    }
    @Override
    public @NotNull VertexConsumer setColor(int color) {
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        int a = (color >> 24) & 0xFF;
        return setColor(r, g, b, a);
    }
}
