// Stand-in for Minecraft: the renderer of each block entity type, made anew when the resources load.
package net.minecraft.client.renderer.blockentity;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderDispatcher {
    private final Supplier<EntityModelSet> entityModels;
    private Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = Map.of();

    public BlockEntityRenderDispatcher(Supplier<EntityModelSet> entityModels) {
        this.entityModels = entityModels;
    }

    public void onResourceManagerReload(ResourceManager resourceManager) {
        this.renderers = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context(this.entityModels.get()));
    }

    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> getRenderer(E blockEntity) {
        return (BlockEntityRenderer<E>) this.renderers.get(blockEntity.getType());
    }
}
