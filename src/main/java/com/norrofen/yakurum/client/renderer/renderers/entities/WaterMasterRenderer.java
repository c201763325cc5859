/*
 * Draws a Water Master as a player-shaped humanoid whose skin comes from one of six variant
 * textures. extractRenderState copies the entity's variant and layer variant into a
 * WaterMasterRenderState. getTextureLocation then picks the texture from the variant. Armor goes
 * through a humanoid armor layer using the player armor models, and WaterMasterLayer is added
 * after it. setupRotations tilts the body while swimming, scaled by the swim amount. The class
 * also publishes a model layer id and a cube deformation for an armor model.
 */
package com.norrofen.yakurum.client.renderer.renderers.entities;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.norrofen.yakurum.client.renderer.layers.WaterMasterLayer;
import com.norrofen.yakurum.client.renderer.states.WaterMasterRenderState;
import com.norrofen.yakurum.entities.WaterMaster;
import com.norrofen.yakurum.entities.variant.WaterMasterVariant;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class WaterMasterRenderer extends HumanoidMobRenderer<WaterMaster, WaterMasterRenderState, HumanoidModel<WaterMasterRenderState>> {

    /**
     * Public model layer id in the yakurum namespace, with path water_master_armor and layer name
     * armor.
     */
    public static final ModelLayerLocation WATER_MASTER_ARMOR = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("yakurum", "water_master_armor"), "armor");
    /**
     * Grows every cube it is applied to by 1.25 units on each side, so an 8-unit-wide cube becomes
     * 8 + 2 * 1.25 = 10.5 units wide.
     */
    public static final CubeDeformation WATER_MASTER_ARMOR_DEFORMATION = new CubeDeformation(1.25F);
    /**
     * One texture per variant, MASTER_1 to MASTER_6, with file names numbered to match. A variant
     * missing from this EnumMap makes getTextureLocation return null.
     */
    public static final Map<WaterMasterVariant, ResourceLocation> LOCATION_BY_VARIANT = Util.make(
            Maps.newEnumMap(WaterMasterVariant.class),
            locationEnumMap -> {
                locationEnumMap.put(
                        WaterMasterVariant.MASTER_1,
                        ResourceLocation.fromNamespaceAndPath("yakurum","textures/entity/water_master/water_master_1.png")
                );
                locationEnumMap.put(
                        WaterMasterVariant.MASTER_2,
                        ResourceLocation.fromNamespaceAndPath("yakurum","textures/entity/water_master/water_master_2.png")
                );
                locationEnumMap.put(
                        WaterMasterVariant.MASTER_3,
                        ResourceLocation.fromNamespaceAndPath("yakurum","textures/entity/water_master/water_master_3.png")
                );
                locationEnumMap.put(
                        WaterMasterVariant.MASTER_4,
                        ResourceLocation.fromNamespaceAndPath("yakurum","textures/entity/water_master/water_master_4.png")
                );
                locationEnumMap.put(
                        WaterMasterVariant.MASTER_5,
                        ResourceLocation.fromNamespaceAndPath("yakurum","textures/entity/water_master/water_master_5.png")
                );
                locationEnumMap.put(
                        WaterMasterVariant.MASTER_6,
                        ResourceLocation.fromNamespaceAndPath("yakurum","textures/entity/water_master/water_master_6.png")
                );
            }
    );

    public WaterMasterRenderer(EntityRendererProvider.Context context) {
        // The body uses the baked player model, with a shadow radius of 0.5.
        super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER)), 0.5F);
        this.addLayer(
                new HumanoidArmorLayer<>(
                        this,
                        new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER_INNER_ARMOR)),
                        new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER_OUTER_ARMOR)),
                        context.getEquipmentRenderer()
                )
        );
        // WaterMasterLayer is added last, so it renders after the armor layer.
        this.addLayer(new WaterMasterLayer(this, context.getModelSet()));
    }

    @Override
    protected void setupRotations(@NotNull WaterMasterRenderState waterMasterRenderState, @NotNull PoseStack poseStack, float bodyRot, float scale) {
        // The tilt below is applied after the inherited rotations, on top of the body's yaw.
        super.setupRotations(waterMasterRenderState, poseStack, bodyRot, scale);
        float swimAmount = waterMasterRenderState.swimAmount;
        if (swimAmount > 0.0F) {
            // Tilt the body around its middle towards the swimming pitch
            float targetRot = -10.0F - waterMasterRenderState.xRot;
            // With xRot -20 the target is -10 - (-20) = 10. A swimAmount of 0.25 gives 0.25 * 10 =
            // 2.5 degrees, and a full swimAmount of 1 gives the whole 10.
            float rot = Mth.lerp(swimAmount, 0.0F, targetRot);
            // The pivot sits at half the bounding box height divided by scale. A height of 1.8 at
            // scale 1 pivots 0.9 units up.
            poseStack.rotateAround(Axis.XP.rotationDegrees(rot), 0.0F, waterMasterRenderState.boundingBoxHeight / 2.0F / scale, 0.0F);
        }

    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(WaterMasterRenderState waterMasterRenderState) {
        // The lookup goes only by variant, so two Water Masters with the same variant share a
        // texture whatever their layer variant.
        return LOCATION_BY_VARIANT.get(waterMasterRenderState.variant);
    }

    @Override
    public @NotNull WaterMasterRenderState createRenderState() {
        return new WaterMasterRenderState();
    }

    @Override
    public void extractRenderState(@NotNull WaterMaster waterMaster, @NotNull WaterMasterRenderState waterMasterRenderState, float partialTick) {
        // The inherited fields, including the swim and pitch values used in setupRotations, are
        // filled before the two fields specific to this class.
        super.extractRenderState(waterMaster, waterMasterRenderState, partialTick);
        waterMasterRenderState.variant = waterMaster.getVariant();
        waterMasterRenderState.layerVariant = waterMaster.getVariantLayer();
    }
}
