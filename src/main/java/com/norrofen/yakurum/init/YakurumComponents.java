/*
 * Declares the item-stack data components of the "yakurum" namespace in a deferred register, each
 * paired with a codec that turns its value into saved data. Some also name a network stream codec,
 * so their values are encoded when stacks are sent to clients; the rest only declare a persistent
 * codec. Values are read and written elsewhere through these suppliers, which are bound only after
 * register has attached the register to the mod event bus.
 */
package com.norrofen.yakurum.init;

import com.mojang.serialization.Codec;
import com.norrofen.yakurum.utils.compound.CustomData;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class YakurumComponents {
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENT_TYPE_DEFERRED_REGISTER
            = DeferredRegister.create(BuiltInRegistries.DATA_COMPONENT_TYPE, "yakurum");

    /**
     * Plain persistent components like this one carry only the save codec; nothing in their
     * builder describes a network encoding.
     */
    public static final Supplier<DataComponentType<Integer>> USES_REMAINING = DATA_COMPONENT_TYPE_DEFERRED_REGISTER.register(
            "uses_remaining", () -> new DataComponentType.Builder<Integer>().persistent(Codec.INT).build()
    );

    public static final Supplier<DataComponentType<Boolean>> IS_NIGHT = DATA_COMPONENT_TYPE_DEFERRED_REGISTER.register(
            "is_night", () -> new DataComponentType.Builder<Boolean>().persistent(Codec.BOOL).build()
    );

    public static final Supplier<DataComponentType<Boolean>> IS_DAY = DATA_COMPONENT_TYPE_DEFERRED_REGISTER.register(
            "is_day", () -> new DataComponentType.Builder<Boolean>().persistent(Codec.BOOL).build()
    );

    public static final Supplier<DataComponentType<Boolean>> IS_NOON = DATA_COMPONENT_TYPE_DEFERRED_REGISTER.register(
            "is_noon", () -> new DataComponentType.Builder<Boolean>().persistent(Codec.BOOL).build()
    );

    public static final Supplier<DataComponentType<Boolean>> IS_TRITON_BOOTS_ACTIVE = DATA_COMPONENT_TYPE_DEFERRED_REGISTER.register(
            "is_triton_boots_active", () -> new DataComponentType.Builder<Boolean>().persistent(Codec.BOOL).build()
    );

    /**
     * VAR_LONG spends seven value bits per byte, so a tick such as 24000 is sent in 3 bytes
     * instead of 8, while larger values need more bytes, up to ten.
     */
    public static final Supplier<DataComponentType<Long>> COOLDOWN_END_TICK = DATA_COMPONENT_TYPE_DEFERRED_REGISTER.register(
            "cooldown_end_tick", () -> new DataComponentType.Builder<Long>()
                    .persistent(Codec.LONG)
                    .networkSynchronized(ByteBufCodecs.VAR_LONG)
                    .build()
    );

    /**
     * VAR_INT sends small non-negative counts compactly: 100 fits in one byte, while a negative
     * value takes the full five.
     */
    public static final Supplier<DataComponentType<Integer>> COOLDOWN_TOTAL_TICKS = DATA_COMPONENT_TYPE_DEFERRED_REGISTER.register(
            "cooldown_total_ticks", () -> new DataComponentType.Builder<Integer>()
                    .persistent(Codec.INT)
                    .networkSynchronized(ByteBufCodecs.VAR_INT)
                    .build()
    );

    public static final Supplier<DataComponentType<Boolean>> DISMANTLER_ACTIVE_COMPONENT = DATA_COMPONENT_TYPE_DEFERRED_REGISTER.register(
            "dismantler_active", () -> new DataComponentType.Builder<Boolean>()
                    .persistent(Codec.BOOL).build()
    );

    public static final Supplier<DataComponentType<Integer>> HADES_HITS = DATA_COMPONENT_TYPE_DEFERRED_REGISTER.register(
            "hades_hits", () -> new DataComponentType.Builder<Integer>().persistent(Codec.INT).build()
    );

    /**
     * Stored as a single string, so any structure inside it is built and parsed outside this
     * class.
     */
    public static final Supplier<DataComponentType<String>> YAKURUM_GOLEM_SAVE = DATA_COMPONENT_TYPE_DEFERRED_REGISTER.register(
            "yakurum_golem_save", () -> new DataComponentType.Builder<String>().persistent(Codec.STRING).build()
    );

    /**
     * Uses the static builder factory, which works like the constructor form above, and takes both
     * its save and network codecs from CustomData.
     */
    public static final Supplier<DataComponentType<CustomData>> ENTITY_DATA =
            DATA_COMPONENT_TYPE_DEFERRED_REGISTER.register(
                    "entity_data",
                    () -> DataComponentType.<CustomData>builder()
                            .persistent(CustomData.CODEC)
                            .networkSynchronized(CustomData.NETWORK_CODEC)
                            .build()
            );

    /**
     * Unlike COOLDOWN_TOTAL_TICKS, the network form here is fixed-width INT, so every value costs
     * four bytes regardless of size. The registered id is "yakurum_charge", not the field name.
     */
    public static final Supplier<DataComponentType<Integer>> CHARGE = DATA_COMPONENT_TYPE_DEFERRED_REGISTER.register(
            "yakurum_charge", () -> new DataComponentType.Builder<Integer>()
                    .persistent(Codec.INT)
                    .networkSynchronized(ByteBufCodecs.INT)
                    .build()
    );

    public static final Supplier<DataComponentType<Long>> LAST_USED = DATA_COMPONENT_TYPE_DEFERRED_REGISTER.register(
            "yakurum_last_used", () -> new DataComponentType.Builder<Long>()
                    .persistent(Codec.LONG)
                    .networkSynchronized(ByteBufCodecs.VAR_LONG)
                    .build()
    );

    /**
     * Saved values are keyed by the registered id string, so renaming an id leaves previously
     * stored values under a key nothing reads.
     */
    public static final Supplier<DataComponentType<Long>> COOLDOWN_UNTIL = DATA_COMPONENT_TYPE_DEFERRED_REGISTER.register(
            "cooldown_until", () -> new DataComponentType.Builder<Long>()
                    .persistent(Codec.LONG)
                    .networkSynchronized(ByteBufCodecs.VAR_LONG)
                    .build()
    );

    /**
     * Must run once during mod construction; the suppliers above stay unbound until the registry
     * event this attaches to has run.
     */
    public static void register(IEventBus modEventBus){
        DATA_COMPONENT_TYPE_DEFERRED_REGISTER.register(modEventBus);
    }
}
