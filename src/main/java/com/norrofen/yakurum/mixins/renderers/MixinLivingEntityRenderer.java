/*
 * Makes zombies and creepers shake while their freeze conversion flag is set. At the end of
 * extractRenderState, the entity's freezing flag is copied onto the render state. Later, isShaking
 * reads that copy rather than the entity.
 */
package com.norrofen.yakurum.mixins.renderers;

import com.norrofen.yakurum.utils.accessors.YakurumFreezeConversionAccessor;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntityRenderer.class)
public abstract class MixinLivingEntityRenderer<S extends LivingEntityRenderState> {

    @Inject(method = "extractRenderState(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/client/renderer/entity/state/LivingEntityRenderState;F)V", at = @At("TAIL"))
    private void yakurum$copyConverting(LivingEntity entity, LivingEntityRenderState state, float partialTick, CallbackInfo ci) {
        // Zombie subclasses such as zombie villagers also pass this check; for other living
        // entities the state flag is left untouched.
        if (entity instanceof Zombie || entity instanceof Creeper) {
            // Both the entity and the state must implement the accessor; if either does not,
            // nothing is copied.
            if(entity instanceof YakurumFreezeConversionAccessor from && state instanceof YakurumFreezeConversionAccessor to) {
                to.yakurum$setFreezing(from.yakurum$isFreezing());
            }
        }
    }

    @Inject(method= "isShaking", at=@At("HEAD"), cancellable = true)
    protected void yakurum$isShaking(S livingEntityRenderState, CallbackInfoReturnable<Boolean> cir) {
        if(livingEntityRenderState instanceof YakurumFreezeConversionAccessor from) {
            // Only a true flag overrides the result; false lets the normal shaking check run.
            if(from.yakurum$isFreezing())
                cir.setReturnValue(true);
        }
    }
}
