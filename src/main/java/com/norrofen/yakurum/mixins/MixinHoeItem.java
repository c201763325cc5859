/*
 * Records the tool material and attack speed that each HoeItem is built with and exposes them
 * through HoeItemAccess. The constructor injection fills the two unique fields once, and the two
 * getters return them afterwards.
 */
package com.norrofen.yakurum.mixins;

import com.norrofen.yakurum.utils.accessors.HoeItemAccess;

import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HoeItem.class)
public abstract class MixinHoeItem extends Item implements HoeItemAccess {
    @Unique private ToolMaterial yakurum$material;
    @Unique private float yakurum$attackSpeed;

    private MixinHoeItem(Properties props) { super(props); }

    /**
     * Runs at the end of every HoeItem constructor, so both fields are set before any getter can
     * be called on a finished item. attackDamage is received but not stored.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void yakurum$init(
            ToolMaterial material,
            float attackDamage,
            float attackSpeed,
            Properties properties,
            CallbackInfo ci) {
        yakurum$material = material;
        yakurum$attackSpeed = attackSpeed;
    }

    @Override
    public ToolMaterial yakurum$getMaterial() { return yakurum$material; }

    @Override
    public float yakurum$getAttackSpeed() { return yakurum$attackSpeed; }
}
