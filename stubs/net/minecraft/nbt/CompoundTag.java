// Stand-in for Minecraft: a named-tag compound, as entities keep their persistent data. Its text form is SNBT.
package net.minecraft.nbt;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

/**
 * Keeps values as plain boxed Java objects rather than Tag objects, and converts them to SNBT text
 * or, for the codec, through JSON.
 */
public class CompoundTag implements Tag {
    public static final Codec<CompoundTag> CODEC = Codec.of(CompoundTag::toJson, json -> (CompoundTag) fromJson(json));

    // Values are Byte, Short, Integer, Long, Float, Double, String, CompoundTag or List of those.
    private final Map<String, Object> tags = new LinkedHashMap<>();

    Map<String, Object> values() {
        return this.tags;
    }

    public boolean contains(String key) {
        return this.tags.containsKey(key);
    }

    public Set<String> keySet() {
        return this.tags.keySet();
    }

    public void remove(String key) {
        this.tags.remove(key);
    }

    /**
     * Because putInt and the other typed setters store plain values, this returns null when the
     * key held one of them, whereas the game returns the previous tag.
     */
    public @Nullable Tag put(String key, Tag tag) {
        Object old = this.tags.put(key, tag);
        return old instanceof Tag previous ? previous : null;
    }

    void putValue(String key, Object value) {
        this.tags.put(key, value);
    }

    public CompoundTag merge(CompoundTag other) {
        other.tags.forEach((key, value) -> {
            if (value instanceof CompoundTag compound && this.tags.get(key) instanceof CompoundTag own) {
                own.merge(compound);
            } else {
                this.tags.put(key, copyOf(value));
            }
        });
        return this;
    }

    private static Object copyOf(Object value) {
        if (value instanceof CompoundTag compound) {
            return new CompoundTag().merge(compound);
        }
        if (value instanceof List<?> list) {
            return new ArrayList<>(list.stream().map(CompoundTag::copyOf).toList());
        }
        return value;
    }

    public void putInt(String key, int value) {
        this.tags.put(key, value);
    }

    public void putDouble(String key, double value) {
        this.tags.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        this.tags.put(key, (byte) (value ? 1 : 0));
    }

    public void putString(String key, String value) {
        this.tags.put(key, value);
    }

    private Optional<Number> number(String key) {
        return this.tags.get(key) instanceof Number number ? Optional.of(number) : Optional.empty();
    }

    public Optional<Integer> getInt(String key) {
        // Number.intValue truncates a stored double toward zero, so -1.5 gives -1; the game's
        // double tag floors it to -2.
        return number(key).map(Number::intValue);
    }

    public int getIntOr(String key, int fallback) {
        return getInt(key).orElse(fallback);
    }

    public Optional<Double> getDouble(String key) {
        return number(key).map(Number::doubleValue);
    }

    public double getDoubleOr(String key, double fallback) {
        return getDouble(key).orElse(fallback);
    }

    public Optional<Boolean> getBoolean(String key) {
        return number(key).map(number -> number.byteValue() != 0);
    }

    public boolean getBooleanOr(String key, boolean fallback) {
        return getBoolean(key).orElse(fallback);
    }

    public Optional<String> getString(String key) {
        return this.tags.get(key) instanceof String value ? Optional.of(value) : Optional.empty();
    }

    public String getStringOr(String key, String fallback) {
        return getString(key).orElse(fallback);
    }

    public CompoundTag getCompoundOrEmpty(String key) {
        return this.tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag tag && tag.tags.equals(this.tags);
    }

    @Override
    public int hashCode() {
        return this.tags.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        writeSnbt(builder, this);
        return builder.toString();
    }

    private static void writeSnbt(StringBuilder builder, Object value) {
        switch (value) {
            case CompoundTag compound -> {
                builder.append('{');
                boolean first = true;
                for (Map.Entry<String, Object> entry : compound.tags.entrySet()) {
                    if (!first) {
                        builder.append(',');
                    }
                    first = false;
                    builder.append(entry.getKey().matches("[A-Za-z0-9._+-]+") ? entry.getKey() : quote(entry.getKey())).append(':');
                    writeSnbt(builder, entry.getValue());
                }
                builder.append('}');
            }
            case List<?> list -> {
                builder.append('[');
                for (int i = 0; i < list.size(); i++) {
                    if (i > 0) {
                        builder.append(',');
                    }
                    writeSnbt(builder, list.get(i));
                }
                builder.append(']');
            }
            case String string -> builder.append(quote(string));
            case Byte number -> builder.append(number).append('b');
            case Short number -> builder.append(number).append('s');
            case Long number -> builder.append(number).append('L');
            case Float number -> builder.append(number).append('f');
            case Double number -> builder.append(number).append('d');
            default -> builder.append(value);
        }
    }

    /**
     * Always uses double quotes with escaping, whereas the game picks single quotes when the text
     * holds a double quote and no single one.
     */
    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static JsonElement toJson(Object value) {
        return switch (value) {
            case CompoundTag compound -> {
                JsonObject object = new JsonObject();
                compound.tags.forEach((key, element) -> object.add(key, toJson(element)));
                yield object;
            }
            case List<?> list -> {
                JsonArray array = new JsonArray();
                list.forEach(element -> array.add(toJson(element)));
                yield array;
            }
            case String string -> new JsonPrimitive(string);
            default -> new JsonPrimitive((Number) value);
        };
    }

    private static Object fromJson(JsonElement json) {
        if (json.isJsonObject()) {
            CompoundTag compound = new CompoundTag();
            json.getAsJsonObject().entrySet().forEach(entry -> compound.tags.put(entry.getKey(), fromJson(entry.getValue())));
            return compound;
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            json.getAsJsonArray().forEach(element -> list.add(fromJson(element)));
            return list;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return (byte) (primitive.getAsBoolean() ? 1 : 0);
        }
        if (primitive.isString()) {
            return primitive.getAsString();
        }
        String text = primitive.getAsString();
        if (text.contains(".") || text.contains("e") || text.contains("E")) {
            return primitive.getAsDouble();
        }
        long number = primitive.getAsLong();
        return number == (int) number ? (Object) (int) number : (Object) number;
    }
}
