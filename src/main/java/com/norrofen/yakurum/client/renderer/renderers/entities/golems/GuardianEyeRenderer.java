/*
 * Renders the guardian eye with GuardianEyeModel and a fixed texture, using the plain
 * LivingEntityRenderState, because the model reads only yaw, pitch and age.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities.golems;

import com.norrofen.yakurum.client.renderer.models.golems.GuardianEyeModel;
import com.norrofen.yakurum.entities.golems.GuardianEye;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class GuardianEyeRenderer extends MobRenderer<GuardianEye, LivingEntityRenderState, GuardianEyeModel> {

    private static final ResourceLocation GUARDIAN_EYE_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/guardian_eye.png");

    public GuardianEyeRenderer(EntityRendererProvider.Context context) {
        // 0.25 is the shadow radius, sized for the small eye.
        super(context, new GuardianEyeModel(context.bakeLayer(GuardianEyeModel.LAYER_LOCATION)), 0.25F);
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull LivingEntityRenderState renderState) {
        return GUARDIAN_EYE_LOCATION;
    }

    @Override
    public @NotNull LivingEntityRenderState createRenderState() {
        // The base living-entity state is enough here; no extra fields are extracted.
        return new LivingEntityRenderState();
    }
}
