/*
 * Inherits all drawing behaviour from LavaGuardianRenderer and overrides only the texture lookup,
 * so any change to that parent class also changes how this entity renders.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities.guardians;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.GuardianRenderState;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class InfernalGuardianRenderer extends LavaGuardianRenderer {
    private static final ResourceLocation INFERNAL_GUARDIAN_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum","textures/entity/infernal_guardian.png");

    public InfernalGuardianRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Returns one constant for every render state, replacing whatever texture the parent would
     * pick.
     */
    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull GuardianRenderState renderState) {
        return INFERNAL_GUARDIAN_LOCATION;
    }
}
