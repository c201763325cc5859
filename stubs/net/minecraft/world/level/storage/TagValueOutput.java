// Stand-in for Minecraft: saved data written into a compound tag; codec values go in through their JSON form.
package net.minecraft.world.level.storage;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

public class TagValueOutput implements ValueOutput {
    private final ProblemReporter problemReporter;
    private final HolderLookup.Provider lookup;
    private final CompoundTag output;

    private TagValueOutput(ProblemReporter problemReporter, HolderLookup.Provider lookup, CompoundTag output) {
        this.problemReporter = problemReporter;
        this.lookup = lookup;
        this.output = output;
    }

    public static TagValueOutput createWithContext(ProblemReporter problemReporter, HolderLookup.Provider lookup) {
        return new TagValueOutput(problemReporter, lookup, new CompoundTag());
    }

    @Override
    public void putInt(String key, int value) {
        this.output.putInt(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        this.output.putDouble(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        this.output.putBoolean(key, value);
    }

    @Override
    public void putString(String key, String value) {
        this.output.putString(key, value);
    }

    @Override
    public <T> void store(String key, Codec<T> codec, T value) {
        try {
            JsonObject wrapper = new JsonObject();
            // The codec's value is written to JSON and then merged into the tag, and the lookup is
            // never handed to the codec; Minecraft encodes straight to NBT with registry-aware ops
            // built from that lookup.
            wrapper.add(key, codec.encode(value));
            this.output.merge(CompoundTag.CODEC.decode(wrapper));
        } catch (RuntimeException failure) {
            this.problemReporter.report("Failed to store " + key + ": " + failure.getMessage());
        }
    }

    @Override
    public ValueOutput child(String key) {
        CompoundTag child = new CompoundTag();
        this.output.put(key, child);
        return new TagValueOutput(this.problemReporter, this.lookup, child);
    }

    public CompoundTag buildResult() {
        return this.output;
    }
}
