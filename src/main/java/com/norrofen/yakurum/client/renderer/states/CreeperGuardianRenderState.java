/*
 * Guardian render state that adds a swelling amount and a powered flag for drawing.
 */
package com.norrofen.yakurum.client.renderer.states;

import net.minecraft.client.renderer.entity.state.GuardianRenderState;

public class CreeperGuardianRenderState extends GuardianRenderState {
    public float swelling;
    public boolean isPowered;
}
