// Stand-in for Minecraft: makes damage sources of the vanilla damage types.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

public class DamageSources {
    private final Registry<DamageType> damageTypes;

    public DamageSources(RegistryAccess registryAccess) {
        this.damageTypes = registryAccess.lookupOrThrow(Registries.DAMAGE_TYPE);
    }

    public DamageSource source(ResourceKey<DamageType> key) {
        return new DamageSource(this.damageTypes.getOrThrow(key));
    }

    public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        return new DamageSource(this.damageTypes.getOrThrow(key), directEntity, causingEntity);
    }

    public DamageSource generic() {
        return this.source(DamageTypes.GENERIC);
    }

    public DamageSource magic() {
        return this.source(DamageTypes.MAGIC);
    }

    public DamageSource drown() {
        return this.source(DamageTypes.DROWN);
    }

    public DamageSource freeze() {
        return this.source(DamageTypes.FREEZE);
    }

    public DamageSource explosion(@Nullable Entity directEntity, @Nullable Entity causingEntity) {
        return this.source(causingEntity != null ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, directEntity, causingEntity);
    }
}
