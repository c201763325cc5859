/*
 * Skeleton render state that adds a variant field, which holds VIOLET until something assigns
 * another value.
 */
package com.norrofen.yakurum.client.renderer.states;

import com.norrofen.yakurum.entities.variant.SunkenSkeletonVariant;

import net.minecraft.client.renderer.entity.state.SkeletonRenderState;

public class SunkenSkeletonRenderState extends SkeletonRenderState {
    public SunkenSkeletonVariant variant = SunkenSkeletonVariant.VIOLET;
}
