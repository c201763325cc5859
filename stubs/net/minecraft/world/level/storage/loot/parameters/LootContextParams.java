// Stand-in for Minecraft: the parameters a loot context can carry.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.damagesource.DamageSource;

public final class LootContextParams {
    public static final ContextKey<DamageSource> DAMAGE_SOURCE = new ContextKey<>(ResourceLocation.withDefaultNamespace("damage_source"));

    private LootContextParams() {
    }
}
