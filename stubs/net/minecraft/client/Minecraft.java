// Stand-in for Minecraft: the running client: its options, player, level, screen and renderers.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    private static Minecraft instance;

    public final Options options = new Options();
    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    private Entity cameraEntity;
    private EntityModelSet entityModels = new EntityModelSet(LayerDefinitions.createRoots());
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();

    public static synchronized Minecraft getInstance() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    public EntityModelSet getEntityModels() {
        return this.entityModels;
    }

    public void setEntityModels(EntityModelSet entityModels) {
        this.entityModels = entityModels;
    }

    public ItemRenderer getItemRenderer() {
        return this.itemRenderer;
    }

    public BlockRenderDispatcher getBlockRenderer() {
        return this.blockRenderer;
    }

    public ClientPacketListener getConnection() {
        return this.player == null ? null : this.player.connection;
    }

    public Entity getCameraEntity() {
        return this.cameraEntity != null ? this.cameraEntity : this.player;
    }

    public void setCameraEntity(Entity cameraEntity) {
        this.cameraEntity = cameraEntity;
    }
}
