/*
 * Takes every drawing step from LavaGuardianRenderer and overrides only getTextureLocation, so
 * this entity tracks any change made to that parent class.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities.guardians;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.GuardianRenderState;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class WitherSkeletonGuardianRenderer extends LavaGuardianRenderer {
    private static final ResourceLocation WITHER_SKELETON_GUARDIAN_LOCATION = ResourceLocation.fromNamespaceAndPath("yakurum","textures/entity/wither_skeleton_guardian.png");

    public WitherSkeletonGuardianRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Always returns wither_skeleton_guardian.png, ignoring the render state and any texture
     * choice LavaGuardianRenderer would make.
     */
    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull GuardianRenderState renderState) {
        return WITHER_SKELETON_GUARDIAN_LOCATION;
    }
}
