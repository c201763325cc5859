// Stand-in for NeoForge: the decorations registered for each item, drawn over its slot in the GUI.
package net.neoforged.neoforge.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ItemDecoratorHandler {
    private static final Map<Item, List<IItemDecorator>> DECORATORS = new HashMap<>();

    private ItemDecoratorHandler() {
    }

    public static void register(Item item, IItemDecorator decorator) {
        DECORATORS.computeIfAbsent(item, ignored -> new ArrayList<>()).add(decorator);
    }

    public static void render(GuiGraphics guiGraphics, Font font, ItemStack stack, int xOffset, int yOffset) {
        for (IItemDecorator decorator : DECORATORS.getOrDefault(stack.getItem(), List.of())) {
            decorator.render(guiGraphics, font, stack, xOffset, yOffset);
        }
    }
}
