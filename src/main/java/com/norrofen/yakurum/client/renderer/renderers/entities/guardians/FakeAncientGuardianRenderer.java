/*
 * Renders the fake ancient guardian with the same setup as AncientGuardianRenderer: elder guardian
 * model layer, shadow radius 1.2 and one fixed texture, so only the image file tells the two
 * apart.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities.guardians;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.GuardianRenderer;
import net.minecraft.client.renderer.entity.state.GuardianRenderState;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class FakeAncientGuardianRenderer extends GuardianRenderer {
    private static final ResourceLocation FAKE_ANCIENT_GUARDIAN_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum","textures/entity/fake_ancient_guardian.png");

    public FakeAncientGuardianRenderer(EntityRendererProvider.Context context) {
        // Because the elder guardian layer is used here, the fake_ancient_guardian.png image must
        // follow that layer's UV layout rather than the plain guardian's.
        super(context,1.2f, ModelLayers.ELDER_GUARDIAN);
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull GuardianRenderState renderState) {
        return FAKE_ANCIENT_GUARDIAN_LOCATION;
    }
}
