// Stand-in for NeoForge: posted when a stack's tooltip lines are gathered; listeners may change the lines.
package net.neoforged.neoforge.event.entity.player;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.jetbrains.annotations.Nullable;

public class ItemTooltipEvent extends PlayerEvent {
    private final ItemStack itemStack;
    private final List<Component> toolTip;
    private final TooltipFlag flags;

    public ItemTooltipEvent(ItemStack itemStack, @Nullable Player player, List<Component> list, TooltipFlag flags) {
        super(player);
        this.itemStack = itemStack;
        this.toolTip = list;
        this.flags = flags;
    }

    public ItemStack getItemStack() {
        return this.itemStack;
    }

    public List<Component> getToolTip() {
        return this.toolTip;
    }

    public TooltipFlag getFlags() {
        return this.flags;
    }

    @Override
    public @Nullable Player getEntity() {
        return super.getEntity();
    }
}
