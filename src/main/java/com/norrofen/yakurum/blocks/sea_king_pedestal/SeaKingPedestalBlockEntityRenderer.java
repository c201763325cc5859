/*
 * Draws the pedestal's contents on the client. The item in slot 0 of the pedestal's inventory
 * floats and turns above the block, and a SEA_KING_STAR model turns at the block's centre. When
 * the held item is one of three specific items, a translucent preview of the structure that item
 * calls for is drawn on a ring of eight cells two blocks out. Each preview helper picks a base
 * block per cell, skips cells that are already filled, and hands the model to renderBlockAt.
 * renderBlockAt draws it through a GhostVertexConsumer. All light values come from getLightLevel
 * rather than the packedLight argument.
 */
package com.norrofen.yakurum.blocks.sea_king_pedestal;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.utils.GhostVertexConsumer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.block.ModelBlockRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector2i;

public class SeaKingPedestalBlockEntityRenderer implements BlockEntityRenderer<SeaKingPedestalBlockEntity> {
    /**
     * Horizontal cell offsets of the preview ring, with x along world X and y along world Z. These
     * are the eight cells at distance 2 around the pedestal, with (0,0) left out. The four entries
     * where both components are ±2 are the corners; the helpers give corners a different base
     * block and no top block.
     */
    List<Vector2i> offsets = List.of(
            new Vector2i(-2, 2),
            new Vector2i(0, 2),
            new Vector2i(2, 2),
            new Vector2i(-2, 0),
            new Vector2i(2, 0),
            new Vector2i(-2, -2),
            new Vector2i(0, -2),
            new Vector2i(2, -2));

    /**
     * The provider context is not kept; each render call fetches Minecraft's item and block
     * renderers instead.
     */
    public SeaKingPedestalBlockEntityRenderer(BlockEntityRendererProvider.Context pContext) {
    }

    @Override
    public void render(SeaKingPedestalBlockEntity seaPedestalBlockEntity, float partialTick,
                       @NotNull PoseStack poseStack, @NotNull MultiBufferSource multiBufferSource, int packedLight,
                       int packedOverlay, @NotNull Vec3 cameraPosition) {
        ItemRenderer itemRenderer = Minecraft.getInstance().getItemRenderer();
        // Only slot 0 is read. An empty stack skips both the floating item and the structure
        // preview, but the centre star below is still drawn.
        ItemStack pedestalStack = seaPedestalBlockEntity.inventory.getStackInSlot(0);
        Level level = seaPedestalBlockEntity.getLevel();
        if (!pedestalStack.isEmpty()) {
            // Push and pop keep this translation, scale and rotation from leaking into the centre
            // star and the preview, which both start from the block origin.
            poseStack.pushPose();
            poseStack.translate(0.5F, 1.25F, 0.5F);  // Center-top of the block
            // The item is scaled to half size and then turned about the Y axis by the entity's
            // rendering rotation, so it spins in place above the block centre.
            poseStack.scale(0.5F, 0.5F, 0.5F);
            poseStack.mulPose(Axis.YP.rotationDegrees(seaPedestalBlockEntity.getRenderingRotation()));
            // Light is looked up in the level, so nothing is drawn while the entity has no level;
            // the trailing 1 is the seed argument of renderStatic.
            if (level != null) {
                itemRenderer.renderStatic(pedestalStack, ItemDisplayContext.FIXED,
                        getLightLevel(level, seaPedestalBlockEntity.getBlockPos()),
                        OverlayTexture.NO_OVERLAY, poseStack, multiBufferSource, level, 1);
            }
            poseStack.popPose();
        }
        // A fresh stack of the star block is built every frame and drawn at the block centre at
        // 0.6 scale. It turns with the same rotation as the held item, whatever the pedestal
        // holds.
        ItemStack coreStack = new ItemStack(YakurumBlocks.SEA_KING_STAR.get());
        poseStack.pushPose();
        poseStack.translate(0.5F, 0.5F, 0.5F);
        poseStack.scale(0.6F, 0.6F, 0.6F);
        poseStack.mulPose(Axis.YP.rotationDegrees(seaPedestalBlockEntity.getRenderingRotation()));
        if (level != null) {
            itemRenderer.renderStatic(coreStack, ItemDisplayContext.FIXED, getLightLevel(level, seaPedestalBlockEntity.getBlockPos()),
                    OverlayTexture.NO_OVERLAY, poseStack, multiBufferSource, level, 1);
        }
        poseStack.popPose();
        
        // Ghost preview of the structure required by the item on the pedestal
        if (level != null && !pedestalStack.isEmpty()) {
            BlockPos center = seaPedestalBlockEntity.getBlockPos();
            // Each flag tests the held stack against one item. The amulet is checked first, then
            // OCEAN_RUNIC, then WATER_ESSENCE; any other item draws no preview.
            boolean isAmulet = pedestalStack.is(YakurumItems.KING_TRITON_AMULET.get());
            boolean isHeart = pedestalStack.is(YakurumItems.OCEAN_RUNIC.get());
            boolean isWaterEssence = pedestalStack.is(YakurumItems.WATER_ESSENCE.get());

            if (isAmulet || isHeart || isWaterEssence) {
                for (Vector2i offset : offsets) {
                    // sidePos is the world cell used only for the air checks and light lookups.
                    // The model is placed by passing the raw offset, which works because the pose
                    // stack is back at the block origin here. Example: offset (2,-2) on a pedestal
                    // at (10,64,10) checks cell (12,64,8).
                    BlockPos sidePos = center.offset(offset.x, 0, offset.y);
                    if (isAmulet)
                        renderPoseidonInvocation(level, sidePos, poseStack, multiBufferSource,
                                packedOverlay, offset.x, offset.y);
                    else if (isHeart) {
                        renderKingTritonInvocation(level, sidePos, poseStack, multiBufferSource,
                                packedOverlay, offset.x, offset.y);
                    } else {
                        renderWaterMasterInvocation(level, sidePos, poseStack, multiBufferSource,
                                packedOverlay, offset.x, offset.y);
                    }
                }
            }
        }
    }

