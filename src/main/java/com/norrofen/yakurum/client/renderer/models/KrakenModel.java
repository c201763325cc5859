/*
 * Reuses the vanilla squid model and mesh unchanged, adding only its own layer location so the
 * kraken can be baked and registered separately.
 */
package com.norrofen.yakurum.client.renderer.models;

import net.minecraft.client.model.SquidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;

public class KrakenModel extends SquidModel {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("yakurum", "kraken"), "main");

    public KrakenModel(ModelPart root) {
        super(root);
    }

    /**
     * Returns the squid's layer definition as is, so the kraken shares the squid's geometry and
     * texture layout.
     */
    public static LayerDefinition createBodyLayer() {
        return SquidModel.createBodyLayer();
    }
}
