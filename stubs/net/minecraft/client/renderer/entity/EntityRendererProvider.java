// Stand-in for Minecraft: makes an entity renderer from the shared rendering context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.layers.EquipmentLayerRenderer;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T, ?> create(Context context);

    class Context {
        private final EntityRenderDispatcher entityRenderDispatcher;
        private final ItemModelResolver itemModelResolver;
        private final BlockRenderDispatcher blockRenderDispatcher;
        private final ResourceManager resourceManager;
        private final EntityModelSet modelSet;
        private final EquipmentLayerRenderer equipmentRenderer;

        public Context(EntityRenderDispatcher entityRenderDispatcher, ItemModelResolver itemModelResolver, BlockRenderDispatcher blockRenderDispatcher,
                       ResourceManager resourceManager, EntityModelSet modelSet) {
            this.entityRenderDispatcher = entityRenderDispatcher;
            this.itemModelResolver = itemModelResolver;
            this.blockRenderDispatcher = blockRenderDispatcher;
            this.resourceManager = resourceManager;
            this.modelSet = modelSet;
            // Made with no arguments here; Minecraft builds it from the equipment asset manager
            // and the armor trims atlas, which this Context does not take.
            this.equipmentRenderer = new EquipmentLayerRenderer();
        }

        public EntityRenderDispatcher getEntityRenderDispatcher() {
            return this.entityRenderDispatcher;
        }

        public ItemModelResolver getItemModelResolver() {
            return this.itemModelResolver;
        }

        public BlockRenderDispatcher getBlockRenderDispatcher() {
            return this.blockRenderDispatcher;
        }

        public ResourceManager getResourceManager() {
            return this.resourceManager;
        }

        public EntityModelSet getModelSet() {
            return this.modelSet;
        }

        public EquipmentLayerRenderer getEquipmentRenderer() {
            return this.equipmentRenderer;
        }

        public ModelPart bakeLayer(ModelLayerLocation layer) {
            return this.modelSet.bakeLayer(layer);
        }
    }
}
