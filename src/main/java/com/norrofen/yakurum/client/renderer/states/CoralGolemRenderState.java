/*
 * Per-frame state for a coral golem: its crack level, which starts at none, and the attack ticks
 * remaining.
 */
package com.norrofen.yakurum.client.renderer.states;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.Crackiness;

public class CoralGolemRenderState extends LivingEntityRenderState {
    public Crackiness.Level crackiness = Crackiness.Level.NONE;
    public float attackTicksRemaining;
}
