// Stand-in for Minecraft: a loot number drawn evenly between a minimum and a maximum.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.storage.loot.LootContext;

/**
 * Both bounds are fixed floats here, while in Minecraft each bound is itself a number provider
 * that is evaluated on every draw.
 */
public record UniformGenerator(float min, float max) implements NumberProvider {
    public static final MapCodec<UniformGenerator> CODEC = new MapCodec<>() {
        @Override
        public void encode(UniformGenerator value, JsonObject into) {
            into.addProperty("min", value.min);
            into.addProperty("max", value.max);
        }

        @Override
        public UniformGenerator decode(JsonObject from) {
            return new UniformGenerator(from.get("min").getAsFloat(), from.get("max").getAsFloat());
        }
    };

    public static UniformGenerator between(float min, float max) {
        return new UniformGenerator(min, max);
    }

    @Override
    public float getFloat(LootContext context) {
        return this.min + context.getRandom().nextFloat() * (this.max - this.min);
    }

    @Override
    public int getInt(LootContext context) {
        int min = Math.round(this.min);
        int max = Math.round(this.max);
        return max <= min ? min : min + context.getRandom().nextInt(max - min + 1);
    }

    @Override
    public LootNumberProviderType getType() {
        return NumberProviders.UNIFORM;
    }
}
