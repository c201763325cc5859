// Stand-in for Minecraft: the running client: its options, mouse, player, level, screen and renderers.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static Minecraft instance;

    public final Options options = new Options();
    public final ParticleEngine particleEngine = new ParticleEngine();
    public final MouseHandler mouseHandler = new MouseHandler(this);
    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    private Entity cameraEntity;
    private EntityModelSet entityModels = new EntityModelSet(LayerDefinitions.createRoots());
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(this.options, new Camera(), new ItemModelResolver(),
            this.blockRenderer, this::getEntityModels);
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher(this::getEntityModels);
    public final Font font = new Font();
    public final Gui gui = new Gui(this);
    public final LevelRenderer levelRenderer = new LevelRenderer(this, this.entityRenderDispatcher, this.blockEntityRenderDispatcher);

    /**
     * This stub builds the client on the first call; in Minecraft the client is created once at
     * startup, and this call only returns it.
     */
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

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return this.entityRenderDispatcher;
    }

    public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() {
        return this.blockEntityRenderDispatcher;
    }

    public ClientPacketListener getConnection() {
        return this.player == null ? null : this.player.connection;
    }

    public Entity getCameraEntity() {
        return this.cameraEntity != null ? this.cameraEntity : this.player;
    }

    public void setLevel(ClientLevel level) {
        this.level = level;
        this.particleEngine.setLevel(level);
    }

    /** The client leaves its server: the player logs out, and the client keeps no player or level. */
    public void disconnect() {
        // Minecraft's disconnect also resets the screen, sounds and other client state; this stub
        // only drops the player and level.
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        this.player = null;
        this.setLevel(null);
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
    }

    /**
     * One client tick: the tick's start event, the client level's entities tick, random blocks around the player
     * animate, the particles tick, then the tick's end event.
     */
    public void tick() {
        // Only these steps run here; Minecraft's tick also ticks the screen, GUI, input, renderers
        // and sounds.
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        if (this.level != null) {
            this.level.tickEntities();
            if (this.player != null) {
                this.level.animateTick(Mth.floor(this.player.getX()), Mth.floor(this.player.getY()), Mth.floor(this.player.getZ()));
            }
        }
        this.particleEngine.tick();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    /** One frame after the ticks: the level, then the GUI over it, then the open screen over both, given the cursor. */
    public void renderFrame(GuiGraphics guiGraphics, MultiBufferSource bufferSource) {
        // The partial tick is fixed at 1 here, where Minecraft passes each frame's interpolation
        // fraction.
        if (this.level != null) {
            this.levelRenderer.renderLevel(this.level, 1.0F, bufferSource);
        }
        this.gui.render(guiGraphics);
        if (this.screen != null) {
            this.screen.render(guiGraphics, (int) this.mouseHandler.xpos(), (int) this.mouseHandler.ypos(), 1.0F);
        }
    }
}
