package com.norrofen.yakurum.blocks.sea_lantern;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.norrofen.yakurum.init.YakurumBlock;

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

import org.jetbrains.annotations.NotNull;

public class SeaLanternChestBER<T extends BlockEntity & LidBlockEntity> implements BlockEntityRenderer<T> {
    private final ModelPart lid;
    private final ModelPart bottom;
    private final ModelPart lock;
    public static final ResourceLocation SEA_LANTERN_CHEST_LOCATION = new ResourceLocation("yakurum","entity/chest/sea_lantern_chest");

    public SeaLanternChestBER(BlockEntityRendererProvider.Context pContext) {
        ModelPart modelpart = pContext.m_173582_(ModelLayers.f_171275_);
        this.bottom = modelpart.m_171324_("bottom");
        this.lid = modelpart.m_171324_("lid");
        this.lock = modelpart.m_171324_("lock");
    }

    public void m_6922_(T pBlockEntity, float pPartialTick, @NotNull PoseStack pPoseStack, @NotNull MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {
        Level level = pBlockEntity.m_58904_();
        boolean flag = level != null;
        BlockState blockstate = flag ? pBlockEntity.m_58900_() : YakurumBlock.SEA_LANTERN_CHEST.get().m_49966_().m_61124_(SeaLanternChestBlock.f_51478_, Direction.SOUTH);
        Block block = blockstate.m_60734_();
        if (block instanceof SeaLanternChestBlock chestBlock) {
            pPoseStack.m_85836_();
            float f1 = blockstate.m_61143_(SeaLanternChestBlock.f_51478_).m_122435_();
            pPoseStack.m_85837_(0.5D, 0.5D, 0.5D);
            pPoseStack.m_252781_(Axis.f_252436_.m_252977_(-f1));
            pPoseStack.m_85837_(-0.5D, -0.5D, -0.5D);
            DoubleBlockCombiner.NeighborCombineResult<? extends
                    SeaLanternChestBlockEntity> neighborcombineresult;
            if (flag) {
                neighborcombineresult = chestBlock.getWrapper(blockstate, level, pBlockEntity.m_58899_(), true);
            } else {
                neighborcombineresult = DoubleBlockCombiner.Combiner::m_6502_;
            }

            float f = ((Float2FloatFunction) neighborcombineresult.m_5649_(SeaLanternChestBlock.m_51517_((LidBlockEntity) pBlockEntity))).get(pPartialTick);
            f = 1.0F - f;
            f = 1.0F - f * f * f;
            int i = ((Int2IntFunction) neighborcombineresult.m_5649_(new BrightnessCombiner())).applyAsInt(pPackedLight);
            Material material = new Material(Sheets.f_110740_, SEA_LANTERN_CHEST_LOCATION);
            VertexConsumer vertexconsumer = material.m_119194_(pBuffer, RenderType::m_110452_);
            this.render(pPoseStack, vertexconsumer, this.lid, this.lock, this.bottom, f, i, pPackedOverlay);
            pPoseStack.m_85849_();
        }
    }

    private void render(PoseStack pPoseStack, VertexConsumer pConsumer, ModelPart pLidBox, ModelPart pLockBox, ModelPart pBottomBox, float pLidAngle, int pPackedLight, int pPackedOverlay) {
        pLidBox.f_104203_ = -(pLidAngle * ((float) Math.PI / 2F));
        pLockBox.f_104203_ = pLidBox.f_104203_;
        pLidBox.m_104301_(pPoseStack, pConsumer, pPackedLight, pPackedOverlay);
        pLockBox.m_104301_(pPoseStack, pConsumer, pPackedLight, pPackedOverlay);
        pBottomBox.m_104301_(pPoseStack, pConsumer, pPackedLight, pPackedOverlay);
    }
}
