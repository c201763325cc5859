/*
 * Overrides the rarity that item stacks report for two specific items from another namespace,
 * giving both the YAKURUM_WATER rarity from YakurumEnumExtensions. The head injection resolves the
 * stack's item to its registry id. On a match it sets the return value, which cancels vanilla
 * getRarity. Every other stack falls through to the normal rarity.
 */
package com.norrofen.yakurum.mixins;

import com.norrofen.yakurum.YakurumEnumExtensions;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public abstract class MixinItemStack {

    @Inject(
            method = "getRarity",
            at = @At("HEAD"),
            cancellable = true)
    public void getRarityOverride(CallbackInfoReturnable<Rarity> cir) {
        ItemStack stack = (ItemStack) (Object) this;

        // Obtener el item y su ResourceLocation
        Item item = stack.getItem();
        Registry<Item> itemRegistry = BuiltInRegistries.ITEM;
        // The null checks below make an absent key count as no match.
        ResourceLocation itemId = itemRegistry.getKey(item);

        // Comprobar si el item es el que queremos modificar
        if (itemId != null && itemId.equals(ResourceLocation.fromNamespaceAndPath("lucky", "water_lucky_block"))) {
            cir.setReturnValue(YakurumEnumExtensions.YAKURUM_WATER.getValue());
        }
        else if (itemId != null && itemId.equals(ResourceLocation.fromNamespaceAndPath("lucky", "water_lucky_potion"))) {
            cir.setReturnValue(YakurumEnumExtensions.YAKURUM_WATER.getValue());
        }
    }
}
