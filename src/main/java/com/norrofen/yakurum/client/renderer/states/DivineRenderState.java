/*
 * Humanoid render state with no extra fields, giving Divine its own state type.
 */
package com.norrofen.yakurum.client.renderer.states;

import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public class DivineRenderState extends HumanoidRenderState {
}
