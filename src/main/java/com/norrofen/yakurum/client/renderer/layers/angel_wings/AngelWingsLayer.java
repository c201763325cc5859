/*
 * A client-only render layer that reuses the elytra layer to draw an elytra-shaped model with the
 * mod's angel_wings texture on players whose chest slot holds the ANGEL_WINGS item. The
 * constructor builds a private ElytraModel from the entity model set. On each call of the
 * overridden m_6494_, the layer reads the chest stack, asks shouldRender, poses that model from
 * the player's motion and head values, and draws it with TEXTURE_ELYTRA. getElytraTexture returns
 * the same texture, so any code that asks the layer for its elytra texture gets the angel wings
 * image.
 */
package com.norrofen.yakurum.client.renderer.layers.angel_wings;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.norrofen.yakurum.init.YakurumItem;

import net.minecraft.client.model.ElytraModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class AngelWingsLayer extends ElytraLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    private static final ResourceLocation TEXTURE_ELYTRA = new ResourceLocation("yakurum","textures/entity/angel_wings.png");
    /**
     * This class's own model, separate from whatever the parent layer holds, and the only model
     * this layer's draw uses.
     */
    private final ElytraModel<AbstractClientPlayer> elytraModel;

    public AngelWingsLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> rendererIn, EntityModelSet modelSet) {
        super(rendererIn, modelSet);
        // The model is baked once here from the model set, so it is ready before the first frame
        // is drawn.
        this.elytraModel = new ElytraModel(modelSet.m_171103_(ModelLayers.f_171141_));
    }

    public void m_6494_(@NotNull PoseStack pPoseStack, @NotNull MultiBufferSource pBuffer, int pPackedLight, AbstractClientPlayer pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTicks, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        ItemStack itemstack = pLivingEntity.m_6844_(EquipmentSlot.CHEST);
        // Nothing is pushed or drawn when the check fails, so the pose stack is left untouched for
        // that player.
        if (shouldRender(itemstack, pLivingEntity)) {

            pPoseStack.m_85836_();
            pPoseStack.m_252880_(0.0F, 0.0F, 0.125F);
            this.m_117386_().m_102624_(elytraModel);
            elytraModel.m_6973_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
            // The final boolean comes from the worn chest stack, so the stack's own state sets
            // that flag instead of a fixed value.
            VertexConsumer vertexconsumer = ItemRenderer.m_115184_(pBuffer, RenderType.m_110431_(this.TEXTURE_ELYTRA), false, itemstack.m_41790_());
            elytraModel.m_7695_(pPoseStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
            pPoseStack.m_85849_();
            pLivingEntity.m_108555_();
        }
    }

    public boolean shouldRender(ItemStack stack, @NotNull AbstractClientPlayer entity) {
        // The entity argument is ignored. Only the item identity of the stack decides, so any
        // other chest item, or none, hides the wings.
        return stack.m_41720_() == YakurumItem.ANGEL_WINGS.get();
    }

    @NotNull
    public ResourceLocation getElytraTexture(@NotNull ItemStack stack, @NotNull AbstractClientPlayer entity) {
        return TEXTURE_ELYTRA;
    }
}
