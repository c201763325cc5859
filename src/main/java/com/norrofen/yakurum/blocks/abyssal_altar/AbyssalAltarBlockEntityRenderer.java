/*
 * Client renderer that draws the altar's held item floating above the block and turning slowly. It
 * reads the item from the block entity's inventory each frame, spins it from the game time and
 * lights it with the light at the block above.
 */
package com.norrofen.yakurum.blocks.abyssal_altar;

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

public class AbyssalAltarBlockEntityRenderer implements BlockEntityRenderer<AbyssalAltarBlockEntity> {

    public AbyssalAltarBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(AbyssalAltarBlockEntity altar, float partialTick,
                       @NotNull PoseStack poseStack, @NotNull MultiBufferSource multiBufferSource, int packedLight,
                       int packedOverlay, @NotNull Vec3 cameraPosition) {
        ItemStack stack = altar.inventory.getStackInSlot(0);
        Level level = altar.getLevel();
        // Nothing is drawn when the slot is empty or the entity isn't in a level.
        if (stack.isEmpty() || level == null) {
            return;
        }

        ItemRenderer itemRenderer = Minecraft.getInstance().getItemRenderer();
        // Two degrees per game tick over a 180-tick cycle gives one full turn; for example game
        // time 45 with partialTick 0.5 gives (45 + 0.5) × 2 = 91 degrees.
        float rotation = ((float) (level.getGameTime() % 180L) + partialTick) * 2.0F;
        poseStack.pushPose();
        // Moves to the block centre and 1.25 blocks up, so the item hovers above the altar top, at
        // half size.
        poseStack.translate(0.5F, 1.25F, 0.5F);
        poseStack.scale(0.5F, 0.5F, 0.5F);
        poseStack.mulPose(Axis.YP.rotationDegrees(rotation));
        // Light is taken at the position above the altar, where the item is drawn, not inside the
        // solid block.
        itemRenderer.renderStatic(stack, ItemDisplayContext.FIXED, getLightLevel(level, altar.getBlockPos().above()),
                OverlayTexture.NO_OVERLAY, poseStack, multiBufferSource, level, 1);
        poseStack.popPose();
    }

    /**
     * Packs the block-light and sky-light levels at pos into the single int that the item renderer
     * expects.
     */
    private static int getLightLevel(Level level, BlockPos pos) {
        int bLight = level.getBrightness(LightLayer.BLOCK, pos);
        int sLight = level.getBrightness(LightLayer.SKY, pos);
        return LightTexture.pack(bLight, sLight);
    }
}
