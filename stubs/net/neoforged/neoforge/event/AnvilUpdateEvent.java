// Stand-in for NeoForge: posted when the anvil's inputs change; a listener may set the output.
package net.neoforged.neoforge.event;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

import org.jetbrains.annotations.Nullable;

public class AnvilUpdateEvent extends Event implements ICancellableEvent {
    private final ItemStack left;
    private final @Nullable String name;
    private ItemStack output = ItemStack.EMPTY;

    public AnvilUpdateEvent(ItemStack left, @Nullable String name) {
        this.left = left;
        this.name = name;
    }

    public ItemStack getLeft() {
        return this.left;
    }

    public @Nullable String getName() {
        return this.name;
    }

    public ItemStack getOutput() {
        return this.output;
    }

    public void setOutput(ItemStack output) {
        this.output = output;
    }
}
