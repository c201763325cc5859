/*
 * Holds a per-thread flag that mark sets and unmark clears; it stays true on that thread until
 * unmark runs, and other threads never see it.
 */
package com.norrofen.yakurum.utils;

import net.minecraft.world.entity.monster.ZombieVillager;

public final class RenderMarker {
    public static final ThreadLocal<Boolean> IS_ZOMBIE_VILLAGER = ThreadLocal.withInitial(() -> false);

    private RenderMarker() {
    }

    public static void mark(ZombieVillager entity) {
        IS_ZOMBIE_VILLAGER.set(true);
    }

    public static void unmark() {
        IS_ZOMBIE_VILLAGER.set(false);
    }
}
