/*
 * Adds three behaviours to LivingEntity. Two cancellable hooks at the head of
 * checkTotemDeathProtection can each decide the result on their own: one spends a PANDILLA_TOTEM
 * held in either hand, the other spends a RESURRECTION_EFFECT. A third hook replaces the movement
 * returned by handleOnClimbable on a TropicalSlimeBlock while m_6144_ is true. The totem keeps a
 * use count in the stack's tag and is removed only when the count runs out.
 */
package com.norrofen.yakurum.mixin;

import com.norrofen.yakurum.YakurumHelper;
import com.norrofen.yakurum.blocks.TropicalSlimeBlock;
import com.norrofen.yakurum.init.YakurumEffectsInit;
import com.norrofen.yakurum.init.YakurumItem;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class MixinLivingEntity extends Entity {

    /**
     * These shadows let the mixin call LivingEntity's own members with these exact signatures.
     */
    @Shadow public native ItemStack m_21120_(InteractionHand pHand);

    @Shadow public native void m_21153_(float pHealth);

    @Shadow public native boolean m_7292_(MobEffectInstance pEffectInstance);

    @Shadow public native boolean m_21195_(MobEffect pEffect);

    @Shadow public native MobType m_6336_();

    @Shadow public abstract boolean m_147207_(MobEffectInstance pEffectInstance, @Nullable Entity pEntity);

    @Shadow public abstract float m_21233_();

    @Shadow public native boolean m_21023_(MobEffect resurrectionEffect);


    protected MixinLivingEntity(EntityType<?> entityType, Level world) {
        super(entityType, world);
    }

    @Inject(at = @At("HEAD"), method = "checkTotemDeathProtection", cancellable = true)
    public void usePandillaTotem(DamageSource damageSource, CallbackInfoReturnable<Boolean> callback) {
        LivingEntity entity = (LivingEntity) (Object) this;
        ItemStack offhand_stack = entity.m_21120_(InteractionHand.OFF_HAND);
        ItemStack mainhand_stack = entity.m_21120_(InteractionHand.MAIN_HAND);

        if (offhand_stack.m_41720_() == YakurumItem.PANDILLA_TOTEM.get() || mainhand_stack.m_41720_() == YakurumItem.PANDILLA_TOTEM.get()) {
            // For the two listed damage types the method is cancelled with false, so the totem is
            // neither used nor counted down.
            if (damageSource.m_276093_(DamageTypes.f_268724_) || damageSource.m_276093_(DamageTypes.f_286979_)) {
                callback.setReturnValue(false);
            } else {
                // When both hands hold a totem, only the off-hand stack is counted down.
                if (offhand_stack.m_41720_() == YakurumItem.PANDILLA_TOTEM.get()) {
                    yakurum$consumeTotem(offhand_stack);
                } else if (mainhand_stack.m_41720_() == YakurumItem.PANDILLA_TOTEM.get()) {
                    yakurum$consumeTotem(mainhand_stack);
                }
                // Health is set to the value of m_21233_, then effects of 650 and 1500 ticks at
                // amplifier 1 are added, before negative effects are cleared and f_19610_ is
                // removed.
                this.m_21153_(this.m_21233_());
                this.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 650, 1));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 1500, 1));
                // Event byte 35 is broadcast through the level for this entity.
                this.m_9236_().m_7605_(this, (byte) 35);
                YakurumHelper.clearNegativeEffects(entity);
                this.m_21195_(MobEffects.f_19610_);
                callback.setReturnValue(true);
            }
        }
    }

    @Inject(at = @At("HEAD"), method = "checkTotemDeathProtection", cancellable = true)
    public void hasResurrectionEffect(DamageSource damageSource, CallbackInfoReturnable<Boolean> callback) {
        LivingEntity entity = (LivingEntity) (Object) this;
        SoundEvent soundEvent = SoundEvents.f_12513_;

        // The effect is removed right after it triggers, so each application saves the entity only
        // once; the sound plays at the entity's block position with volume and pitch of 1.
        if (m_21023_(YakurumEffectsInit.RESURRECTION_EFFECT.get())) {
            this.m_21153_(this.m_21233_());
            this.m_21195_(YakurumEffectsInit.RESURRECTION_EFFECT.get());
            this.m_20193_().m_5594_(null, entity.m_20183_(), soundEvent, SoundSource.PLAYERS, 1.0F, 1.0F);
            callback.setReturnValue(true);
        }
    }

    // The totem has several uses, counted down in its "uses" tag before it is consumed
    @Unique
    private void yakurum$consumeTotem(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();

        // A stack with no "uses" key is treated as having 5 uses left.
        int usesLeft = tag.m_128441_("uses") ? tag.m_128451_("uses") : 5;

        // A fresh totem stores 4, then 3, 2 and 1; on the fifth activation the count reaches 0 and
        // one item is removed from the stack, which gives five activations per totem.
        if (--usesLeft > 0) tag.m_128405_("uses", usesLeft);
        else stack.m_41774_(1);

    }

    @Inject(method = "handleOnClimbable", at = @At("HEAD"), cancellable = true)
    private void onHandleOnClimbable(Vec3 pDeltaMovement, CallbackInfoReturnable<Vec3> cir) {
        LivingEntity entity = (LivingEntity) (Object) this;
        Level level = entity.m_9236_();
        BlockPos pos = entity.m_20183_();
        BlockState state = level.m_8055_(pos);

        // The block checked is the one at the entity's own block position, so standing beside the
        // slime block does not count.
        if (state.m_60734_() instanceof TropicalSlimeBlock && entity.m_6144_()) {
            // Horizontal motion is kept as it was, while the vertical motion is fixed at -0.15
            // whatever it was before; f_19789_ is set to 0 each time this branch replaces the
            // result.
            cir.setReturnValue(new Vec3(pDeltaMovement.f_82479_, -0.15, pDeltaMovement.f_82481_));
            entity.f_19789_ = 0;
        }
    }
}
