/*
 * Changes how living entities survive death, glide and descend. Two head injections on
 * checkTotemDeathProtection revive the entity: one consumes a use of a PANDILLA_TOTEM held in
 * either hand, and the other spends the resurrection effect. The fall-flying injection replaces
 * the vanilla wear when angel wings are worn. The climbable injection lets a sneaking entity slide
 * slowly down inside a TropicalSlimeBlock. The save-data methods expose the protected read and
 * write methods through LivingEntitySaveAccess.
 */
package com.norrofen.yakurum.mixins.entities;

import com.norrofen.yakurum.blocks.TropicalSlimeBlock;
import com.norrofen.yakurum.init.YakurumComponents;
import com.norrofen.yakurum.init.YakurumEffects;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.utils.YakurumHelper;
import com.norrofen.yakurum.utils.accessors.LivingEntitySaveAccess;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class MixinLivingEntity extends Entity implements LivingEntitySaveAccess {
    /**
     * Shadowed so the angel wing wear can follow the ticks spent gliding.
     */
    @Shadow protected int fallFlyTicks;

    protected MixinLivingEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void yakurum$readAdditionalSaveData(ValueInput input) {
        this.readAdditionalSaveData(input);
    }

    @Override
    public void yakurum$addAdditionalSaveData(ValueOutput output) {
        this.addAdditionalSaveData(output);
    }

    @Shadow
    protected abstract void readAdditionalSaveData(final ValueInput valueInput);

    @Shadow
    protected abstract void addAdditionalSaveData(final ValueOutput valueOutput);

    @Shadow
    public native ItemStack getItemInHand(InteractionHand hand);

    @Shadow
    public native void setHealth(float health);

    @Shadow protected native boolean canGlide();

    @Shadow
    public native ItemStack getItemBySlot(EquipmentSlot slot);

    @Shadow
    public native boolean addEffect(MobEffectInstance mobEffectInstance);

    @Shadow
    public native boolean removeEffect(Holder<MobEffect> mobEffectHolder);

    @Shadow
    public abstract float getMaxHealth();

    @Shadow
    public native boolean hasEffect(Holder<MobEffect> effect);

    @Inject(at = @At("HEAD"), method = "checkTotemDeathProtection", cancellable = true)
    public void usePandillaTotem(DamageSource damageSource, CallbackInfoReturnable<Boolean> callback) {
        Entity entity = this;
        ItemStack itemStackOH = ((MixinLivingEntity) entity).getItemInHand(InteractionHand.OFF_HAND);
        ItemStack itemStackMH = ((MixinLivingEntity) entity).getItemInHand(InteractionHand.MAIN_HAND);

        // A totem in either hand takes over the death check completely. It either revives the
        // entity or, for falling out of the world or a generic kill, returns false without letting
        // vanilla totems run.
        if (itemStackOH.getItem() == YakurumItems.PANDILLA_TOTEM.get() || itemStackMH.getItem() == YakurumItems.PANDILLA_TOTEM.get()) {
            if (!damageSource.is(DamageTypes.FELL_OUT_OF_WORLD) && !damageSource.is(DamageTypes.GENERIC_KILL)) {
                // When both hands hold the totem, the off-hand stack is consumed first.
                if (itemStackOH.getItem() == YakurumItems.PANDILLA_TOTEM.get()) {
                    yakurum$consumeTotem(itemStackOH);
                } else if (itemStackMH.getItem() == YakurumItems.PANDILLA_TOTEM.get()) {
                    yakurum$consumeTotem(itemStackMH);
                }

                // Revives the entity with full health and two effects at amplifier 1. It then
                // strips negative effects through YakurumHelper and removes Blindness separately.
                this.setHealth(this.getMaxHealth());
                this.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 650, 1));
                this.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 1500, 1));
                this.level().broadcastEntityEvent(this, (byte) 35);
                YakurumHelper.clearNegativeEffects((LivingEntity) entity);
                removeEffect(MobEffects.BLINDNESS);

                callback.setReturnValue(true);
            } else {
                callback.setReturnValue(false);
            }
        }
    }

    @Inject(at = @At("HEAD"), method = "checkTotemDeathProtection", cancellable = true)
    public void hasResurrectionEffect(DamageSource damageSource, CallbackInfoReturnable<Boolean> callback) {
        Entity entity = this;
        SoundEvent soundEvent = SoundEvents.TOTEM_USE;

        // Spending the resurrection effect restores full health and plays the totem sound but adds
        // no effects. Setting true also cancels the rest of the death check.
        if (this.hasEffect(YakurumEffects.RESURRECTION_EFFECT)) {
            this.setHealth(this.getMaxHealth());
            this.removeEffect(YakurumEffects.RESURRECTION_EFFECT);
            this.level().playSound(null, entity.blockPosition(), soundEvent, SoundSource.PLAYERS, 1.0F, 1.0F);
            callback.setReturnValue(true);
        }
    }

    @Unique
    private int yakurum$getUsesLeftOrDefault(ItemStack stack) {
        Integer val = stack.get(YakurumComponents.USES_REMAINING.get());
        return val != null ? val : 5;
    }

    @Unique
    private void yakurum$consumeTotem(ItemStack stack) {
        int usesLeft = this.yakurum$getUsesLeftOrDefault(stack);
        // For example, a fresh totem reads 5, decrements to 4 and stores 4. A stack at 1
        // decrements to 0 and is shrunk by one instead of storing 0.
        if (--usesLeft > 0) {
            stack.set(YakurumComponents.USES_REMAINING.get(), usesLeft);
        } else {
            stack.shrink(1);
        }
    }

    /**
     * Planeo con las alas de ángel: sustituye el desgaste vanilla por uno propio.
     */
    @Inject(at = @At("HEAD"), method = "updateFallFlying", cancellable = true)
    protected void updateFallFlying(CallbackInfo ci) {
        // On the client, or when the chest item is not angel wings, the injection does not cancel,
        // so the vanilla body also runs.
        this.checkFallDistanceAccumulation();
        if (!this.level().isClientSide) {
            // When gliding is no longer possible, shared flag 7 is cleared and the method
            // continues into vanilla.
            if (!this.canGlide()) {
                this.setSharedFlag(7, false);
            } else {
                ItemStack stack = this.getItemBySlot(EquipmentSlot.CHEST);
                if (stack.is(YakurumItems.ANGEL_WINGS.get())) {
                    // fallFlyTicks + 1 is the tick being entered. The glide game event fires when
                    // it is a multiple of 80. The wings lose one durability only when it is also a
                    // multiple of 60, which means at 240, 480 and so on; at 80 or 160 only the
                    // event fires.
                    int nextFlightTick = this.fallFlyTicks + 1;
                    if (nextFlightTick % 80 == 0) {
                        if (nextFlightTick % 60 == 0) {
                            LivingEntity entity = (LivingEntity) (Object) this;
                            stack.hurtAndBreak(1, entity, EquipmentSlot.CHEST);
                        }

                        this.gameEvent(GameEvent.ELYTRA_GLIDE);
                    }

                    // Cancelling skips the vanilla wear for angel wings.
                    ci.cancel();
                }
            }
        }

    }

    @Inject(method = "handleOnClimbable", at = @At("HEAD"), cancellable = true)
    private void onHandleOnClimbable(Vec3 pDeltaMovement, CallbackInfoReturnable<Vec3> cir) {
        LivingEntity entity = (LivingEntity) (Object) this;
        Level level = entity.level();
        BlockPos pos = entity.blockPosition();
        BlockState state = level.getBlockState(pos);

        // Only the block at the entity's own position is checked. A sneaking entity inside a
        // TropicalSlimeBlock keeps its horizontal motion, moves down at a fixed 0.15, and has its
        // accumulated fall distance cleared.
        if (state.getBlock() instanceof TropicalSlimeBlock && entity.isShiftKeyDown()) {
            double fallSpeed = -0.15;
            cir.setReturnValue(new Vec3(pDeltaMovement.x, fallSpeed, pDeltaMovement.z));
            entity.fallDistance = 0.0f;
        }
    }
}
