/*
 * Registers the mesh definitions for the guardian and coral armor layers when the client fires its
 * layer-definition event. Each location from YakurumLayerModel is paired with a supplier that
 * builds an inner or outer mesh on a 64 by 32 texture. The suppliers defer mesh creation until the
 * event's consumer calls them.
 */
package com.norrofen.yakurum.client;

import com.norrofen.yakurum.client.renderer.models.armors.CoralArmorModel;
import com.norrofen.yakurum.client.renderer.models.armors.GuardianArmorModel;

import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Handles registration
 */
@EventBusSubscriber(modid = "yakurum", value = Dist.CLIENT)
public class YakurumLayerDef {
    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Inner layers use an inflation of 0.5 and outer layers 1.0, so the outer shell is built
        // half a unit further from the body than the inner one.
        event.registerLayerDefinition(YakurumLayerModel.GUARDIAN_ARMOR_INNER, () -> LayerDefinition.create(GuardianArmorModel.createInnerMesh(new CubeDeformation(0.5f)), 64, 32));
        event.registerLayerDefinition(YakurumLayerModel.GUARDIAN_ARMOR_OUTER, () -> LayerDefinition.create(GuardianArmorModel.createOuterMesh(new CubeDeformation(1f)), 64, 32));
        event.registerLayerDefinition(YakurumLayerModel.CORAL_ARMOR_INNER, () -> LayerDefinition.create(CoralArmorModel.createInnerMesh(new CubeDeformation(0.5f)), 64, 32));
        event.registerLayerDefinition(YakurumLayerModel.CORAL_ARMOR_OUTER, () -> LayerDefinition.create(CoralArmorModel.createOuterMesh(new CubeDeformation(1f)), 64, 32));
    }
}
