/*
 * Draws the energy swirl over a creeper guardian, using a separately baked creeper guardian model
 * and the creeper armor texture. Nothing is drawn unless m_7090_ returns true. Otherwise the model
 * is prepared, enlarged and lowered, bound to a scrolling swirl buffer, posed and drawn at half
 * brightness. The offset, texture and model methods below feed the render type and the draw call.
 */
package com.norrofen.yakurum.client.renderer.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.norrofen.yakurum.client.model.guardians.CreeperGuardianModel;
import com.norrofen.yakurum.entity.guardians.CreeperGuardian;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EnergySwirlLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class GuardianCreeperPowerLayer extends EnergySwirlLayer<CreeperGuardian, CreeperGuardianModel<CreeperGuardian>> {
    private static final ResourceLocation POWER_LOCATION = new ResourceLocation("textures/entity/creeper/creeper_armor.png");
    /**
     * Baked from CreeperGuardianModel.LAYER_LOCATION, so posing it for the swirl never changes the
     * parent renderer's model.
     */
    private final CreeperGuardianModel<CreeperGuardian> model;

    public GuardianCreeperPowerLayer(RenderLayerParent<CreeperGuardian, CreeperGuardianModel<CreeperGuardian>> pRenderer, EntityModelSet pModelSet) {
        super(pRenderer);
        this.model = new CreeperGuardianModel<>(pModelSet.m_171103_(CreeperGuardianModel.LAYER_LOCATION));
    }

    @Override
    public void m_6494_(@NotNull PoseStack pMatrixStack, @NotNull MultiBufferSource pBuffer, int pPackedLight, CreeperGuardian pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTicks, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        if (pLivingEntity.m_7090_()) {
            // Adding the partial tick to the tick count makes the swirl scroll smoothly between
            // ticks.
            float f = (float)pLivingEntity.f_19797_ + pPartialTicks;
            EntityModel<CreeperGuardian> entitymodel = this.m_7193_();
            entitymodel.m_6839_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pPartialTicks);
            float scaleFactor = 1.15F;
            pMatrixStack.m_85841_(scaleFactor, scaleFactor, scaleFactor);
            float yOffset = -0.13F;
            // The translation is applied after the 1.15 scale, so in unscaled units the shell
            // drops by about 0.15.
            pMatrixStack.m_85837_(0.0, yOffset, 0.0);
            // Both texture offsets are f times 0.01 wrapped into the range 0 to 1; at f = 250 each
            // is 0.5, so the scroll repeats every 100 ticks.
            VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110436_(this.m_7029_(), this.m_7631_(f) % 1.0F, f * 0.01F % 1.0F));
            entitymodel.m_6973_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
            // Each colour channel at 0.5 dims the swirl to half brightness, with full alpha and no
            // damage overlay.
            entitymodel.m_7695_(pMatrixStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 0.5F, 0.5F, 0.5F, 1.0F);
        }
    }

    protected float m_7631_(float pTickCount) {
        return pTickCount * 0.01F;
    }

    @NotNull
    protected ResourceLocation m_7029_() {
        // No namespace is given, so this resolves under the default namespace to the creeper armor
        // texture.
        return POWER_LOCATION;
    }

    @NotNull
    protected EntityModel<CreeperGuardian> m_7193_() {
        return model;
    }
}
