/*
 * Adds a guardian helmet layer to every villager renderer. After the vanilla constructor finishes,
 * it bakes the guardian outer armor model part. It then appends a VillagerGuardianHelmetLayer that
 * receives this renderer and that model root.
 */
package com.norrofen.yakurum.mixins.renderers;

import com.norrofen.yakurum.client.YakurumLayerModel;
import com.norrofen.yakurum.client.renderer.layers.VillagerGuardianHelmetLayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.AgeableMobRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.VillagerRenderer;
import net.minecraft.client.renderer.entity.state.VillagerRenderState;
import net.minecraft.world.entity.npc.Villager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(VillagerRenderer.class)
public abstract class MixinVillagerRenderer<S extends VillagerRenderState> extends AgeableMobRenderer<Villager, S, VillagerModel> {

    /**
     * Present so the class compiles as an AgeableMobRenderer subclass, which is what makes
     * addLayer callable here.
     */
    public MixinVillagerRenderer(EntityRendererProvider.Context context, VillagerModel adultModel, VillagerModel babyModel, float shadowRadius) {
        super(context, (EntityModel) adultModel, (EntityModel) babyModel, shadowRadius);
    }

    /**
     * Injected at TAIL so the layer is appended after the renderer's own setup; the single Context
     * parameter matches the VillagerRenderer constructor.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void addGuardianHelmetLayer(EntityRendererProvider.Context context, CallbackInfo ci) {
        // Baked once per renderer construction from the game's entity model set, not per frame.
        ModelPart armorRoot = Minecraft.getInstance()
                .getEntityModels()
                .bakeLayer(YakurumLayerModel.GUARDIAN_ARMOR_OUTER);

        this.addLayer(new VillagerGuardianHelmetLayer<>(this, armorRoot));
    }
}
