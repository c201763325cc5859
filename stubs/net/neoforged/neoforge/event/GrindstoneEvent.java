// Stand-in for NeoForge: posted when items are placed in a grindstone; cancelling leaves the output empty.
package net.neoforged.neoforge.event;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class GrindstoneEvent extends Event {
    private final ItemStack top;
    private final ItemStack bottom;

    protected GrindstoneEvent(ItemStack top, ItemStack bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    public ItemStack getTopItem() {
        return this.top;
    }

    public ItemStack getBottomItem() {
        return this.bottom;
    }

    public static class OnPlaceItem extends GrindstoneEvent implements ICancellableEvent {
        public OnPlaceItem(ItemStack top, ItemStack bottom) {
            super(top, bottom);
        }
    }
}
