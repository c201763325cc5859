/*
 * Guardian render state that adds only a powered flag for drawing.
 */
package com.norrofen.yakurum.client.renderer.states;

import net.minecraft.client.renderer.entity.state.GuardianRenderState;

public class WitherGuardianRenderState extends GuardianRenderState {
    public boolean isPowered;
}
