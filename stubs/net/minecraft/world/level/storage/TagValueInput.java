// Stand-in for Minecraft: saved data read from a compound tag; codec values come out through their JSON form.
package net.minecraft.world.level.storage;

import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

public class TagValueInput implements ValueInput {
    private final ProblemReporter problemReporter;
    private final HolderLookup.Provider lookup;
    private final CompoundTag input;

    private TagValueInput(ProblemReporter problemReporter, HolderLookup.Provider lookup, CompoundTag input) {
        this.problemReporter = problemReporter;
        this.lookup = lookup;
        this.input = input;
    }

    public static ValueInput create(ProblemReporter problemReporter, HolderLookup.Provider lookup, CompoundTag input) {
        return new TagValueInput(problemReporter, lookup, input);
    }

    @Override
    public int getIntOr(String key, int fallback) {
        return this.input.getIntOr(key, fallback);
    }

    @Override
    public double getDoubleOr(String key, double fallback) {
        return this.input.getDoubleOr(key, fallback);
    }

    @Override
    public boolean getBooleanOr(String key, boolean fallback) {
        return this.input.getBooleanOr(key, fallback);
    }

    @Override
    public String getStringOr(String key, String fallback) {
        return this.input.getStringOr(key, fallback);
    }

    @Override
    public <T> Optional<T> read(String key, Codec<T> codec) {
        // This stub decodes from the tag's JSON form and never uses the registry lookup, whereas
        // Minecraft decodes the tag itself with registry-aware operations.
        JsonElement json = CompoundTag.CODEC.encode(this.input);
        JsonElement value = json instanceof JsonObject object ? object.get(key) : null;
        if (value == null) {
            return Optional.empty();
        }
        try {
            return Optional.ofNullable(codec.decode(value));
        } catch (RuntimeException failure) {
            this.problemReporter.report("Failed to read " + key + ": " + failure.getMessage());
            return Optional.empty();
        }
    }

    @Override
    public ValueInput childOrEmpty(String key) {
        return new TagValueInput(this.problemReporter, this.lookup, this.input.getCompoundOrEmpty(key));
    }
}
