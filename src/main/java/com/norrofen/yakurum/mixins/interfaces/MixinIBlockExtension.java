/*
 * Makes the tropical slime block act like slime in the block extension hooks by injecting at the
 * head of three default methods. It reports as both a slime block and a sticky block, and
 * canStickTo refuses two specific pairings. Any other block or pairing falls through to the
 * default method body.
 */
package com.norrofen.yakurum.mixins.interfaces;

import com.norrofen.yakurum.init.YakurumBlocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.extensions.IBlockExtension;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(IBlockExtension.class)
public interface MixinIBlockExtension {

    @Inject(method = "isSlimeBlock", at = @At("HEAD"), cancellable = true)
    private void injectIsSlimeBlock(BlockState state, CallbackInfoReturnable<Boolean> cir) {
        // Any state of the tropical slime block returns true at once; other states run the default
        // check.
        if (state.is((Block) YakurumBlocks.TROPICAL_SLIME_BLOCK.get())) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "isStickyBlock", at = @At("HEAD"), cancellable = true)
    private void injectIsStickyBlock(BlockState state, CallbackInfoReturnable<Boolean> cir) {
        if (state.is((Block) YakurumBlocks.TROPICAL_SLIME_BLOCK.get())) {
            cir.setReturnValue(true);
        }
    }

    // Tropical slime does not stick to honey, and vanilla slime does not stick to tropical slime
    @Inject(method = "canStickTo", at = @At("HEAD"), cancellable = true)
    private void injectCanStickTo(BlockState state, BlockState other, CallbackInfoReturnable<Boolean> cir) {
        // Only the ordered pairs (tropical slime, honey) and (vanilla slime, tropical slime) are
        // forced to false; the reversed orders reach the default.
        if (state.is((Block) YakurumBlocks.TROPICAL_SLIME_BLOCK.get()) && other.is(Blocks.HONEY_BLOCK)) {
            cir.setReturnValue(false);
        } else if (other.is((Block) YakurumBlocks.TROPICAL_SLIME_BLOCK.get()) && state.is(Blocks.SLIME_BLOCK)) {
            cir.setReturnValue(false);
        }

    }

}
