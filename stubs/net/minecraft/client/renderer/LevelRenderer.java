// Stand-in for Minecraft: draws the client's level: its entities and block entities, each through its render dispatcher.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

public class LevelRenderer {
    private final Minecraft minecraft;
    private final EntityRenderDispatcher entityRenderDispatcher;
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher;

    public LevelRenderer(Minecraft minecraft, EntityRenderDispatcher entityRenderDispatcher, BlockEntityRenderDispatcher blockEntityRenderDispatcher) {
        this.minecraft = minecraft;
        this.entityRenderDispatcher = entityRenderDispatcher;
        this.blockEntityRenderDispatcher = blockEntityRenderDispatcher;
    }

    /**
     * Draws the entities, less the one the camera looks out of in first person, then the block entities, each
     * placed at its offset from the camera at the camera entity's eyes.
     */
    public void renderLevel(ClientLevel level, float partialTick, MultiBufferSource bufferSource) {
        Entity cameraEntity = this.minecraft.getCameraEntity();
        Vec3 camera = cameraEntity == null ? Vec3.ZERO : cameraEntity.getEyePosition(partialTick);
        PoseStack poseStack = new PoseStack();
        // Every entity is drawn here, with no frustum or distance check through its renderer's
        // shouldRender, unlike Minecraft; terrain, sky and particles are not drawn at all.
        for (Entity entity : level.getAllEntities()) {
            if (!entity.isRemoved() && (entity != cameraEntity || !this.minecraft.options.getCameraType().isFirstPerson())) {
                this.entityRenderDispatcher.render(entity, entity.getX() - camera.x, entity.getY() - camera.y, entity.getZ() - camera.z, partialTick,
                        poseStack, bufferSource, getLightColor(level, entity.blockPosition()));
            }
        }
        for (BlockEntity blockEntity : level.getBlockEntities().values()) {
            BlockPos pos = blockEntity.getBlockPos();
            poseStack.pushPose();
            poseStack.translate(pos.getX() - camera.x, pos.getY() - camera.y, pos.getZ() - camera.z);
            this.blockEntityRenderDispatcher.render(blockEntity, partialTick, poseStack, bufferSource, getLightColor(level, pos), camera);
            poseStack.popPose();
        }
    }

    /**
     * Light comes straight from the level here; Minecraft takes each entity's light from its
     * renderer, which can raise it, as for a burning entity.
     */
    private static int getLightColor(Level level, BlockPos pos) {
        return LightTexture.pack(level.getBrightness(LightLayer.BLOCK, pos), level.getBrightness(LightLayer.SKY, pos));
    }
}
