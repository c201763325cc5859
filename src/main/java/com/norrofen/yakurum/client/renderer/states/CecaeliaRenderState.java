/*
 * Squid render state extended with head yaw and pitch as floats for the renderer.
 */
package com.norrofen.yakurum.client.renderer.states;

import net.minecraft.client.renderer.entity.state.SquidRenderState;

public class CecaeliaRenderState extends SquidRenderState {
    public float headYaw;
    public float headPitch;
}
