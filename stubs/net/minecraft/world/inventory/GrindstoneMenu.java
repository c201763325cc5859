// Stand-in for Minecraft: a grindstone's menu: two inputs and a result, here only one input ground free of its enchantments at a time.
package net.minecraft.world.inventory;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.GrindstoneEvent;

public class GrindstoneMenu extends AbstractContainerMenu {
    private final SimpleContainer repairSlots = new SimpleContainer(2) {
        @Override
        public void setChanged() {
            GrindstoneMenu.this.createResult();
        }
    };
    private final SimpleContainer resultSlots = new SimpleContainer(1);

    public GrindstoneMenu(int containerId, Inventory inventory) {
        super(null, containerId);
        this.addSlot(new Slot(this.repairSlots, 0, 49, 19));
        this.addSlot(new Slot(this.repairSlots, 1, 49, 40));
        this.addSlot(new Slot(this.resultSlots, 0, 129, 34));
        this.addStandardInventorySlots(inventory, 8, 84);
    }

    /** The place event may refuse the inputs; otherwise the one input comes out without its enchantments. */
    private void createResult() {
        ItemStack top = this.repairSlots.getItem(0);
        ItemStack bottom = this.repairSlots.getItem(1);
        ItemStack input = top.isEmpty() ? bottom : bottom.isEmpty() ? top : ItemStack.EMPTY;
        if (top.isEmpty() && bottom.isEmpty() || NeoForge.EVENT_BUS.post(new GrindstoneEvent.OnPlaceItem(top, bottom)).isCanceled() || input.isEmpty()) {
            this.resultSlots.setItem(0, ItemStack.EMPTY);
            return;
        }
        ItemStack result = input.copy();
        result.remove(DataComponents.ENCHANTMENTS);
        this.resultSlots.setItem(0, result);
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
