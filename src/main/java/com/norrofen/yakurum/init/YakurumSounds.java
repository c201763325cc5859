/*
 * Registers the mod's sound events through a deferred register and defines one jukebox song, whose
 * entry is produced by bootstrap during data generation. Each sound id also serves as its sound
 * location in the yakurum namespace. The holders are bound only after register has attached the
 * register to the mod event bus.
 */
package com.norrofen.yakurum.init;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.JukeboxSong;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class YakurumSounds {
    /**
     * Must stay above every field that calls registerSoundEvent: static fields initialize in
     * textual order, and declaring it later would leave it null when the helper runs.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "yakurum");

    //Music Discs
    public static final DeferredHolder<SoundEvent, SoundEvent> OCEAN_WHISPERS = registerSoundEvent("ocean_whispers");
    /**
     * Key into the jukebox song registry; its entry is built in bootstrap rather than registered
     * at runtime.
     */
    public static final ResourceKey<JukeboxSong> OCEAN_WHISPERS_KEY = ResourceKey.create(Registries.JUKEBOX_SONG,
            ResourceLocation.fromNamespaceAndPath("yakurum", "ocean_whispers"));

    //Effects
    public static final DeferredHolder<SoundEvent, SoundEvent> ELECTRICITY = registerSoundEvent("electricity");
    public static final DeferredHolder<SoundEvent, SoundEvent> WATER_SHOOT = registerSoundEvent("water_shoot");

    //Blocks
    public static final DeferredHolder<SoundEvent, SoundEvent> POSEIDON_ARMOR_PLACE = registerSoundEvent("poseidon_armor_place");

    //Entities
    public static final DeferredHolder<SoundEvent, SoundEvent> DAMP_AMBIENT = registerSoundEvent("damp_ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> DAMP_HURT = registerSoundEvent("damp_hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> DAMP_DEATH = registerSoundEvent("damp_death");

    public static final DeferredHolder<SoundEvent, SoundEvent> FROZEN_ZOMBIE_AMBIENT = registerSoundEvent("frozen_zombie_ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> FROZEN_ZOMBIE_HURT = registerSoundEvent("frozen_zombie_hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> FROZEN_ZOMBIE_DEATH = registerSoundEvent("frozen_zombie_death");

    public static final DeferredHolder<SoundEvent, SoundEvent> POSEIDON_AMBIENT = registerSoundEvent("poseidon_ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> POSEIDON_HURT = registerSoundEvent("poseidon_hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> POSEIDON_DEATH = registerSoundEvent("poseidon_death");

    public static final DeferredHolder<SoundEvent, SoundEvent> KING_TRITON_AMBIENT = registerSoundEvent("king_triton_ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> KING_TRITON_HURT = registerSoundEvent("king_triton_hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> KING_TRITON_DEATH = registerSoundEvent("king_triton_death");

    public static final DeferredHolder<SoundEvent, SoundEvent> WATER_MASTER_AMBIENT = registerSoundEvent("water_master_ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> WATER_MASTER_HURT = registerSoundEvent("water_master_hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> WATER_MASTER_DEATH = registerSoundEvent("water_master_death");

    public static final DeferredHolder<SoundEvent, SoundEvent> ANCIENT_GUARDIAN_AMBIENT = registerSoundEvent("ancient_guardian_ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> ANCIENT_GUARDIAN_HURT = registerSoundEvent("ancient_guardian_hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> ANCIENT_GUARDIAN_DEATH = registerSoundEvent("ancient_guardian_death");
    public static final DeferredHolder<SoundEvent, SoundEvent> ANCIENT_GUARDIAN_FLOP = registerSoundEvent("ancient_guardian_flop");

    public static void bootstrap(BootstrapContext<JukeboxSong> context) {
        // The song length is 178.05 seconds, about 2 min 58 s, and 6 is the comparator signal
        // strength read from a jukebox playing it.
        context.register(OCEAN_WHISPERS_KEY, new JukeboxSong(OCEAN_WHISPERS,
                Component.translatable("jukebox_song.yakurum.ocean_whispers"), 178.05F, 6));
    }

    private static DeferredHolder<SoundEvent, SoundEvent> registerSoundEvent(String name) {
        // A variable-range event has no fixed audible distance; its range grows with the volume it
        // is played at.
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("yakurum", name)));
    }

    public static void register(IEventBus eventBus) {
        // Must be called once with the mod event bus so that every holder above gets bound.
        SOUND_EVENTS.register(eventBus);
    }
}
