/*
 * Makes skeletons shake while their water conversion (drowning) flag is set. The tail of
 * extractRenderState copies the entity's drowning flag onto the reused render state. The isShaking
 * injection then returns true from that copy.
 */
package com.norrofen.yakurum.mixins.renderers;

import com.norrofen.yakurum.utils.accessors.YakurumWaterConversionAccessor;

import net.minecraft.client.renderer.entity.AbstractSkeletonRenderer;
import net.minecraft.client.renderer.entity.state.SkeletonRenderState;
import net.minecraft.world.entity.monster.AbstractSkeleton;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractSkeletonRenderer.class)
public abstract class MixinSkeletonRenderer<S extends SkeletonRenderState> {

    /**
     * Runs at TAIL so the flag is written after normal extraction has filled the reused state.
     */
    @Inject(method = "extractRenderState(Lnet/minecraft/world/entity/monster/AbstractSkeleton;Lnet/minecraft/client/renderer/entity/state/SkeletonRenderState;F)V", at = @At("TAIL"))
    private void yakurum$applyConversionShaking(AbstractSkeleton entity,
                                                SkeletonRenderState reusedState, float partialTick, CallbackInfo ci) {
        // If either side lacks the water accessor, nothing is written and the reused state keeps
        // its previous drowning value.
        if(entity instanceof YakurumWaterConversionAccessor from && reusedState instanceof YakurumWaterConversionAccessor to) {
            to.yakurum$setDrowning(from.yakurum$isDrowning());
        }
    }

    /**
     * The trailing wildcard matches any isShaking method regardless of descriptor; a false flag
     * leaves the normal result.
     */
    @Inject(method= "isShaking*", at=@At("HEAD"), cancellable = true)
    protected void yakurum$isShaking(S livingEntityRenderState, CallbackInfoReturnable<Boolean> cir) {
        if(livingEntityRenderState instanceof YakurumWaterConversionAccessor from) {
            if(from.yakurum$isDrowning())
                cir.setReturnValue(true);
        }
    }
}
