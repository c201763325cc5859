/*
 * Turns an ordinary skeleton into a sunken skeleton after its eyes stay underwater long enough.
 * Each server tick counts consecutive underwater ticks, and at the threshold a countdown starts.
 * When the countdown runs out, the skeleton is replaced and its armor and weapon are carried over.
 * The drowning flag lives in a data attachment, and the remaining countdown is saved and restored,
 * so a pending conversion survives reloads.
 */
package com.norrofen.yakurum.mixins.entities;

import com.norrofen.yakurum.entities.SunkenSkeleton;
import com.norrofen.yakurum.entities.variant.SunkenSkeletonVariant;
import com.norrofen.yakurum.init.YakurumAttachments;
import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.utils.accessors.YakurumWaterConversionAccessor;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.ConversionParams;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.event.EventHooks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Skeleton.class)
public abstract class MixinSkeleton extends Monster implements YakurumWaterConversionAccessor {
    /**
     * Consecutive ticks with eyes in water, where -1 means not counting. It is not saved, so a
     * reload restarts the count.
     */
    @Unique
    private int yakurum$inWaterTime = -1;

    @Unique
    private int yakurum$conversionTime = -1;

    protected MixinSkeleton(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void yakurum$saveConversion(ValueOutput output, CallbackInfo ci) {
        // -1 marks no conversion in progress and matches the default read back on load.
        output.putInt("YakurumWaterConversionTime",
                yakurum$isDrowning() ? yakurum$conversionTime : -1);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void yakurum$loadConversion(ValueInput input, CallbackInfo ci) {
        int time = input.getIntOr("YakurumWaterConversionTime", -1);

        // A stored countdown restarts through the event hook, so a listener can still refuse it on
        // load. Otherwise the flag is cleared.
        if (time > -1) {
            yakurum$startUnderwaterConversion(time);
        } else {
            yakurum$setDrowning(false);
        }
    }

    @Deprecated
    @Inject(method = "tick", at = @At("HEAD"))
    private void yakurum$tickConversion(CallbackInfo ci) {
        Skeleton skeleton = (Skeleton) (Object) this;

        if (skeleton.level().isClientSide || !skeleton.isAlive() || skeleton.isNoAi()) {
            return;
        }

        // An entity of the sunken skeleton type is skipped so the converted mob never converts
        // again.
        if (skeleton.getType() == YakurumEntities.SUNKEN_SKELETON.get()) {
            return;
        }

        // Once drowning has started, the countdown keeps running even if the skeleton leaves
        // water, because this branch returns before the water check. Worked example: a start value
        // of 300 converts on the 301st tick, when the time drops to -1.
        if (yakurum$isDrowning()) {
            yakurum$conversionTime--;

            if (yakurum$conversionTime < 0) {
                yakurum$finishConversion();
            }

            return;
        }

        // Starting from -1, the counter reaches 600 after 601 consecutive ticks in water. While
        // the event hook keeps refusing, the start is retried every further tick.
        if (skeleton.isEyeInFluid(FluidTags.WATER)) {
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
        // If the hook refuses, the value it hands to the lambda becomes the countdown, and the
        // drowning flag is left as it was.
        if (!EventHooks.canLivingConvert(this, YakurumEntities.SUNKEN_SKELETON.get(),
                timer -> yakurum$conversionTime = timer)) {
            return;
        }

        yakurum$conversionTime = conversionTime;
        yakurum$setDrowning(true);
    }

    @Unique
    private void yakurum$finishConversion() {
        // The false flag here pairs with the copying done by hand below: armor is cloned slot by
        // slot and the main hand is handled separately. A null result means no conversion
        // happened.
        SunkenSkeleton sunken = this.convertTo(
                YakurumEntities.SUNKEN_SKELETON.get(),
                ConversionParams.single(this, false, true),
                newMob -> EventHooks.onLivingConvert(this, (SunkenSkeleton) newMob)
        );

        if (sunken == null) {
            return;
        }

        // nextInt(3) gives 0, 1 or 2 with equal odds: 1 is red, 2 is yellow and 0 is violet.
        int index = sunken.level().random.nextInt(3);

        SunkenSkeletonVariant variant = switch (index) {
            case 1 -> SunkenSkeletonVariant.RED;
            case 2 -> SunkenSkeletonVariant.YELLOW;
            default -> SunkenSkeletonVariant.VIOLET;
        };

        sunken.setVariant(variant);

        for (EquipmentSlot slot : new EquipmentSlot[]{
                EquipmentSlot.HEAD,
                EquipmentSlot.CHEST,
                EquipmentSlot.LEGS,
                EquipmentSlot.FEET
        }) {
            sunken.setItemSlot(slot, this.getItemBySlot(slot).copy());
        }

        ItemStack oldMain = this.getMainHandItem();

        // A bow becomes an aquatic bow that takes over the old bow's component changes, such as
        // enchantments or damage. Any other item is copied as it is.
        if (oldMain.is(Items.BOW)) {
            ItemStack newBow = new ItemStack(YakurumItems.AQUATIC_BOW.get());
            newBow.applyComponents(oldMain.getComponentsPatch());
            sunken.setItemSlot(EquipmentSlot.MAINHAND, newBow);
        } else {
            sunken.setItemSlot(EquipmentSlot.MAINHAND, oldMain.copy());
        }

        Level level = sunken.level();

        level.playSound(
                null,
                sunken.getX(),
                sunken.getY(),
                sunken.getZ(),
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
