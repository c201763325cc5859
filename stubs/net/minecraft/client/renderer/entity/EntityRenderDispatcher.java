// Stand-in for Minecraft: what all entity renderers share: the options and the camera.
package net.minecraft.client.renderer.entity;

import java.util.Map;
import java.util.function.Supplier;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.Options;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    public final Options options;
    public final Camera camera;
    private final ItemModelResolver itemModelResolver;
    private final BlockRenderDispatcher blockRenderDispatcher;
    private final Supplier<EntityModelSet> entityModels;
    private Map<EntityType<?>, EntityRenderer<?, ?>> renderers = Map.of();
    private Map<PlayerSkin.Model, PlayerRenderer> playerRenderers = Map.of();

    public EntityRenderDispatcher(Options options, Camera camera, ItemModelResolver itemModelResolver, BlockRenderDispatcher blockRenderDispatcher,
                                  Supplier<EntityModelSet> entityModels) {
        this.options = options;
        this.camera = camera;
        this.itemModelResolver = itemModelResolver;
        this.blockRenderDispatcher = blockRenderDispatcher;
        this.entityModels = entityModels;
    }

    public Quaternionf cameraOrientation() {
        return this.camera.rotation();
    }

    /** Makes every renderer anew from the registered providers and the current entity models. */
    public void onResourceManagerReload(ResourceManager resourceManager) {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(this, this.itemModelResolver, this.blockRenderDispatcher,
                resourceManager, this.entityModels.get());
        this.renderers = EntityRenderers.createEntityRenderers(context);
        this.playerRenderers = Map.of(PlayerSkin.Model.WIDE, new PlayerRenderer(context, false), PlayerSkin.Model.SLIM, new PlayerRenderer(context, true));
    }

    public Map<PlayerSkin.Model, PlayerRenderer> getSkinMap() {
        return this.playerRenderers;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T, ?> getRenderer(T entity) {
        // Every player gets the wide-armed renderer here; Minecraft picks the renderer from the
        // player's skin model, so a slim skin uses the slim one.
        if (entity instanceof Player) {
            return (EntityRenderer<? super T, ?>) this.playerRenderers.get(PlayerSkin.Model.WIDE);
        }
        return (EntityRenderer<? super T, ?>) this.renderers.get(entity.getType());
    }

    /** Draws the entity with its renderer, if it has one, at the given offset from the camera. */
    public <E extends Entity> void render(E entity, double x, double y, double z, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource,
                                          int packedLight) {
        EntityRenderer<? super E, ?> renderer = this.getRenderer(entity);
        if (renderer != null) {
            this.render(entity, renderer, x, y, z, partialTick, poseStack, bufferSource, packedLight);
        }
    }

    private <E extends Entity, S extends EntityRenderState> void render(E entity, EntityRenderer<? super E, S> renderer, double x, double y, double z,
                                                                        float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Only the entity itself is drawn here; Minecraft also draws its shadow, the flames of a
        // burning entity and, when enabled, its hitbox.
        S renderState = renderer.createRenderState(entity, partialTick);
        Vec3 offset = renderer.getRenderOffset(renderState);
        poseStack.pushPose();
        poseStack.translate(x + offset.x, y + offset.y, z + offset.z);
        renderer.render(renderState, poseStack, bufferSource, packedLight);
        poseStack.popPose();
    }
}
