/*
 * Shared base for skeleton-type renderers whose body and armor models come from caller-supplied
 * layer locations. It bakes a SkeletonModel for the body and two more for the inner and outer
 * armor. Each frame it copies the aggression, shaking and bow-holding flags from the entity into
 * the render state, and the shaking check reads the copy. Subclasses provide the concrete render
 * state and texture.
 */
package com.norrofen.yakurum.client.renderer.renderers;

import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.state.SkeletonRenderState;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractSunkenSkeletonRenderer<T extends AbstractSkeleton, S extends SkeletonRenderState> extends HumanoidMobRenderer<T, S, SkeletonModel<S>> {

    public AbstractSunkenSkeletonRenderer(EntityRendererProvider.Context context, ModelLayerLocation modelLayer, ModelLayerLocation innerArmorLayer, ModelLayerLocation outerArmorLayer) {
        // 0.5 is the shadow radius.
        super(context, new SkeletonModel<>(context.bakeLayer(modelLayer)), 0.5F);
        // The armor layer gets its own inner and outer SkeletonModels, baked from the two armor
        // layer locations, so the armor follows the skeleton's slimmer limbs.
        this.addLayer(
                new HumanoidArmorLayer<>(
                        this,
                        new SkeletonModel<>(context.bakeLayer(innerArmorLayer)),
                        new SkeletonModel<>(context.bakeLayer(outerArmorLayer)),
                        context.getEquipmentRenderer()
                )
        );
    }

    @Override
    public void extractRenderState(@NotNull T skeleton, @NotNull S renderState, float partialTick) {
        super.extractRenderState(skeleton, renderState, partialTick);
        renderState.isAggressive = skeleton.isAggressive();
        renderState.isShaking = skeleton.isShaking();
        // isHoldingBow is true only when a bow is in the main hand; a bow held in the off hand
        // leaves it false.
        renderState.isHoldingBow = skeleton.getMainHandItem().is(Items.BOW);
    }

    @Override
    protected boolean isShaking(@NotNull S renderState) {
        // Returning the copied flag lets the base renderer decide whether to apply its shaking
        // effect from the state alone, without access to the entity.
        return renderState.isShaking;
    }
}
