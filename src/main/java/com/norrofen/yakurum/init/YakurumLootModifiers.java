/*
 * Registers the codecs for two global loot modifier kinds, yakurum:add_item and
 * yakurum:limited_group. Loot modifier data files that name either type are then decoded by
 * AddItemModifier.CODEC or LimitedGroupLootModifier.CODEC, once register has run on the mod event
 * bus.
 */
package com.norrofen.yakurum.init;

import com.mojang.serialization.MapCodec;
import com.norrofen.yakurum.utils.lootable.AddItemModifier;
import com.norrofen.yakurum.utils.lootable.LimitedGroupLootModifier;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class YakurumLootModifiers {
	public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS
		    = DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "yakurum");
	
	/**
	 * ADD_ITEM is typed with the wildcard, so callers get a codec of some IGlobalLootModifier,
	 * while LIMITED_GROUP keeps the exact LimitedGroupLootModifier type.
	 */
	public static final Supplier<MapCodec<? extends IGlobalLootModifier>> ADD_ITEM = LOOT_MODIFIER_SERIALIZERS.register(
            "add_item", () -> AddItemModifier.CODEC);
	
	public static final Supplier<MapCodec<LimitedGroupLootModifier>> LIMITED_GROUP = LOOT_MODIFIER_SERIALIZERS.register(
            "limited_group", () -> LimitedGroupLootModifier.CODEC);
    
    public static void register(IEventBus eventBus) {
        LOOT_MODIFIER_SERIALIZERS.register(eventBus);
    }
}
