// Stand-in for Minecraft: what an item renderer reads of an item stack for one frame.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;

public class ItemStackRenderState {
    ItemDisplayContext displayContext;
    Item item;

    public void clear() {
        this.displayContext = null;
        this.item = null;
    }

    public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
    }
}
