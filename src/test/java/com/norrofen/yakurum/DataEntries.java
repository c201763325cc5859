package com.norrofen.yakurum;

import com.norrofen.yakurum.enchantment.YakurumEnchantments;
import com.norrofen.yakurum.init.YakurumDamageTypes;

import java.util.function.Consumer;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;

/** The mod's damage types and enchantments as its data generator gives them, for a server that has not read them from the generated data. */
public final class DataEntries {
    private DataEntries() {
    }

    public static void addMissing(MinecraftServer server) {
        RegistryAccess access = server.registryAccess();
        addMissing(access, Registries.DAMAGE_TYPE, YakurumDamageTypes.ELECTRICITY, YakurumDamageTypes::bootstrap);
        addMissing(access, Registries.ENCHANTMENT, YakurumEnchantments.ARCTIC_ASPECT, YakurumEnchantments::bootstrap);
    }

    private static <T> void addMissing(RegistryAccess access, ResourceKey<? extends Registry<T>> registryKey, ResourceKey<T> entry, Consumer<BootstrapContext<T>> bootstrap) {
        MappedRegistry<T> registry = (MappedRegistry<T>) access.lookupOrThrow(registryKey);
        if (registry.get(entry).isEmpty()) {
            bootstrap.accept(BootstrapContext.of(registry, access));
        }
    }
}
