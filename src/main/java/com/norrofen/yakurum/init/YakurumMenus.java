/*
 * Registers the yakurum:abyssal_altar menu type, so that server and client build the same
 * AbyssalAltarMenu from one id.
 */
package com.norrofen.yakurum.init;

import com.norrofen.yakurum.screens.AbyssalAltarMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class YakurumMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "yakurum");
	
	/**
	 * IMenuTypeExtension.create takes a factory of window id, player inventory and an extra-data
	 * buffer, so AbyssalAltarMenu needs a constructor of that shape, and the client builds its
	 * copy from what the server writes to the buffer.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<AbyssalAltarMenu>> ABYSSAL_ALTAR = REGISTRY.register("abyssal_altar", () -> IMenuTypeExtension.create(AbyssalAltarMenu::new));

    public static void register(IEventBus eventBus) {
        REGISTRY.register(eventBus);
    }
}
