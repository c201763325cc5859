// Stand-in for Minecraft: a number that grows with an enchantment's level.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public interface LevelBasedValue {
    /**
     * Only the linear type is read here. Other vanilla types, such as constant or clamped, throw
     * in this stub.
     */
    Codec<LevelBasedValue> CODEC = Codec.STRING.dispatch("type", value -> "minecraft:linear", type -> {
        if (!type.equals("minecraft:linear")) {
            throw new IllegalArgumentException("Unknown level based value type " + type);
        }
        return Linear.CODEC;
    });

    static LevelBasedValue perLevel(float perLevel) {
        return new Linear(perLevel, perLevel);
    }

    record Linear(float base, float perLevelAboveFirst) implements LevelBasedValue {
        public static final MapCodec<Linear> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                Codec.FLOAT.fieldOf("base").forGetter(Linear::base),
                Codec.FLOAT.fieldOf("per_level_above_first").forGetter(Linear::perLevelAboveFirst)
        ).apply(instance, Linear::new));
    }
}
