/*
 * Makes any mob that has the paralysis effect report no attack target. Each call to getTarget
 * first clears the stored target, then cancels the method, so it returns null without running its
 * body.
 */
package com.norrofen.yakurum.mixins.entities;

import com.norrofen.yakurum.init.YakurumEffects;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public abstract class MobParalysisTargetMixin {

    @Inject(method = "getTarget", at = @At("HEAD"), cancellable = true)
    private void yakurum$blockTargetWhileParalyzed(CallbackInfoReturnable<LivingEntity> cir) {
        Mob self = (Mob) (Object) this;

        if (self.hasEffect(YakurumEffects.PARALYSIS)) {
            self.setTarget(null);
            cir.cancel();
        }
    }
}
