// Stand-in for Minecraft: a song a jukebox plays, an entry of the jukebox song data registry.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.resources.RegistryFixedCodec;
import net.minecraft.sounds.SoundEvent;

public record JukeboxSong(Holder<SoundEvent> soundEvent, Component description, float lengthInSeconds, int comparatorOutput) {
    /**
     * Takes any int for comparator_output, unlike Minecraft, which limits it to 0 to 15.
     */
    public static final Codec<JukeboxSong> DIRECT_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            RegistryFixedCodec.create(Registries.SOUND_EVENT).fieldOf("sound_event").forGetter(JukeboxSong::soundEvent),
            ComponentSerialization.CODEC.fieldOf("description").forGetter(JukeboxSong::description),
            Codec.FLOAT.fieldOf("length_in_seconds").forGetter(JukeboxSong::lengthInSeconds)
    ).and(Codec.INT.fieldOf("comparator_output").forGetter(JukeboxSong::comparatorOutput)).apply(instance, JukeboxSong::new));
}
