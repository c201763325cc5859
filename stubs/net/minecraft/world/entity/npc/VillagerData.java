// Stand-in for Minecraft: a villager's profession and level.
package net.minecraft.world.entity.npc;

import net.minecraft.core.Holder;

public record VillagerData(Holder<VillagerProfession> profession, int level) {
    public static final VillagerData DEFAULT = new VillagerData(VillagerProfession.NONE_HOLDER, 1);

}
