/*
 * Registers a point of interest built from a chest block and a villager profession that uses it as
 * its job site. register attaches both registers, the point of interest types first.
 */
package com.norrofen.yakurum.init;

import com.google.common.collect.ImmutableSet;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class YakurumVillagerProfessions {
    public static final DeferredRegister<PoiType> POI_TYPES = DeferredRegister.create(Registries.POINT_OF_INTEREST_TYPE, "yakurum");
    public static final DeferredRegister<VillagerProfession> VILLAGER_PROFESSIONS = DeferredRegister.create(Registries.VILLAGER_PROFESSION, "yakurum");

    /**
     * Every block state of the chest counts as the job site, whatever its facing. One villager may
     * claim it (max tickets 1), and the valid range is 1.
     */
    public static final DeferredHolder<PoiType, PoiType> SEA_TREASURER_POI = POI_TYPES.register("sea_treasurer",
            () -> new PoiType(ImmutableSet.copyOf(YakurumBlocks.SEA_LANTERN_CHEST.get().getStateDefinition().getPossibleStates()), 1, 1));

    /**
     * Both predicates, the one for a held job site and the one for acquiring a site, accept only
     * this point of interest; no requested items or secondary sites are set.
     */
    public static final DeferredHolder<VillagerProfession, VillagerProfession> SEA_TREASURER = VILLAGER_PROFESSIONS.register("sea_treasurer",
            () -> new VillagerProfession(Component.translatable("entity.yakurum.villager.sea_treasurer"),
                    holder -> holder.is(SEA_TREASURER_POI.getKey()), holder -> holder.is(SEA_TREASURER_POI.getKey()),
                    ImmutableSet.of(), ImmutableSet.of(), SoundEvents.VILLAGER_WORK_FISHERMAN));

    public static void register(IEventBus eventBus) {
        POI_TYPES.register(eventBus);
        VILLAGER_PROFESSIONS.register(eventBus);
    }
}
