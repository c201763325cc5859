// Stand-in for Minecraft: an anvil's menu: two inputs and a result, here renaming by the typed name and putting an enchanted book's enchantments on the left stack.
package net.minecraft.world.inventory;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AnvilUpdateEvent;

import org.jetbrains.annotations.Nullable;

public class AnvilMenu extends AbstractContainerMenu {
    private final SimpleContainer inputSlots = new SimpleContainer(2) {
        @Override
        public void setChanged() {
            AnvilMenu.this.createResult();
        }
    };
    private final SimpleContainer resultSlots = new SimpleContainer(1);
    private @Nullable String itemName;
    private int cost;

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
        // Always true; Minecraft filters the name and rejects one over fifty characters.
        return true;
    }

    /** The anvil update event may give the result; otherwise it is the left stack, with what it takes of a book on the right, under the typed name. */
    public void createResult() {
        ItemStack left = this.inputSlots.getItem(0);
        ItemStack right = this.inputSlots.getItem(1);
        AnvilUpdateEvent event = new AnvilUpdateEvent(left, right, this.itemName, 0);
        this.cost = 0;
        if (left.isEmpty() || NeoForge.EVENT_BUS.post(event).isCanceled()) {
            this.resultSlots.setItem(0, ItemStack.EMPTY);
        } else if (!event.getOutput().isEmpty()) {
            this.resultSlots.setItem(0, event.getOutput());
            this.cost = (int) event.getCost();
        } else {
            ItemStack result = left.copy();
            if (right.has(DataComponents.STORED_ENCHANTMENTS) && !addStoredEnchantments(left, result, right.get(DataComponents.STORED_ENCHANTMENTS))) {
                this.resultSlots.setItem(0, ItemStack.EMPTY);
                return;
            }
            if (this.itemName == null || this.itemName.isBlank()) {
                result.remove(DataComponents.CUSTOM_NAME);
            } else {
                result.set(DataComponents.CUSTOM_NAME, Component.literal(this.itemName));
            }
            this.resultSlots.setItem(0, result);
        }
    }

    /**
     * Puts on the result each stored enchantment that the left stack supports and that goes with those on it: an equal level
     * goes up one, to the enchantment's max. False when the book gave none.
     */
    private static boolean addStoredEnchantments(ItemStack left, ItemStack result, ItemEnchantments stored) {
        ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(result.getEnchantments());
        boolean added = false;
        for (Map.Entry<Holder<Enchantment>, Integer> entry : stored.enchantments().entrySet()) {
            Holder<Enchantment> enchantment = entry.getKey();
            if (left.getItem().supportsEnchantment(left, enchantment) && enchantments.keySet().stream()
                    .allMatch(other -> other.equals(enchantment) || Enchantment.areCompatible(other, enchantment))) {
                int current = enchantments.getLevel(enchantment);
                int level = current == entry.getValue() ? current + 1 : Math.max(current, entry.getValue());
                enchantments.set(enchantment, Math.min(level, enchantment.value().getMaxLevel()));
                added = true;
            }
        }
        result.set(DataComponents.ENCHANTMENTS, enchantments.toImmutable());
        return added;
    }

    /** The levels the result costs, as the update event set them; the stand-in's own results cost none. */
    public int getCost() {
        return this.cost;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // Shift-clicking never moves anything here, unlike Minecraft, which moves the stack
        // between the slots and the inventory.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        // Always true here; Minecraft checks that the anvil block is still there and within reach.
        return true;
    }
}
