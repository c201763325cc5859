// Stand-in for NeoForge: NeoForge's own server-side handler; it keeps the global loot modifiers that the server reads on load.
package net.neoforged.neoforge.common;

import net.neoforged.neoforge.common.loot.LootModifierManager;

public final class NeoForgeEventHandler {
    private static final LootModifierManager LOOT_MODIFIER_MANAGER = new LootModifierManager();

    private NeoForgeEventHandler() {
    }

    public static LootModifierManager getLootModifierManager() {
        return LOOT_MODIFIER_MANAGER;
    }
}
