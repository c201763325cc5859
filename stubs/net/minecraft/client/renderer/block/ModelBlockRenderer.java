// Stand-in for Minecraft: draws block models (drawing does nothing here).
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.block.model.BlockStateModel;

public class ModelBlockRenderer {
    public static void renderModel(PoseStack.Pose pose, VertexConsumer consumer, BlockStateModel model, float red, float green, float blue,
                                   int packedLight, int packedOverlay) {
    }
}
