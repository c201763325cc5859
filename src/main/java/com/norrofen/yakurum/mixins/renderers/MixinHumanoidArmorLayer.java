/*
 * Lowers the coral and guardian helmets when the head armor piece is drawn in the zombie villager
 * context. The HEAD injection pushes a pose, offsets it and records that in a thread-local flag.
 * The RETURN injection pops only when that flag is set, so each push in a renderArmorPiece call is
 * matched by one pop.
 */
package com.norrofen.yakurum.mixins.renderers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.utils.RenderMarker;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adjusts rendering of humanoid armor for specific items
 * when the entity is a Zombie Villager.
 */
@Mixin(HumanoidArmorLayer.class)
public abstract class MixinHumanoidArmorLayer<S extends HumanoidRenderState, A extends HumanoidModel<S>> {

    /**
     * Carries the push decision from HEAD to RETURN of the same call on the current thread; it
     * must read false between calls.
     */
    @Unique
    private static final ThreadLocal<Boolean> POSE_PUSHED = ThreadLocal.withInitial(() -> false);

    @Inject(method = "renderArmorPiece", at = @At("HEAD"))
    private void onRenderArmorPieceHead(PoseStack poseStack, MultiBufferSource bufferSource, ItemStack armorItem,
                                        EquipmentSlot slot, int packedLight, A model, CallbackInfo ci) {
        // This flag is set at the last humanoid render state extraction; false means no offset for
        // this piece.
        if (!RenderMarker.IS_ZOMBIE_VILLAGER.get())
            return; // localny kontekst nie pasuje

        if (slot != EquipmentSlot.HEAD)
            return;

        if (armorItem == null || armorItem.isEmpty())
            return;

        // poprawka pozycji dla naszych he≈Çm√≥w
        if ((armorItem.getItem() == YakurumItems.CORAL_HELMET.get()) ||
                (armorItem.getItem() == YakurumItems.GUARDIAN_HELMET.get())){
            // Pushing before translating keeps the -0.1 Y shift local to this helmet, so RETURN
            // can undo it.
            poseStack.pushPose();
            poseStack.translate(0.0D, -0.1D, 0.0D); // üîΩ obni≈ºenie
            POSE_PUSHED.set(true);
        }
    }

    @Inject(method = "renderArmorPiece", at = @At("RETURN"))
    private void onRenderArmorPieceReturn(PoseStack poseStack, MultiBufferSource bufferSource, ItemStack armorItem,
                                          EquipmentSlot slot, int packedLight, A model, CallbackInfo ci) {
        if (POSE_PUSHED.get()) {
            try {
                // Without this pop, the offset and the extra stack entry would apply to everything
                // drawn afterwards.
                poseStack.popPose();
            } finally {
                // Reset in finally so the flag cannot stay true for the next armor piece, even if
                // popPose throws.
                POSE_PUSHED.set(false);
            }
        }
    }
}
