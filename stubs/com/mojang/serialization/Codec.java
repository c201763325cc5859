// Stand-in for Mojang's DataFixerUpper: turns a value into its JSON form and back.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Boolean> BOOL = of(JsonPrimitive::new, JsonElement::getAsBoolean);
    Codec<Integer> INT = of(JsonPrimitive::new, JsonElement::getAsInt);
    Codec<Long> LONG = of(JsonPrimitive::new, JsonElement::getAsLong);
    Codec<Float> FLOAT = of(JsonPrimitive::new, JsonElement::getAsFloat);
    Codec<String> STRING = of(JsonPrimitive::new, JsonElement::getAsString);

    /**
     * Encodes straight to a Gson JsonElement, whereas DataFixerUpper's Codec encodes through
     * DynamicOps and returns a DataResult.
     */
    JsonElement encode(A value);

    /**
     * Failures here throw from Gson or the decoder, whereas DataFixerUpper returns a DataResult
     * error.
     */
    A decode(JsonElement json);

    static <A> Codec<A> of(Function<? super A, ? extends JsonElement> encoder, Function<JsonElement, ? extends A> decoder) {
        return new Codec<>() {
            @Override
            public JsonElement encode(A value) {
                return encoder.apply(value);
            }

            @Override
            public A decode(JsonElement json) {
                return decoder.apply(json);
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(value -> encode(from.apply(value)), json -> to.apply(decode(json)));
    }

    default Codec<List<A>> listOf() {
        return of(list -> {
            JsonArray array = new JsonArray();
            list.forEach(element -> array.add(encode(element)));
            return array;
        }, json -> {
            List<A> list = new ArrayList<>();
            json.getAsJsonArray().forEach(element -> list.add(decode(element)));
            return list;
        });
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public void encode(A value, JsonObject into) {
                into.add(name, self.encode(value));
            }

            @Override
            public A decode(JsonObject from) {
                // A missing key throws here, whereas DataFixerUpper reports it as a DataResult
                // error.
                if (!from.has(name)) {
                    throw new IllegalArgumentException("No key " + name + " in " + from);
                }
                return self.decode(from.get(name));
            }
        };
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public void encode(Optional<A> value, JsonObject into) {
                value.ifPresent(present -> into.add(name, self.encode(present)));
            }

            @Override
            public Optional<A> decode(JsonObject from) {
                return from.has(name) ? Optional.of(self.decode(from.get(name))) : Optional.empty();
            }
        };
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public void encode(A value, JsonObject into) {
                if (!Objects.equals(value, defaultValue)) {
                    into.add(name, self.encode(value));
                }
            }

            @Override
            public A decode(JsonObject from) {
                return from.has(name) ? self.decode(from.get(name)) : defaultValue;
            }
        };
    }

    @SuppressWarnings("unchecked")
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        return of(value -> {
            A key = type.apply(value);
            JsonObject json = new JsonObject();
            json.add(typeKey, encode(key));
            ((MapCodec<E>) codec.apply(key)).encode(value, json);
            return json;
        }, json -> {
            JsonObject object = json.getAsJsonObject();
            A key = decode(object.get(typeKey));
            return codec.apply(key).decode(object);
        });
    }
}
