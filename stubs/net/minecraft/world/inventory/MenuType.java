// Stand-in for Minecraft: a registered kind of menu, which makes its client side.
package net.minecraft.world.inventory;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
    private final MenuSupplier<T> constructor;

    /**
     * Unlike Minecraft, this stub takes no feature flags.
     */
    public MenuType(MenuSupplier<T> constructor) {
        this.constructor = constructor;
    }

    public T create(int containerId, Inventory inventory) {
        return this.constructor.create(containerId, inventory);
    }

    public T create(int containerId, Inventory inventory, RegistryFriendlyByteBuf extraData) {
        return this.constructor instanceof IContainerFactory<T> factory ? factory.create(containerId, inventory, extraData) : this.create(containerId, inventory);
    }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int containerId, Inventory inventory);
    }
}
