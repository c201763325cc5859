// Stand-in for Minecraft: draws on the GUI (drawing does nothing here).
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.ItemDecoratorHandler;

public class GuiGraphics {
    private final int guiWidth;
    private final int guiHeight;

    public GuiGraphics(int guiWidth, int guiHeight) {
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
    }

    public int guiWidth() {
        return this.guiWidth;
    }

    public int guiHeight() {
        return this.guiHeight;
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
    }

    /** Over a stack's slot: its item bar when the item shows one, then the decorators registered for the item. */
    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {
        // Unlike Minecraft's, this stub draws no stack count and no cooldown overlay, only the
        // item bar and the registered decorators.
        if (stack.isEmpty()) {
            return;
        }
        if (stack.isBarVisible()) {
            this.fill(x + 2, y + 13, x + 15, y + 15, 0xFF000000);
            this.fill(x + 2, y + 13, x + 2 + stack.getItem().getBarWidth(stack), y + 14, 0xFF000000 | stack.getItem().getBarColor(stack));
        }
        ItemDecoratorHandler.render(this, font, stack, x, y);
    }

    public void blit(RenderPipeline pipeline, ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        this.blit(pipeline, texture, x, y, u, v, width, height, textureWidth, textureHeight, -1);
    }

    public void blit(RenderPipeline pipeline, ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight, int color) {
    }
}
