/*
 * Builds damage sources for the mod's electricity and fantasia damage types from the game's damage
 * type registry. Both sources are created once in the constructor and then returned by the
 * accessor methods, so one instance serves one registry access.
 */
package com.norrofen.yakurum.utils;

import com.norrofen.yakurum.init.YakurumDamageTypes;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;

public class YakurumDamageSources {
    private final Registry<DamageType> damageTypes;
    public final DamageSource electricity;
    public final DamageSource fantasia_damage;

    public YakurumDamageSources(RegistryAccess pRegistry) {
        // Both lookups throw if the registry or a damage type key is missing, so construction
        // fails instead of leaving a source null.
        this.damageTypes = pRegistry.lookupOrThrow(Registries.DAMAGE_TYPE);
        this.electricity = this.source(YakurumDamageTypes.ELECTRICITY);
        this.fantasia_damage = this.source(YakurumDamageTypes.FANTASIA_DAMAGE);
    }
    private DamageSource source(ResourceKey<DamageType> pDamageTypeKey) {
        return new DamageSource(this.damageTypes.getOrThrow(pDamageTypeKey));
    }
    /**
     * These overloads attach a causing entity to the source, and optionally a separate direct
     * entity.
     */
    private DamageSource source(ResourceKey<DamageType> pDamageTypeKey, @Nullable Entity pEntity) {
        return new DamageSource(this.damageTypes.getOrThrow(pDamageTypeKey), pEntity);
    }
    private DamageSource source(ResourceKey<DamageType> pDamageTypeKey, @Nullable Entity pCausingEntity, @Nullable Entity pDirectEntity) {
        return new DamageSource(this.damageTypes.getOrThrow(pDamageTypeKey), pCausingEntity, pDirectEntity);
    }

    public DamageSource electricity(){
        return this.electricity;
    }

    public DamageSource fantasia_damage(){
        return this.fantasia_damage;
    }
}
