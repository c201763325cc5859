/*
 * Skeleton render state that adds a variant field, which holds SUIT_1 until something assigns
 * another value.
 */
package com.norrofen.yakurum.client.renderer.states;

import com.norrofen.yakurum.entities.variant.PirateSkeletonVariant;

import net.minecraft.client.renderer.entity.state.SkeletonRenderState;

public class PirateSkeletonRenderState extends SkeletonRenderState {
    public PirateSkeletonVariant variant = PirateSkeletonVariant.SUIT_1;
}
