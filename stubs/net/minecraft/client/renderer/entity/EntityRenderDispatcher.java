// Stand-in for Minecraft: what all entity renderers share: the options and the camera.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Camera;
import net.minecraft.client.Options;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    public final Options options;
    public final Camera camera;

    public EntityRenderDispatcher(Options options, Camera camera) {
        this.options = options;
        this.camera = camera;
    }

    public Quaternionf cameraOrientation() {
        return this.camera.rotation();
    }
}
