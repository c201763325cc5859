/*
 * Draws a scrolling energy swirl over a powered creeper guardian. The EnergySwirlLayer base calls
 * back into this class to decide whether to draw, how far to scroll the texture, which texture to
 * use and which model to draw. The swirl uses its own model, baked from the armor layer location,
 * rather than the parent's model.
 */
package com.norrofen.yakurum.client.renderer.layers;

import com.norrofen.yakurum.client.renderer.models.CreeperGuardianModel;
import com.norrofen.yakurum.client.renderer.states.CreeperGuardianRenderState;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EnergySwirlLayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class CreeperGuardianPowerLayer extends EnergySwirlLayer<CreeperGuardianRenderState, CreeperGuardianModel> {
    private static final ResourceLocation CREEPER_GUARDIAN_POWER_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/creeper_guardian/creeper_guardian_armor.png");
    /**
     * Separate model for the swirl pass, created once and returned by model() on every frame.
     */
    private final CreeperGuardianModel model;

    public CreeperGuardianPowerLayer(RenderLayerParent<CreeperGuardianRenderState, CreeperGuardianModel> renderer, EntityModelSet modelSet) {
        super(renderer);
        // Baked at construction, so the CREEPER_GUARDIAN_ARMOR layer must already be registered
        // when the renderer builds its layers.
        this.model = new CreeperGuardianModel(modelSet.bakeLayer(CreeperGuardianModel.CREEPER_GUARDIAN_ARMOR));
    }

    @Override
    protected boolean isPowered(CreeperGuardianRenderState renderState) {
        // The swirl is drawn only while the render state reports the guardian as powered.
        return renderState.isPowered;
    }

    @Override
    protected float xOffset(float tickCount) {
        // The offset grows linearly with time: at 100 ticks it is 1.0, one full texture repeat.
        return tickCount * 0.01F;
    }

    @Override
    protected @NotNull ResourceLocation getTextureLocation() {
        return CREEPER_GUARDIAN_POWER_LOCATION;
    }

    @Override
    protected @NotNull CreeperGuardianModel model() {
        return this.model;
    }
}
