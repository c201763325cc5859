/*
 * Humanoid render state carrying two separate choices, a base variant and a layer variant, which
 * hold MASTER_1 and LAYER_0 until something assigns other values for drawing.
 */
package com.norrofen.yakurum.client.renderer.states;

import com.norrofen.yakurum.entities.variant.WaterMasterLayerVariant;
import com.norrofen.yakurum.entities.variant.WaterMasterVariant;

import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public class WaterMasterRenderState extends HumanoidRenderState {
    public WaterMasterVariant variant = WaterMasterVariant.MASTER_1;
    public WaterMasterLayerVariant layerVariant = WaterMasterLayerVariant.LAYER_0;
}
