/*
 * Turns an ordinary zombie into a frozen zombie after it stays in powder snow long enough. Each
 * server tick counts consecutive ticks in powder snow, and at the threshold a countdown starts.
 * When the countdown runs out, the zombie is converted and a sound plays. The freezing flag is a
 * data attachment, and the remaining countdown is saved and reloaded, so a pending conversion
 * survives reloads.
 */
package com.norrofen.yakurum.mixins.entities;

import com.norrofen.yakurum.entities.FrozenZombie;
import com.norrofen.yakurum.init.YakurumAttachments;
import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.utils.accessors.YakurumFreezeConversionAccessor;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ConversionParams;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.event.EventHooks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Zombie.class)
public abstract class MixinZombie extends Monster implements YakurumFreezeConversionAccessor {
    @Unique
    private int yakurum$inPowderSnowTime = -1;

    @Unique
    private int yakurum$conversionTime = -1;

    protected MixinZombie(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void yakurum$saveFreezeConversion(ValueOutput output, CallbackInfo ci) {
        output.putInt("YakurumFreezeConversionTime",
                yakurum$isFreezing() ? yakurum$conversionTime : -1);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void yakurum$loadFreezeConversion(ValueInput input, CallbackInfo ci) {
        int time = input.getIntOr("YakurumFreezeConversionTime", -1);

        // A saved countdown restarts through the event hook, so a listener can refuse the
        // conversion on load.
        if (time > -1) {
            yakurum$startFreezeConversion(time);
        } else {
            yakurum$setFreezing(false);
        }
    }

    @Override
    public boolean canFreeze() {
        return false;
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void yakurum$tickConversion(CallbackInfo ci) {
        Zombie zombie = (Zombie) (Object) this;

        if (zombie.level().isClientSide || !zombie.isAlive() || zombie.isNoAi()) {
            return;
        }

        // Frozen zombies and zombie villagers are never freeze-converted here.
        if (zombie.getType() == YakurumEntities.FROZEN_ZOMBIE.get() || zombie instanceof ZombieVillager) {
            return;
        }

        // While freezing, leaving powder snow does not stop the countdown, because this branch
        // returns first. A start value of 300 converts on the 301st tick.
        if (yakurum$isFreezing()) {
            yakurum$conversionTime--;

            if (yakurum$conversionTime < 0) {
                yakurum$finishConversion();
            }

            return;
        }

        // From -1, the counter hits 140 after 141 consecutive ticks in powder snow. The start is
        // then retried every tick while the event hook refuses.
        if (zombie.isInPowderSnow) {
            yakurum$inPowderSnowTime++;
            if (yakurum$inPowderSnowTime >= 140) {
                yakurum$startFreezeConversion(300);
            }

        } else {
            yakurum$inPowderSnowTime = -1;
            yakurum$setFreezing(false);
        }
    }

    @Unique
    private void yakurum$startFreezeConversion(int conversionTime) {
        // If the hook refuses, the timer value it passes is stored through the lambda and the flag
        // stays unchanged.
        if (!EventHooks.canLivingConvert(this, YakurumEntities.FROZEN_ZOMBIE.get(),
                timer -> yakurum$conversionTime = timer)) {
            return;
        }

        yakurum$conversionTime = conversionTime;
        yakurum$setFreezing(true);
    }

    @Unique
    private void yakurum$finishConversion() {
        // Unlike the skeleton conversion, no equipment is copied afterwards. A null result means
        // the conversion did not happen.
        FrozenZombie frozenZombie = this.convertTo(
                YakurumEntities.FROZEN_ZOMBIE.get(),
                ConversionParams.single(this, true, true),
                newMob -> EventHooks.onLivingConvert(this, (FrozenZombie) newMob)
        );

        if (frozenZombie == null) {
            return;
        }

        Level level = frozenZombie.level();

        level.playSound(
                null,
                frozenZombie.getX(),
                frozenZombie.getY(),
                frozenZombie.getZ(),
                SoundEvents.SKELETON_CONVERTED_TO_STRAY,
                SoundSource.PLAYERS,
                1.0F,
                1.0F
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
