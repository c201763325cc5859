/*
 * Draws an overlay texture on the water shooter using a second humanoid model, with the texture
 * chosen from the entity's layer variant. On each render it hands the parent model, this overlay
 * model and the chosen texture to m_117359_ with a white tint.
 */
package com.norrofen.yakurum.client.renderer.layers;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;
import com.norrofen.yakurum.entity.WaterShooter;
import com.norrofen.yakurum.entity.variant.WaterShooterLayerVariant;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class WaterShooterLayer extends RenderLayer<WaterShooter, HumanoidModel<WaterShooter>> {
    /**
     * LAYER_0 maps to the ninja overlay and LAYER_1 to the shooter overlay; any other layer
     * variant has no entry, so its lookup returns null.
     */
    public static final Map<WaterShooterLayerVariant, ResourceLocation> LAYER_LOCATION =
            Util.m_137469_(Maps.newEnumMap(WaterShooterLayerVariant.class), (waterShooterLayerResourceLocationEnumMap) -> {
                waterShooterLayerResourceLocationEnumMap.put(WaterShooterLayerVariant.LAYER_0, new ResourceLocation("yakurum", "textures/entity/water_shooter/layer/water_ninja_layer.png"));
                waterShooterLayerResourceLocationEnumMap.put(WaterShooterLayerVariant.LAYER_1, new ResourceLocation("yakurum", "textures/entity/water_shooter/layer/water_shooter_layer.png"));
            });

    /**
     * Baked from a different model layer than the parent renderer's, using the model set passed in
     * at construction.
     */
    private final HumanoidModel<WaterShooter> layerModel;

    public WaterShooterLayer(RenderLayerParent<WaterShooter, HumanoidModel<WaterShooter>> pRenderer, EntityModelSet pModelSet) {
        super(pRenderer);
        this.layerModel = new HumanoidModel<>(pModelSet.m_171103_(ModelLayers.f_171164_));

    }

    @Override
    public void m_6494_(@NotNull PoseStack pMatrixStack, @NotNull MultiBufferSource pBuffer, int pPackedLight, @NotNull WaterShooter pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTicks, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        // The layer variant is read through its own getter, apart from the main variant, so the
        // overlay and body textures are chosen independently. A tint of 1.0 on each channel leaves
        // the texture colours unchanged.
        m_117359_(this.m_117386_(), this.layerModel, LAYER_LOCATION.get(pLivingEntity.getVariantLayer()), pMatrixStack, pBuffer, pPackedLight, pLivingEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch, pPartialTicks, 1.0F, 1.0F, 1.0F);
    }
}
