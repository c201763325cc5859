/*
 * Draws a guardian helmet on villagers whose profession is the sea treasurer, and nothing on any
 * other villager. Each render call checks the villager data and builds a guardian armor model from
 * the root part given to the constructor. It limits that model to the head slot, moves the pose
 * stack onto the parent model's head and draws it with the guardian equipment texture.
 */
package com.norrofen.yakurum.client.renderer.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.norrofen.yakurum.client.renderer.renderers.items.GuardianArmorModelRenderer;
import com.norrofen.yakurum.init.YakurumVillagerProfessions;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.VillagerRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

import org.jetbrains.annotations.NotNull;

public class VillagerGuardianHelmetLayer<S extends VillagerRenderState> extends RenderLayer<S, VillagerModel> {
    private final ModelPart root;

    public VillagerGuardianHelmetLayer(RenderLayerParent<S, VillagerModel> parent, ModelPart root) {
        super(parent);
        this.root = root;
    }

    @Override
    public void render(@NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight, @NotNull S renderState, float limbSwing, float limbSwingAmount) {
        // Render states without villager data are skipped, because the profession check below
        // reads from that data.
        if (renderState.getVillagerData() == null) {
            return;
        }
        if (!renderState.getVillagerData().profession().is(YakurumVillagerProfessions.SEA_TREASURER)) {
            return;
        }

        // Draw only the guardian helmet, attached to the villager's head
        GuardianArmorModelRenderer model = new GuardianArmorModelRenderer(root);
        model.setCurrentSlot(EquipmentSlot.HEAD);
        model.onlyRenderHead();
        // The push and pop bracket the head transform, so layers drawn after this one start from
        // the unchanged pose.
        poseStack.pushPose();
        this.getParentModel().getHead().translateAndRotate(poseStack);
        ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("yakurum","textures/entity/equipment/humanoid/guardian.png");
        // A cutout type with culling off, so transparent pixels are cut away and the back faces of
        // the helmet stay visible.
        VertexConsumer vertexconsumer = buffer.getBuffer(RenderType.entityCutoutNoCull(texture));
        model.renderToBuffer(poseStack, vertexconsumer, packedLight, OverlayTexture.NO_OVERLAY);
        poseStack.popPose();
    }
}
