package com.norrofen.yakurum.mixins.renderers;

import com.norrofen.yakurum.utils.RenderMarker;

import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.ZombieVillager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Marks the rendering context when HumanoidMobRenderer extracts render data for a Zombie Villager.
 *
 * This does NOT affect rendering directly.
 * It defines a *local rendering context* that other mixins can rely on.
 *
 * The renderer is shared and immutable â€” by forking execution here,
 * we create a controlled environment for targeted modifications.
 */
@Mixin(targets = "net.minecraft.client.renderer.entity.HumanoidMobRenderer")
public abstract class MixinHumanoidMobRenderer {

    /**
     * Runs at the start of every humanoid render-state extraction and writes the flag both ways.
     * Clearing it for other mobs keeps a Zombie Villager's value from carrying over to the next
     * humanoid on this thread.
     */
    @Inject(method = "extractHumanoidRenderState", at = @At("HEAD"))
    private static void markZombieVillager(
            LivingEntity entity,
            HumanoidRenderState reusedState,
            float partialTick,
            ItemModelResolver itemModelResolver,
            CallbackInfo ci) {

        if (entity instanceof ZombieVillager) {
            RenderMarker.IS_ZOMBIE_VILLAGER.set(true);
        } else {
            RenderMarker.IS_ZOMBIE_VILLAGER.set(false);
        }
    }

}
