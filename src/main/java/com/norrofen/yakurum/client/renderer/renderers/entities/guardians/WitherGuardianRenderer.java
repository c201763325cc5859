/*
 * Renders the wither guardian as a guardian model scaled to 2.35 times normal size, with a large
 * shadow and an armor layer. State extraction fills the parent's common fields, then the shared
 * guardian fields from LavaGuardianRenderer, then the powered flag.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities.guardians;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norrofen.yakurum.client.renderer.layers.WitherGuardianArmorLayer;
import com.norrofen.yakurum.client.renderer.models.WitherGuardianModel;
import com.norrofen.yakurum.client.renderer.states.WitherGuardianRenderState;
import com.norrofen.yakurum.entities.guardians.WitherGuardian;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class WitherGuardianRenderer extends MobRenderer<WitherGuardian, WitherGuardianRenderState, WitherGuardianModel> {
    private static final ResourceLocation WITHER_GUARDIAN_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/wither_guardian/wither_guardian.png");

    public WitherGuardianRenderer(EntityRendererProvider.Context context) {
        // Shadow radius is 1.2 blocks. The model is baked from the vanilla guardian layer.
        super(context, new WitherGuardianModel(context.bakeLayer(ModelLayers.GUARDIAN)), 1.2F);
        this.addLayer(new WitherGuardianArmorLayer(this, context.getModelSet()));
    }

    @Override
    protected void scale(@NotNull WitherGuardianRenderState renderState, @NotNull PoseStack poseStack) {
        // A fixed factor of 2.35 on all axes, replacing any parent scaling.
        poseStack.scale(2.35F, 2.35F, 2.35F);
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull WitherGuardianRenderState renderState) {
        return WITHER_GUARDIAN_LOCATION;
    }

    @Override
    public @NotNull WitherGuardianRenderState createRenderState() {
        return new WitherGuardianRenderState();
    }

    @Override
    public void extractRenderState(@NotNull WitherGuardian witherGuardian, @NotNull WitherGuardianRenderState renderState, float partialTick) {
        super.extractRenderState(witherGuardian, renderState, partialTick);
        // The shared helper accepts these arguments because the entity and its render state extend
        // the lava guardian and guardian state types it takes.
        LavaGuardianRenderer.extractGuardianState(witherGuardian, renderState, partialTick);
        renderState.isPowered = witherGuardian.isPowered();
    }
}
