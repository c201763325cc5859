/*
 * Draws a crack overlay on the prismarine golem by redrawing the parent renderer's already posed
 * model with a cutout texture. The texture is picked from the crackiness level in the render
 * state. Invisible golems and golems at level NONE get nothing, so the overlay starts appearing at
 * LOW.
 */
package com.norrofen.yakurum.client.renderer.layers;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.vertex.PoseStack;
import com.norrofen.yakurum.client.renderer.models.golems.PrismarineGolemModel;
import com.norrofen.yakurum.client.renderer.states.YakurumGolemRenderState;

import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Crackiness;

import org.jetbrains.annotations.NotNull;

/**
 * Changes what texture the layer uses, depending on the golem's crackiness level.
 */
public class PrismarineGolemCrackinessLayer extends RenderLayer<YakurumGolemRenderState, PrismarineGolemModel> {
    public PrismarineGolemCrackinessLayer(RenderLayerParent<YakurumGolemRenderState, PrismarineGolemModel> layerParent) {
        super(layerParent);
    }

    @Override
    public void render(@NotNull PoseStack poseStack, @NotNull MultiBufferSource multiBufferSource, int packedLight, YakurumGolemRenderState renderState, float limbSwing, float limbSwingAmount) {
        // Hiding the cracks on an invisible golem keeps them from showing without the body.
        if (!renderState.isInvisible) {
            Crackiness.Level crackiness = renderState.crackiness;
            // The texture map below has no NONE key, so this guard is what keeps the lookup from
            // returning null.
            if (crackiness != Crackiness.Level.NONE) {
                ResourceLocation layerTexture = resourceLocations.get(crackiness);
                // Draws the parent model again with the chosen crack texture; the color -1, opaque
                // white, leaves it untinted.
                renderColoredCutoutModel(this.getParentModel(), layerTexture, poseStack, multiBufferSource, packedLight, renderState, -1);
            }
        }
    }

    /**
     * One prismarine crack texture each for LOW, MEDIUM and HIGH; NONE is left out and is handled
     * by the check in render.
     */
    private static final Map<Crackiness.Level, ResourceLocation> resourceLocations = ImmutableMap.of(
            Crackiness.Level.LOW,
            ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/prismarine_golem/prismarine_golem_crackiness_low.png"),
            Crackiness.Level.MEDIUM,
            ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/prismarine_golem/prismarine_golem_crackiness_medium.png"),
            Crackiness.Level.HIGH,
            ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/prismarine_golem/prismarine_golem_crackiness_high.png")
    );
}
