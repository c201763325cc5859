/*
 * Registers seven structure types under the "yakurum" namespace, each tying a registry name such
 * as "triton_temple" to the CODEC of one structure class. The public DeferredRegister collects the
 * entries, and each RegistryObject field is a handle whose value exists only once the register has
 * run its suppliers. The helper below fixes the generic type, so each handle is typed to its own
 * structure class.
 */
package com.norrofen.yakurum.init;

import com.mojang.serialization.Codec;
import com.norrofen.yakurum.world.structure.DampTemple;
import com.norrofen.yakurum.world.structure.KrakenSpawnRuin;
import com.norrofen.yakurum.world.structure.NetherGuardianStatue;
import com.norrofen.yakurum.world.structure.PirateShipwreck;
import com.norrofen.yakurum.world.structure.SquidTemple;
import com.norrofen.yakurum.world.structure.TritonTemple;
import com.norrofen.yakurum.world.structure.TropicalSlimeTemple;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class YakurumStructures {
    /**
     * Entries are built lazily from their suppliers, so the CODEC fields read below are looked up
     * when the register runs those suppliers, not when this class loads.
     */
    public static final DeferredRegister<StructureType<?>> DEFERRED_REGISTRY_STRUCTURE = DeferredRegister.create(Registries.f_256938_, "yakurum");
    /**
     * StructureType is used as a functional interface here: the returned lambda just hands back
     * the given codec. Binding T lets each field be declared as a StructureType of its exact
     * structure class.
     */
    private static <T extends Structure> StructureType<T> explicitStructureTypeTyping(Codec<T> structureCodec) {
        return () -> structureCodec;
    }
    /**
     * Each name must be unique within the register; the full id becomes yakurum:<name>, e.g.
     * yakurum:triton_temple.
     */
    public static final RegistryObject<StructureType<TritonTemple>> TRITON_TEMPLE = DEFERRED_REGISTRY_STRUCTURE.register("triton_temple", () -> explicitStructureTypeTyping(TritonTemple.CODEC));
    public static final RegistryObject<StructureType<KrakenSpawnRuin>> KRAKEN_SPAWN_RUIN = DEFERRED_REGISTRY_STRUCTURE.register("kraken_spawn_ruin", () -> explicitStructureTypeTyping(KrakenSpawnRuin.CODEC));
    public static final RegistryObject<StructureType<NetherGuardianStatue>> NETHER_GUARDIAN_STATUE = DEFERRED_REGISTRY_STRUCTURE.register("nether_guardian_statue", () -> explicitStructureTypeTyping(NetherGuardianStatue.CODEC));
    public static final RegistryObject<StructureType<PirateShipwreck>> PIRATE_SHIPWRECK = DEFERRED_REGISTRY_STRUCTURE.register("pirate_shipwreck", () -> explicitStructureTypeTyping(PirateShipwreck.CODEC));
    public static final RegistryObject<StructureType<DampTemple>> DAMP_TEMPLE = DEFERRED_REGISTRY_STRUCTURE.register("damp_temple", () -> explicitStructureTypeTyping(DampTemple.CODEC));
    public static final RegistryObject<StructureType<SquidTemple>> SQUID_TEMPLE = DEFERRED_REGISTRY_STRUCTURE.register("squid_temple", () -> explicitStructureTypeTyping(SquidTemple.CODEC));
    public static final RegistryObject<StructureType<TropicalSlimeTemple>> TROPICAL_SLIME_TEMPLE = DEFERRED_REGISTRY_STRUCTURE.register("tropical_slime_temple", () -> explicitStructureTypeTyping(TropicalSlimeTemple.CODEC));

}
