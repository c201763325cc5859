/*
 * Draws the pedestal's stored item floating above the block, at half size and spinning about the
 * vertical axis. The angle comes from the block entity's render rotation, and the light comes from
 * the block above.
 */
package com.norrofen.yakurum.blocks.sea_pedestal;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class SeaPedestalBlockEntityRenderer implements BlockEntityRenderer<SeaPedestalBlockEntity> {

    public SeaPedestalBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(SeaPedestalBlockEntity pedestal, float partialTick,
                       @NotNull PoseStack poseStack, @NotNull MultiBufferSource multiBufferSource, int packedLight,
                       int packedOverlay, @NotNull Vec3 cameraPosition) {
        ItemStack stack = pedestal.inventory.getStackInSlot(0);
        Level level = pedestal.getLevel();
        // Nothing is drawn for an empty slot or an entity without a level.
        if (stack.isEmpty() || level == null) {
            return;
        }

        ItemRenderer itemRenderer = Minecraft.getInstance().getItemRenderer();
        poseStack.pushPose();
        // Centred on the block horizontally, 1.15 blocks up, just above the 14/16 top of the
        // plinth.
        poseStack.translate(0.5F, 1.15F, 0.5F);
        poseStack.scale(0.5F, 0.5F, 0.5F);
        // Each render call advances and reads the entity's angle.
        poseStack.mulPose(Axis.YP.rotationDegrees(pedestal.getRenderingRotation()));
        // Light is sampled from the block above because the item sits at 1.15, inside that block
        // space; the final 1 is the seed passed to the item renderer.
        itemRenderer.renderStatic(stack, ItemDisplayContext.FIXED, getLightLevel(level, pedestal.getBlockPos().above()),
                OverlayTexture.NO_OVERLAY, poseStack, multiBufferSource, level, 1);
        poseStack.popPose();
    }

    /**
     * Packs the block-light and sky-light brightness at pos into the single packed light int that
     * item rendering takes.
     */
    private static int getLightLevel(Level level, BlockPos pos) {
        int bLight = level.getBrightness(LightLayer.BLOCK, pos);
        int sLight = level.getBrightness(LightLayer.SKY, pos);
        return LightTexture.pack(bLight, sLight);
    }
}
