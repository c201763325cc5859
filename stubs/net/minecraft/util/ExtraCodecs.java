// Stand-in for Minecraft: codecs the game's formats share.
package net.minecraft.util;

import com.mojang.serialization.Codec;

import java.util.List;

public final class ExtraCodecs {
    private ExtraCodecs() {
    }

    /** A list written as its one element when it has one, and as a list otherwise. */
    public static <E> Codec<List<E>> compactListCodec(Codec<E> codec) {
        Codec<List<E>> list = codec.listOf();
        return Codec.of(values -> values.size() == 1 ? codec.encode(values.getFirst()) : list.encode(values),
                json -> json.isJsonArray() ? list.decode(json) : List.of(codec.decode(json)));
    }
}
