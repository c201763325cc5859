// Stand-in for Minecraft: an anvil's menu: two inputs and a result, here only renaming by the typed name.
package net.minecraft.world.inventory;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AnvilUpdateEvent;

import org.jetbrains.annotations.Nullable;

public class AnvilMenu extends AbstractContainerMenu {
    private final SimpleContainer inputSlots = new SimpleContainer(2);
    private final SimpleContainer resultSlots = new SimpleContainer(1);
    private @Nullable String itemName;

    public AnvilMenu(int containerId, Inventory inventory) {
        super(null, containerId);
        this.addSlot(new Slot(this.inputSlots, 0, 27, 47));
        this.addSlot(new Slot(this.inputSlots, 1, 76, 47));
        this.addSlot(new Slot(this.resultSlots, 0, 134, 47));
        this.addStandardInventorySlots(inventory, 8, 84);
    }

    public boolean setItemName(String itemName) {
        this.itemName = itemName;
        this.createResult();
        return true;
    }

    /** The anvil update event may give the result; otherwise it is the left stack under the typed name. */
    public void createResult() {
        ItemStack left = this.inputSlots.getItem(0);
        AnvilUpdateEvent event = new AnvilUpdateEvent(left, this.itemName);
        if (left.isEmpty() || NeoForge.EVENT_BUS.post(event).isCanceled()) {
            this.resultSlots.setItem(0, ItemStack.EMPTY);
        } else if (!event.getOutput().isEmpty()) {
            this.resultSlots.setItem(0, event.getOutput());
        } else {
            ItemStack renamed = left.copy();
            if (this.itemName == null || this.itemName.isBlank()) {
                renamed.remove(DataComponents.CUSTOM_NAME);
            } else {
                renamed.set(DataComponents.CUSTOM_NAME, Component.literal(this.itemName));
            }
            this.resultSlots.setItem(0, renamed);
        }
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }
}
