// Stand-in for Minecraft: one model of a block state, with its rotation.
package net.minecraft.client.renderer.block.model;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public record Variant(ResourceLocation modelLocation, int xRot, int yRot, boolean uvLock) {
    public Variant(ResourceLocation modelLocation) {
        this(modelLocation, 0, 0, false);
    }

    public Variant withYRot(int yRot) {
        return new Variant(this.modelLocation, this.xRot, yRot, this.uvLock);
    }

    public Variant withUvLock(boolean uvLock) {
        return new Variant(this.modelLocation, this.xRot, this.yRot, uvLock);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("model", this.modelLocation.toString());
        if (this.xRot != 0) {
            json.addProperty("x", this.xRot);
        }
        if (this.yRot != 0) {
            json.addProperty("y", this.yRot);
        }
        if (this.uvLock) {
            json.addProperty("uvlock", true);
        }
        return json;
    }
}
