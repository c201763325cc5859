/*
 * Renders the water shooter as a humanoid model whose texture comes from the entity's variant, and
 * adds an overlay layer at construction. Each frame the base rotation setup runs first, and an
 * extra tilt is stacked on top only when the entity reports a positive amount. The base renderer's
 * shake check is driven by the entity's own isShaking flag.
 */
package com.norrofen.yakurum.client.renderer;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.norrofen.yakurum.client.renderer.layers.WaterShooterLayer;
import com.norrofen.yakurum.entity.WaterShooter;
import com.norrofen.yakurum.entity.variant.WaterShooterVariant;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class WaterShooterRenderer extends HumanoidMobRenderer<WaterShooter, HumanoidModel<WaterShooter>> {
    /**
     * Only NINJA and SHOOTER get entries, so for any variant outside these two the lookup in
     * m_5478_ would return null.
     */
    public static final Map<WaterShooterVariant, ResourceLocation> LOCATION_BY_VARIANT =
            Util.m_137469_(Maps.newEnumMap(WaterShooterVariant.class), (waterShooterVariantResourceLocationEnumMap) -> {
                waterShooterVariantResourceLocationEnumMap.put(WaterShooterVariant.NINJA, new ResourceLocation("yakurum", "textures/entity/water_shooter/water_ninja.png"));
                waterShooterVariantResourceLocationEnumMap.put(WaterShooterVariant.SHOOTER, new ResourceLocation("yakurum", "textures/entity/water_shooter/water_shooter.png"));
            });
    public WaterShooterRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new HumanoidModel<>(pContext.m_174023_(ModelLayers.f_171162_)), 0.5f);
        // The layer receives the context's model set so it can bake its own separate humanoid
        // model, independent of the one passed to super.
        this.m_115326_(new WaterShooterLayer(this, pContext.m_174027_()));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(WaterShooter pEntity) {
        return LOCATION_BY_VARIANT.get(pEntity.getVariant());
    }

    @Override
    protected void m_7523_(@NotNull WaterShooter pEntityLiving, @NotNull PoseStack pMatrixStack, float pAgeInTicks, float pRotationYaw, float pPartialTicks) {
        super.m_7523_(pEntityLiving, pMatrixStack, pAgeInTicks, pRotationYaw, pPartialTicks);
        // f depends on the partial tick; at zero or below, the pose is left exactly as the base
        // setup produced it.
        float f = pEntityLiving.m_20998_(pPartialTicks);
        if (f > 0.0F) {
            // The angle blends from the entity's m_146909_ value toward -10 minus that value as f
            // grows: with that value at 20, f of 1 gives -30 degrees and f of 0.5 gives -5.
            pMatrixStack.m_252781_(Axis.f_252529_.m_252977_(Mth.m_14179_(f, pEntityLiving.m_146909_(), -10.0F - pEntityLiving.m_146909_())));
        }

    }

    @Override
    protected boolean m_5936_(WaterShooter pEntity) {
        return pEntity.isShaking();
    }
}
