/*
 * Turns an ordinary creeper into an icy creeper after it stays in powder snow. Each server tick,
 * the tick handler counts time spent in powder snow and then starts a countdown. The running state
 * of that countdown lives in the ICY_CONVERSION data attachment, and the remaining ticks live in
 * yakurum$conversionTime. When the countdown passes zero, the creeper is converted and a sound
 * plays. The countdown is saved and loaded, so a conversion in progress resumes after a reload,
 * but the snow counter starts over.
 */
package com.norrofen.yakurum.mixins.entities;

import com.norrofen.yakurum.entities.IcyCreeper;
import com.norrofen.yakurum.init.YakurumAttachments;
import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.utils.accessors.YakurumFreezeConversionAccessor;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ConversionParams;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.event.EventHooks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Creeper.class)
public abstract class MixinCreeper extends Monster implements YakurumFreezeConversionAccessor {
    /**
     * Both counters use -1 as idle, so the snow counter reaches 0 on the first tick spent in
     * powder snow.
     */
    @Unique private int yakurum$inPowderSnowTime = -1;
    @Unique private int yakurum$conversionTime = -1;
    /**
     * Returning false keeps the creeper from freezing in powder snow, so it can stay there while
     * the counter climbs.
     */
    @Override
    public boolean canFreeze() {
        return false;
    }
    protected MixinCreeper(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void yakurum$saveFreezeConversion(ValueOutput output, CallbackInfo ci) {
        // Saves -1 when the creeper is not freezing, and the loader reads -1 as no conversion.
        output.putInt("YakurumFreezeConversionTime", yakurum$isFreezing() ? yakurum$conversionTime : -1);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void yakurum$loadFreezeConversion(ValueInput input, CallbackInfo ci) {
        int time = input.getIntOr("YakurumFreezeConversionTime", -1);
        // A saved countdown restarts through yakurum$startFreezeConversion, so the conversion hook
        // is asked again on load.
        if (time > -1) {
            yakurum$startFreezeConversion(time);
        } else {
            yakurum$setFreezing(false);
        }
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void yakurum$tickConversion(CallbackInfo ci) {
        Creeper creeper = (Creeper)(Object)this;
        if (creeper.level().isClientSide || !creeper.isAlive() || creeper.isNoAi()) return;
        if (creeper.getType() == YakurumEntities.ICY_CREEPER.get()) return;

        if (this.yakurum$isFreezing()) {
            --this.yakurum$conversionTime;
            if (this.yakurum$conversionTime < 0) {
                yakurum$finishConversion();
            }
        } else if (this.isInPowderSnow) {
            ++this.yakurum$inPowderSnowTime;
            // Starting from -1, the counter hits 140 after 141 ticks in powder snow. The 300-tick
            // countdown then runs until it drops below zero, which takes 301 more ticks.
            if (this.yakurum$inPowderSnowTime >= 140) {
                yakurum$startFreezeConversion(300);
            }
        } else {
            // Leaving powder snow before freezing starts resets the counter. Once freezing has
            // begun, the first branch runs instead, so leaving the snow no longer stops the
            // conversion.
            this.yakurum$inPowderSnowTime = -1;
            this.yakurum$setFreezing(false);
        }

    }

    @Unique
    private void yakurum$startFreezeConversion(int conversionTime) {
        // If the NeoForge hook refuses, the flag stays off and the snow counter stays at 140 or
        // more, so the hook is asked again on the next tick. The lambda lets the hook set the
        // countdown itself.
        if (!EventHooks.canLivingConvert(this, YakurumEntities.ICY_CREEPER.get(), t -> this.yakurum$conversionTime = t)) {
            return;
        }
        this.yakurum$conversionTime = conversionTime;
        this.yakurum$setFreezing(true);
    }

    @Unique
    private void yakurum$finishConversion() {
        IcyCreeper icyCreeper = convertTo(
                YakurumEntities.ICY_CREEPER.get(),
                ConversionParams.single(this, true, true),
                mob -> EventHooks.onLivingConvert(this, mob)
        );
        // A null result means the conversion did not happen, so no sound is played.
        if (icyCreeper == null) return;
        Level level = icyCreeper.level();
        level.playSound(
                null,
                icyCreeper.getX(),
                icyCreeper.getY(),
                icyCreeper.getZ(),
                SoundEvents.SKELETON_CONVERTED_TO_STRAY,
                SoundSource.PLAYERS,
                1.0f,
                1.0f
        );
    }



    @Override
    public boolean yakurum$isFreezing() {
        return this.getData(YakurumAttachments.ICY_CONVERSION);
    }

    @Override
    public void yakurum$setFreezing(boolean value) {
        this.setData(YakurumAttachments.ICY_CONVERSION, value);
    }
}
