// Stand-in for NeoForge: builds a menu on the client from the extra data the server sent when opening it.
package net.neoforged.neoforge.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

@FunctionalInterface
public interface IContainerFactory<T> {
    T create(int windowId, Inventory inventory, RegistryFriendlyByteBuf data);
}