    private void renderPoseidonInvocation(Level level, BlockPos pos, PoseStack poseStack, MultiBufferSource buffer,
                                          int packedOverlay, float xOffset, float zOffset) {
        BlockRenderDispatcher dispatcher = Minecraft.getInstance().getBlockRenderer();
        // A cell is a corner when both offsets have magnitude 2, e.g. (-2,-2). An edge cell such
        // as (0,2) has |x| = 0 and is not a corner. The same test is repeated in all three preview
        // helpers.
        boolean isCorner = Math.abs(xOffset) >= 2 && Math.abs(zOffset) >= 2;

        // 1. BOTTOM BLOCK
        if (level.getBlockState(pos).isAir()) {
            // Light is sampled at the ghost's own cell, not at the pedestal.
            int baseLight = getLightLevel(level, pos);
            BlockState baseState = isCorner ? YakurumBlocks.WATER_DIAMOND_BLOCK.get().defaultBlockState()
                    : YakurumBlocks.TRITON_SCALE_BLOCK.get().defaultBlockState();

            renderBlockAt(poseStack, buffer, dispatcher, baseState, xOffset, 0, zOffset, baseLight, packedOverlay);
        }

        // 2. TOP BLOCK (No corners above)
        if (!isCorner && level.getBlockState(pos.above()).isAir()) {
            int starLight = getLightLevel(level, pos.above());
            BlockState starState = YakurumBlocks.SEA_KING_STAR.get().defaultBlockState();

            // y=1 is exactly one block above the center
            renderBlockAt(poseStack, buffer, dispatcher, starState, xOffset, 1, zOffset, starLight, packedOverlay);
        }
    }

