/*
 * Turns a zombie villager into a drowned villager after its eyes stay underwater long enough. A
 * per-tick counter starts a countdown at the threshold, and the countdown ends in a conversion.
 * The villager data, gossip, trades and experience are then copied from the old mob through
 * shadowed members. It shares the aquatic conversion attachment and save key with the skeleton
 * mixin and, like it, saves the remaining countdown so a pending conversion survives reloads.
 */
package com.norrofen.yakurum.mixins.entities;

import com.norrofen.yakurum.entities.DrownedVillager;
import com.norrofen.yakurum.init.YakurumAttachments;
import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.utils.accessors.YakurumWaterConversionAccessor;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.ConversionParams;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.gossip.GossipContainer;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.VillagerDataHolder;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.event.EventHooks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ZombieVillager.class)
public abstract class MixinZombieVillager extends Monster implements YakurumWaterConversionAccessor {
    /**
     * The shadowed members give access to the zombie villager's own experience, gossip and trade
     * data for the copy made after conversion.
     */
    @Shadow public abstract int getVillagerXp();

    @Shadow
    public GossipContainer gossips;

    @Shadow
    public MerchantOffers tradeOffers;

    /**
     * Consecutive underwater ticks, -1 when not counting. This value is not saved.
     */
    @Unique
    private int yakurum$inWaterTime = -1;

    @Unique
    private int yakurum$conversionTime = -1;

    protected MixinZombieVillager(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void yakurum$saveConversion(ValueOutput output, CallbackInfo ci) {
        output.putInt("YakurumWaterConversionTime",
                yakurum$isDrowning() ? yakurum$conversionTime : -1);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void yakurum$loadConversion(ValueInput input, CallbackInfo ci) {
        int time = input.getIntOr("YakurumWaterConversionTime", -1);

        // Restarting through the event hook lets a listener refuse the conversion on load.
        if (time > -1) {
            yakurum$startUnderwaterConversion(time);
        } else {
            yakurum$setDrowning(false);
        }
    }

    @Deprecated
    @Inject(method = "tick", at = @At("HEAD"))
    private void yakurum$tickConversion(CallbackInfo ci) {
        ZombieVillager zombieVillager = (ZombieVillager) (Object) this;

        // This runs on the server only, and dead or AI-less zombie villagers never count or
        // convert.
        if (zombieVillager.level().isClientSide || !zombieVillager.isAlive() || zombieVillager.isNoAi()) {
            return;
        }

        if (zombieVillager.getType() == YakurumEntities.DROWNED_VILLAGER.get()) {
            return;
        }

        // An active countdown runs to the end even out of water, since this branch returns first.
        // A start value of 300 converts on the 301st tick.
        if (yakurum$isDrowning()) {
            yakurum$conversionTime--;

            if (yakurum$conversionTime < 0) {
                yakurum$finishConversion();
            }

            return;
        }

        // From -1, the counter reaches 600 after 601 ticks with eyes in water. While the hook
        // refuses, the start is retried each tick.
        if (zombieVillager.isEyeInFluid(FluidTags.WATER)) {
            yakurum$inWaterTime++;

            if (yakurum$inWaterTime >= 600) {
                yakurum$startUnderwaterConversion(300);
            }
        } else {
            yakurum$inWaterTime = -1;
            yakurum$setDrowning(false);
        }
    }

    @Unique
    private void yakurum$startUnderwaterConversion(int conversionTime) {
        // If the hook refuses, the timer it passes is stored through the lambda and the drowning
        // flag is left unchanged.
        if (!EventHooks.canLivingConvert(this, YakurumEntities.DROWNED_VILLAGER.get(),
                timer -> yakurum$conversionTime = timer)) {
            return;
        }

        yakurum$conversionTime = conversionTime;
        yakurum$setDrowning(true);
    }

    @Unique
    private void yakurum$finishConversion() {
        DrownedVillager drownedVillager = this.convertTo(
                YakurumEntities.DROWNED_VILLAGER.get(),
                ConversionParams.single(this, true, true),
                newMob -> EventHooks.onLivingConvert(this, (DrownedVillager) newMob)
        );

        if (drownedVillager == null) {
            return;
        }

        // This runs only when conversion succeeded, and the values are read from this, the old
        // mob. Gossip and offers are copied so the new mob gets its own containers, and a null
        // container is simply skipped.
        if (this instanceof VillagerDataHolder holder) {
            drownedVillager.setVillagerData(holder.getVillagerData());
            if (this.gossips != null) {
                drownedVillager.setGossips(this.gossips.copy());
            }

            if (this.tradeOffers != null) {
                drownedVillager.setTradeOffers(this.tradeOffers.copy());
            }
            drownedVillager.setVillagerXp(this.getVillagerXp());
        }

        // It plays the same sound as a zombie turning into a drowned, for everyone nearby at the
        // new mob's position.
        Level level = drownedVillager.level();

        level.playSound(
                null,
                drownedVillager.getX(),
                drownedVillager.getY(),
                drownedVillager.getZ(),
                SoundEvents.ZOMBIE_CONVERTED_TO_DROWNED,
                SoundSource.PLAYERS,
                1.0F,
                1.0F
        );
    }

    @Override
    public boolean yakurum$isDrowning() {
        return this.getData(YakurumAttachments.AQUATIC_CONVERSION);
    }

    @Override
    public void yakurum$setDrowning(boolean value) {
        this.setData(YakurumAttachments.AQUATIC_CONVERSION, value);
    }
}
