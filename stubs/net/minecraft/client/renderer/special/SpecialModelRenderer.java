// Stand-in for Minecraft: an item model drawn by code rather than from a model file (drawing does nothing here).
package net.minecraft.client.renderer.special;

import java.util.Set;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.MapCodec;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public interface SpecialModelRenderer<T> {
    void render(@Nullable T argument, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource bufferSource,
                int packedLight, int packedOverlay, boolean hasFoil);

    void getExtents(Set<Vector3f> output);

    interface Unbaked {
        @Nullable
        SpecialModelRenderer<?> bake(EntityModelSet modelSet);

        MapCodec<? extends Unbaked> type();
    }
}
