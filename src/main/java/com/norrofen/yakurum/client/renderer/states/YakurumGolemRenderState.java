/*
 * Humanoid render state for a golem, holding a crack level, an aggression flag and idle and attack
 * animation states; the crack level starts at NONE.
 */
package com.norrofen.yakurum.client.renderer.states;

import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Crackiness;

public class YakurumGolemRenderState extends HumanoidRenderState {
    public Crackiness.Level crackiness;
    public boolean isAggressive;
    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Unlike the idle field, this one is not final, so another AnimationState instance can replace
     * it.
     */
    public AnimationState attackAnimationState = new AnimationState();

    public YakurumGolemRenderState() {
        this.crackiness = Crackiness.Level.NONE;
    }
}