    /**
     * Same layout as renderPoseidonInvocation, with TRITON_SCALE_BLOCK on corners and
     * SEA_SHELL_FULL_BLOCK on edges. Here the base ghost is lit with the light of the cell above
     * it.
     */
    private static void renderKingTritonInvocation(Level level, BlockPos pos, PoseStack poseStack, MultiBufferSource buffer,
                                                   int packedOverlay, float xOffset, float zOffset) {
        BlockRenderDispatcher dispatcher = Minecraft.getInstance().getBlockRenderer();
        boolean isCorner = Math.abs(xOffset) >= 2 && Math.abs(zOffset) >= 2;
        if (level.getBlockState(pos).isAir()) {
            int starLight = getLightLevel(level, pos.above());
            BlockState baseState = isCorner ? YakurumBlocks.TRITON_SCALE_BLOCK.get().defaultBlockState()
                    : YakurumBlocks.SEA_SHELL_FULL_BLOCK.get().defaultBlockState();
            renderBlockAt(poseStack, buffer, dispatcher, baseState, xOffset, 0, zOffset, starLight, packedOverlay);
        }

        if (!isCorner && level.getBlockState(pos.above()).isAir()) {
            int starLight = getLightLevel(level, pos.above());
            BlockState starState = YakurumBlocks.SEA_KING_STAR.get().defaultBlockState();
            renderBlockAt(poseStack, buffer, dispatcher, starState, xOffset, 1, zOffset, starLight, packedOverlay);
        }
    }

    /**
     * Same layout again, with AQUAMARINE_BLOCK on corners and PRISMARINE_GEM_BLOCK on edges. Edge
     * cells still get a SEA_KING_STAR ghost on top.
     */
    private static void renderWaterMasterInvocation(Level level, BlockPos pos, PoseStack poseStack,
                                                    MultiBufferSource buffer, int packedOverlay,
                                                    float xOffset, float zOffset) {
        BlockRenderDispatcher dispatcher = Minecraft.getInstance().getBlockRenderer();
        boolean isCorner = Math.abs(xOffset) >= 2 && Math.abs(zOffset) >= 2;
        if (level.getBlockState(pos).isAir()) {
            int starLight = getLightLevel(level, pos.above());
            BlockState baseState = isCorner ? YakurumBlocks.AQUAMARINE_BLOCK.get().defaultBlockState()
                    : YakurumBlocks.PRISMARINE_GEM_BLOCK.get().defaultBlockState();
            renderBlockAt(poseStack, buffer, dispatcher, baseState, xOffset, 0, zOffset, starLight, packedOverlay);
        }

        if (!isCorner && level.getBlockState(pos.above()).isAir()) {
            int starLight = getLightLevel(level, pos.above());
            BlockState starState = YakurumBlocks.SEA_KING_STAR.get().defaultBlockState();
            renderBlockAt(poseStack, buffer, dispatcher, starState, xOffset, 1, zOffset, starLight, packedOverlay);
        }
    }

    /**
     * Draws one block model offset from the current pose, in block units, into the
     * translucentMovingBlock buffer wrapped by a GhostVertexConsumer with factor 0.7F. The colour
     * factors are all 1.0F, so the model keeps its own colours. Push and pop keep the offset from
     * carrying into the next call.
     */
    private static void renderBlockAt(PoseStack poseStack, MultiBufferSource buffer, BlockRenderDispatcher dispatcher,
                                      BlockState state, float x, float y, float z, int light, int overlay) {
        poseStack.pushPose();
        poseStack.translate(x, y, z);
        VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.translucentMovingBlock());
        VertexConsumer ghostConsumer = new GhostVertexConsumer(vertexConsumer, 0.7F);
        ModelBlockRenderer.renderModel(poseStack.last(), ghostConsumer, dispatcher.getBlockModel(state), 1.0F, 1.0F, 1.0F, light, overlay);
        poseStack.popPose();
    }

    /**
     * Returning true lets the renderer draw even when the pedestal's own cell is off screen, since
     * the preview reaches two blocks out and one block up.
     */
    public boolean shouldRenderOffScreen() {
        return true;
    }

    @Override
    public @NotNull AABB getRenderBoundingBox(@NotNull SeaKingPedestalBlockEntity blockEntity) {
        // An infinite box means frustum culling never skips this block entity, so preview cells
        // stay visible while the pedestal itself is out of view.
        return AABB.INFINITE;
    }

    /**
     * Packs the block and sky light at pos into the single int that renderers take.
     * LightTexture.pack places block light at bit 4 and sky light at bit 20, so block 10 and sky
     * 15 give 160 + 15728640 = 15728800.
     */
    private static int getLightLevel(Level level, BlockPos pos) {
        int bLight = level.getBrightness(LightLayer.BLOCK, pos);
        int sLight = level.getBrightness(LightLayer.SKY, pos);
        return LightTexture.pack(bLight, sLight);
    }
}
