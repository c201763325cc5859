/*
 * Defines the model layer locations for the guardian and coral armor. Each is keyed by the yakurum
 * namespace, an armor name and an inner or outer layer name, and YakurumLayerDef registers meshes
 * under these same constants.
 */
package com.norrofen.yakurum.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds all the {@link net.minecraft.client.model.geom.ModelLayerLocation}s invented by this mod
 */
public class YakurumLayerModel {
    public final static ModelLayerLocation GUARDIAN_ARMOR_INNER = register("guardian_armor", "inner");
    public final static ModelLayerLocation GUARDIAN_ARMOR_OUTER = register("guardian_armor", "outer");
    public final static ModelLayerLocation CORAL_ARMOR_INNER = register("coral_armor", "inner");
    public final static ModelLayerLocation CORAL_ARMOR_OUTER = register("coral_armor", "outer");

    /**
     * Builds a location such as yakurum:guardian_armor with layer name inner; the armor name alone
     * is not unique, since each armor has two layers.
     */
    private static ModelLayerLocation register(String name, String modelLocation) {
        return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("yakurum", name), modelLocation);
    }
}
