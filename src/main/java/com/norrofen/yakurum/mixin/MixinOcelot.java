/*
 * Appends every stack in YakurumCatFoods.CAT_FOODS to Ocelot's static Ingredient f_28981_ once, at
 * the end of Ocelot's static initializer.
 */
package com.norrofen.yakurum.mixin;

import com.google.common.collect.ObjectArrays;
import com.norrofen.yakurum.init.YakurumCatFoods;

import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Ocelot.class)
public class MixinOcelot {
    @Shadow @Final @Mutable private static Ingredient f_28981_;
    @Inject(method = "<clinit>", at = @At("TAIL"))
    private static void yakurum$addFoods(CallbackInfo info) {
        // Running at TAIL means the field already holds Ocelot's own value; its stacks come first
        // in the combined array, the CAT_FOODS stacks after, and a new Ingredient built from that
        // array replaces the field.
        f_28981_ = Ingredient.m_43927_(ObjectArrays.concat(f_28981_.m_43908_(), YakurumCatFoods.CAT_FOODS, ItemStack.class));
    }
}
