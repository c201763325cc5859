/*
 * Defines resource keys for two custom damage types, and through bootstrap the damage type entries
 * that data generation writes for those keys.
 */
package com.norrofen.yakurum.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class YakurumDamageTypes {
    public static final ResourceKey<DamageType> ELECTRICITY = ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath("yakurum", "electricity"));
    public static final ResourceKey<DamageType> FANTASIA_DAMAGE = ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath("yakurum", "fantasia_damage"));

    public static void bootstrap(BootstrapContext<DamageType> context) {
        // The message id is the full namespaced location string; the second argument is the hunger
        // exhaustion per hit, 0.1 here and 0 for the other type.
        context.register(ELECTRICITY, new DamageType(ELECTRICITY.location().toString(), 0.1F));
        context.register(FANTASIA_DAMAGE, new DamageType(FANTASIA_DAMAGE.location().toString(), 0.0F));
    }
}
