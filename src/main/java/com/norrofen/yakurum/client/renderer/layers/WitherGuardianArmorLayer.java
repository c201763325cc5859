/*
 * Adds a scrolling energy-swirl armor effect to the wither guardian, which the base swirl layer
 * draws only while the render state reports it as powered. This class supplies the power flag, the
 * horizontal texture scroll, the armor texture and a separate model baked from the armor model
 * layer.
 */
package com.norrofen.yakurum.client.renderer.layers;

import com.norrofen.yakurum.client.renderer.models.WitherGuardianModel;
import com.norrofen.yakurum.client.renderer.states.WitherGuardianRenderState;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EnergySwirlLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class WitherGuardianArmorLayer extends EnergySwirlLayer<WitherGuardianRenderState, WitherGuardianModel> {
    private static final ResourceLocation WITHER_GUARDIAN_ARMOR_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum","textures/entity/wither_guardian/wither_armor.png");
    private final WitherGuardianModel model;

    public WitherGuardianArmorLayer(RenderLayerParent<WitherGuardianRenderState, WitherGuardianModel> renderer, EntityModelSet modelSet) {
        super(renderer);
        this.model = new WitherGuardianModel(modelSet.bakeLayer(WitherGuardianModel.LAYER_LOCATION_ARMOR));
    }

    @Override
    protected boolean isPowered(WitherGuardianRenderState renderState) {
        return renderState.isPowered;
    }

    @Override
    protected float xOffset(float tickCount) {
        // Swings between -3 and 3 with a period of about 314 ticks. At tickCount 0 it gives 3.0,
        // and at tickCount 78.5 it gives about 0.
        return Mth.cos(tickCount * 0.02F) * 3.0F;
    }

    @Override
    protected @NotNull ResourceLocation getTextureLocation() {
        return WITHER_GUARDIAN_ARMOR_LOCATION;
    }

    @Override
    protected @NotNull WitherGuardianModel model() {
        return this.model;
    }
}
