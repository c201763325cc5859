/*
 * Makes zombie villagers shake while their water conversion (drowning) flag is set. The flag is
 * copied from the entity at the end of extractRenderState, and isShaking is forced to true from
 * that copy. Because a zombie villager is also a zombie, its render state can additionally receive
 * the freezing flag during living entity extraction.
 */
package com.norrofen.yakurum.mixins.renderers;

import com.norrofen.yakurum.utils.accessors.YakurumWaterConversionAccessor;

import net.minecraft.client.renderer.entity.ZombieVillagerRenderer;
import net.minecraft.client.renderer.entity.state.ZombieVillagerRenderState;
import net.minecraft.world.entity.monster.ZombieVillager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ZombieVillagerRenderer.class)
public abstract class MixinZombieVillagerRenderer<S extends ZombieVillagerRenderState> {

    @Inject(method = "extractRenderState(Lnet/minecraft/world/entity/monster/ZombieVillager;Lnet/minecraft/client/renderer/entity/state/ZombieVillagerRenderState;F)V", at = @At("TAIL"))
    private void yakurum$applyConversionShaking(ZombieVillager entity,
                                                ZombieVillagerRenderState reusedState, float partialTick, CallbackInfo ci) {
        // Nothing is copied unless both the entity and the reused state implement the water
        // accessor; otherwise the state keeps its previous value.
        if(entity instanceof YakurumWaterConversionAccessor from && reusedState instanceof YakurumWaterConversionAccessor to) {
            to.yakurum$setDrowning(from.yakurum$isDrowning());
        }
    }

    /**
     * The wildcard matches any isShaking descriptor; only a true drowning flag overrides,
     * otherwise the renderer's own shaking check decides.
     */
    @Inject(method= "isShaking*", at=@At("HEAD"), cancellable = true)
    protected void yakurum$isShaking(S livingEntityRenderState, CallbackInfoReturnable<Boolean> cir) {
        if(livingEntityRenderState instanceof YakurumWaterConversionAccessor from) {
            if(from.yakurum$isDrowning())
                cir.setReturnValue(true);
        }
    }
}
