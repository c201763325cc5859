/*
 * Humanoid render state carrying two separate choices, a base variant and a layer variant, which
 * hold GREEN and LAYER_0 until something assigns other values.
 */
package com.norrofen.yakurum.client.renderer.states;

import com.norrofen.yakurum.entities.variant.TritonLayerVariant;
import com.norrofen.yakurum.entities.variant.TritonVariant;

import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public class TritonRenderState extends HumanoidRenderState {
    public TritonVariant variant = TritonVariant.GREEN;
    public TritonLayerVariant layerVariant = TritonLayerVariant.LAYER_0;
}
