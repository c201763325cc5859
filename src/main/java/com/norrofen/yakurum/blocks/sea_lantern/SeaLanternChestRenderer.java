/*
 * Client renderer that draws the sea lantern chest with the vanilla chest model and the sea
 * lantern chest texture. render turns the pose to the block's facing, asks the block's getWrapper
 * for the double-chest pairing, and reads a shared lid openness and a combined light level through
 * it. The private render then tilts lid and lock by that openness and draws the three model parts.
 * With no level, as when drawn as an item, it uses a south-facing default state and no neighbour.
 */
package com.norrofen.yakurum.blocks.sea_lantern;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.norrofen.yakurum.init.YakurumBlocks;

import it.unimi.dsi.fastutil.floats.Float2FloatFunction;
import it.unimi.dsi.fastutil.ints.Int2IntFunction;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BrightnessCombiner;
import net.minecraft.client.resources.model.Material;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoubleBlockCombiner;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.LidBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class SeaLanternChestRenderer<T extends BlockEntity & LidBlockEntity> implements BlockEntityRenderer<T> {
    /**
     * Parts taken from the baked vanilla chest model layer in the constructor.
     */
    private final ModelPart lid;
    private final ModelPart bottom;
    private final ModelPart lock;
    /**
     * Texture location passed through Sheets.CHEST_MAPPER to get the chest material.
     */
    public static final ResourceLocation SEA_LANTERN_CHEST_TEXTURE = ResourceLocation.fromNamespaceAndPath("yakurum","sea_lantern_chest");

    public SeaLanternChestRenderer(BlockEntityRendererProvider.Context pContext) {
        ModelPart modelpart = pContext.bakeLayer(ModelLayers.CHEST);
        this.bottom = modelpart.getChild("bottom");
        this.lid = modelpart.getChild("lid");
        this.lock = modelpart.getChild("lock");
    }

    public void render(T pBlockEntity, float pPartialTick, @NotNull PoseStack pPoseStack, @NotNull MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay, @NotNull Vec3 pCameraPosition) {
        Level level = pBlockEntity.getLevel();
        // A missing level means there is no world around, so a south-facing default state stands
        // in for the block state.
        boolean flag = level != null;
        BlockState blockstate = flag ? pBlockEntity.getBlockState() : YakurumBlocks.SEA_LANTERN_CHEST.get().defaultBlockState().setValue(SeaLanternChestBlock.FACING, Direction.SOUTH);
        Block block = blockstate.getBlock();
        // Nothing is drawn when the state's block isn't a sea lantern chest.
        if (block instanceof SeaLanternChestBlock chestBlock) {
            pPoseStack.pushPose();
            float f1 = blockstate.getValue(SeaLanternChestBlock.FACING).toYRot();
            // Rotates about the block centre by the facing's Y rotation so the model faces the way
            // the block does.
            pPoseStack.translate(0.5D, 0.5D, 0.5D);
            pPoseStack.mulPose(Axis.YP.rotationDegrees(-f1));
            pPoseStack.translate(-0.5D, -0.5D, -0.5D);
            DoubleBlockCombiner.NeighborCombineResult<? extends
                    SeaLanternChestBlockEntity> neighborcombineresult;
            if (flag) {
                // override true makes getWrapper treat no chest as blocked, so the pairing is
                // found for drawing even when opening would be stopped.
                neighborcombineresult = chestBlock.getWrapper(blockstate, level, pBlockEntity.getBlockPos(), true);
            } else {
                // With no level the chest is treated as unconnected, so values come from this
                // chest alone.
                neighborcombineresult = DoubleBlockCombiner.Combiner::acceptNone;
            }

            // Openness is combined across both halves so a double chest opens as one, taken at
            // partialTick for smooth motion.
            float f = ((Float2FloatFunction) neighborcombineresult.apply(SeaLanternChestBlock.opennessCombiner((LidBlockEntity) pBlockEntity))).get(pPartialTick);
            f = 1.0F - f;
            // Eases the lid: f becomes 1 - (1 - f)³, so 0.5 becomes 1 - 0.125 = 0.875 and the lid
            // opens quickly at first, then slows.
            f = 1.0F - f * f * f;
            // Mixes the light of both halves so a double chest is lit evenly.
            int i = ((Int2IntFunction) neighborcombineresult.apply(new BrightnessCombiner())).applyAsInt(pPackedLight);
            Material material = Sheets.CHEST_MAPPER.apply(SEA_LANTERN_CHEST_TEXTURE);
            // Material from the chest atlas, drawn with the entity cutout render type.
            VertexConsumer vertexconsumer = material.buffer(pBuffer, RenderType::entityCutout);
            this.render(pPoseStack, vertexconsumer, this.lid, this.lock, this.bottom, f, i, pPackedOverlay);
            pPoseStack.popPose();
        }
    }

    /**
     * Tilts the lid back by up to 90 degrees for a lid angle from 0 to 1; the lock copies the
     * lid's tilt so it moves with it.
     */
    private void render(PoseStack pPoseStack, VertexConsumer pConsumer, ModelPart pLidBox, ModelPart pLockBox, ModelPart pBottomBox, float pLidAngle, int pPackedLight, int pPackedOverlay) {
        pLidBox.xRot = -(pLidAngle * ((float) Math.PI / 2F));
        pLockBox.xRot = pLidBox.xRot;
        pLidBox.render(pPoseStack, pConsumer, pPackedLight, pPackedOverlay);
        pLockBox.render(pPoseStack, pConsumer, pPackedLight, pPackedOverlay);
        pBottomBox.render(pPoseStack, pConsumer, pPackedLight, pPackedOverlay);
    }
}
