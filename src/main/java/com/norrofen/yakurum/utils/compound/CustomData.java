/*
 * Record wrapping a string id, encoded as a plain string by CODEC and as a UTF string by
 * NETWORK_CODEC, with a null id stored as empty. An empty id means no data, and parseEntityType
 * resolves a non-empty id against the built-in entity type registry.
 */
package com.norrofen.yakurum.utils.compound;

import com.mojang.serialization.Codec;

import java.util.Objects;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public record CustomData(String id)
{
    public static final CustomData EMPTY = new CustomData("");

    public static final Codec<CustomData> CODEC = Codec.STRING.xmap(
            CustomData::new,
            CustomData::id
    );

    public static final StreamCodec<FriendlyByteBuf, CustomData> NETWORK_CODEC = new StreamCodec<>()
    {
        @Override
        public void encode(FriendlyByteBuf buf, CustomData data)
        {
            buf.writeUtf(data.id());
        }

        @Override
        public @NotNull CustomData decode(FriendlyByteBuf buf)
        {
            // Reads at most 32767 characters; a longer string makes readUtf throw.
            String id = buf.readUtf(32767);
            return new CustomData(id);
        }
    };

    public CustomData(String id)
    {
        // Normalizing null keeps isEmpty and both codecs from ever seeing a null id.
        this.id = id == null ? "" : id;
    }

    public boolean isEmpty()
    {
        return this.id.isEmpty();
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof CustomData(String customId))) return false;
        return Objects.equals(this.id, customId);
    }

    /**
     * Returns null for an empty id, an id ResourceLocation cannot parse, or one not in the
     * registry; for example, minecraft:zombie yields the zombie type.
     */
    public @Nullable EntityType<?> parseEntityType()
    {
        if (isEmpty())
        {
            return null;
        }

        ResourceLocation rl = ResourceLocation.tryParse(this.id);
        if (rl == null)
        {
            return null;
        }

        Optional<Holder.Reference<EntityType<?>>> holder = BuiltInRegistries.ENTITY_TYPE.get(rl);

        return holder.map(Holder.Reference::value).orElse(null);
    }
}
