// Stand-in for Mojang's DataFixerUpper: the fields of one JSON object and the value they make.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Reads and writes a Gson JsonObject directly and throws on failure, whereas DataFixerUpper's
 * MapCodec works through DynamicOps and MapLike and returns DataResult.
 */
public abstract class MapCodec<A> {
    public abstract void encode(A value, JsonObject into);

    public abstract A decode(JsonObject from);

    public static <A> MapCodec<A> unit(A value) {
        return new MapCodec<>() {
            @Override
            public void encode(A ignored, JsonObject into) {
            }

            @Override
            public A decode(JsonObject from) {
                return value;
            }
        };
    }

    public static <A> MapCodec<A> unit(Supplier<A> value) {
        return new MapCodec<>() {
            @Override
            public void encode(A ignored, JsonObject into) {
            }

            @Override
            public A decode(JsonObject from) {
                return value.get();
            }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(getter, this);
    }

    public Codec<A> codec() {
        return Codec.of(value -> {
            JsonObject json = new JsonObject();
            encode(value, json);
            return json;
        }, (JsonElement json) -> decode(json.getAsJsonObject()));
    }
}
