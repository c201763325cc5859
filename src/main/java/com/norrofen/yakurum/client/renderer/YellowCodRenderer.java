/*
 * Renders the yellow cod with its own model and a single texture, scaled up uniformly. It adds a
 * constant side-to-side wobble, plus a shift and quarter turn whenever the fish is reported as not
 * in water.
 */
package com.norrofen.yakurum.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.norrofen.yakurum.client.model.YellowCodModel;
import com.norrofen.yakurum.entity.fish.YellowCod;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class YellowCodRenderer extends MobRenderer<YellowCod, YellowCodModel> {

    public static final ResourceLocation YELLOW_COD_LOCATION = new ResourceLocation("yakurum", "textures/entity/fish/yellow_cod.png");

    public YellowCodRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new YellowCodModel(pContext.m_174023_(YellowCodModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull YellowCod pEntity) {
        return YELLOW_COD_LOCATION;
    }

    @Override
    protected void m_7546_(@NotNull YellowCod pLivingEntity, PoseStack pMatrixStack, float pPartialTickTime) {
        // The same 1.2 factor on all three axes keeps the model's proportions while drawing it 20%
        // larger.
        float f = 1.2F;
        pMatrixStack.m_85841_(f, f,f);
    }

    @Override
    protected void m_7523_(@NotNull YellowCod pEntityLiving, @NotNull PoseStack pMatrixStack, float pAgeInTicks, float pRotationYaw, float pPartialTicks) {
        super.m_7523_(pEntityLiving, pMatrixStack, pAgeInTicks, pRotationYaw, pPartialTicks);
        // The sine wobble swings at most 4.3 degrees either way; at 0.6 radians per tick a full
        // cycle takes about 10.5 ticks, peaking at 4.3 near an age of 2.6 ticks.
        float f = 4.3F * Mth.m_14031_(0.6F * pAgeInTicks);
        pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(f));
        // The shift and 90 degree turn are applied after the wobble rotation, so a fish out of
        // water keeps wobbling in its turned pose.
        if (!pEntityLiving.m_20069_()) {
            pMatrixStack.m_252880_(0.1F, 0.1F, -0.1F);
            pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(90.0F));
        }

    }
}
