/*
 * Draws a Triton as a player-shaped humanoid whose skin is chosen from a fixed table keyed by its
 * variant. Each frame, extractRenderState copies the entity's variant and layer variant into a
 * TritonRenderState. getTextureLocation reads only the variant from that state. The layer variant
 * is stored for use outside this class. Armor is drawn by a humanoid armor layer built from the
 * player inner and outer armor models, and setupRotations adds a swim tilt on top of the standard
 * humanoid rotations.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.norrofen.yakurum.client.renderer.layers.TritonLayer;
import com.norrofen.yakurum.client.renderer.states.TritonRenderState;
import com.norrofen.yakurum.entities.Triton;
import com.norrofen.yakurum.entities.variant.TritonVariant;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class TritonRenderer extends HumanoidMobRenderer<Triton, TritonRenderState, HumanoidModel<TritonRenderState>> {

    /**
     * EnumMap with eight entries, one per listed variant, and its get returns null for any variant
     * that has no entry here. A new TritonVariant constant therefore needs its own put call. Note
     * that GOLD points at a file named triton_golden.
     */
    public static final Map<TritonVariant, ResourceLocation> LOCATION_BY_VARIANT = Util.make(
            Maps.newEnumMap(TritonVariant.class),
            locationEnumMap -> {
                locationEnumMap.put(
                        TritonVariant.GREEN,
                        ResourceLocation.fromNamespaceAndPath("yakurum","textures/entity/triton/triton_green.png")
                );
                locationEnumMap.put(
                        TritonVariant.BLUE,
                        ResourceLocation.fromNamespaceAndPath("yakurum","textures/entity/triton/triton_blue.png")
                );
                locationEnumMap.put(
                        TritonVariant.GOLD,
                        ResourceLocation.fromNamespaceAndPath("yakurum","textures/entity/triton/triton_golden.png")
                );
                locationEnumMap.put(
                        TritonVariant.ORANGE,
                        ResourceLocation.fromNamespaceAndPath("yakurum","textures/entity/triton/triton_orange.png")
                );
                locationEnumMap.put(
                        TritonVariant.PURPLE,
                        ResourceLocation.fromNamespaceAndPath("yakurum","textures/entity/triton/triton_purple.png")
                );
                locationEnumMap.put(
                        TritonVariant.RED,
                        ResourceLocation.fromNamespaceAndPath("yakurum","textures/entity/triton/triton_red.png")
                );
                locationEnumMap.put(
                        TritonVariant.YELLOW,
                        ResourceLocation.fromNamespaceAndPath("yakurum","textures/entity/triton/triton_yellow.png")
                );
                locationEnumMap.put(
                        TritonVariant.LIGHT_BLUE,
                        ResourceLocation.fromNamespaceAndPath("yakurum","textures/entity/triton/triton_light_blue.png")
                );
            }
    );

    public TritonRenderer(EntityRendererProvider.Context context) {
        // The body model is baked from the vanilla player layer, and the 0.5 passed here is the
        // shadow radius.
        super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER)), 0.5F);
        this.addLayer(
                new HumanoidArmorLayer<>(
                        this,
                        new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER_INNER_ARMOR)),
                        new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER_OUTER_ARMOR)),
                        context.getEquipmentRenderer()
                )
        );
        // Layers run in the order they are added, so TritonLayer draws after the armor layer
        // above.
        this.addLayer(new TritonLayer(this, context.getModelSet()));
    }

    @Override
    protected void setupRotations(@NotNull TritonRenderState tritonRenderState, @NotNull PoseStack poseStack, float bodyRot, float scale) {
        // The standard rotations are applied first, so the tilt below is composed onto a pose
        // stack that is already turned to the body's yaw.
        super.setupRotations(tritonRenderState, poseStack, bodyRot, scale);
        float swimAmount = tritonRenderState.swimAmount;
        // A swimAmount of 0 would lerp to a 0 degree rotation anyway, so this check only skips a
        // rotation that would do nothing.
        if (swimAmount > 0.0F) {
            // Tilt the body around its middle towards the swimming pitch
            float targetRot = -10.0F - tritonRenderState.xRot;
            // With xRot 30 the target is -10 - 30 = -40, and a swimAmount of 0.5 gives 0 + 0.5 *
            // (-40 - 0) = -20 degrees.
            float rot = Mth.lerp(swimAmount, 0.0F, targetRot);
            // The pivot is half the bounding box height divided by scale. A height of 0.9 at scale
            // 0.5 pivots at 0.9 / 2 / 0.5 = 0.9 units up.
            poseStack.rotateAround(Axis.XP.rotationDegrees(rot), 0.0F, tritonRenderState.boundingBoxHeight / 2.0F / scale, 0.0F);
        }

    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(TritonRenderState tritonRenderState) {
        return LOCATION_BY_VARIANT.get(tritonRenderState.variant);
    }

    @Override
    public @NotNull TritonRenderState createRenderState() {
        return new TritonRenderState();
    }

    @Override
    public void extractRenderState(@NotNull Triton triton, @NotNull TritonRenderState tritonRenderState, float partialTick) {
        // The super call runs first so the inherited fields read in setupRotations (swimAmount,
        // xRot, boundingBoxHeight) are filled before the two variant fields this class adds.
        super.extractRenderState(triton, tritonRenderState, partialTick);
        tritonRenderState.variant = triton.getVariant();
        tritonRenderState.layerVariant = triton.getVariantLayer();
    }
}
