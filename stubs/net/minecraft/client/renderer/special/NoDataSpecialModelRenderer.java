// Stand-in for Minecraft: a special item model that reads nothing from the item stack.
package net.minecraft.client.renderer.special;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;

public interface NoDataSpecialModelRenderer extends SpecialModelRenderer<Void> {
    @Override
    default void render(Void argument, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource bufferSource,
                        int packedLight, int packedOverlay, boolean hasFoil) {
        this.render(displayContext, poseStack, bufferSource, packedLight, packedOverlay, hasFoil);
    }

    void render(ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay, boolean hasFoil);
}
