// Stand-in for NeoForge: a condition under which a data file is loaded, written with its type.
package net.neoforged.neoforge.common.conditions;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

import net.neoforged.neoforge.registries.NeoForgeRegistries;

public interface ICondition {
    Codec<ICondition> CODEC = NeoForgeRegistries.CONDITION_SERIALIZERS.byNameCodec()
            .dispatch("type", ICondition::codec, Function.<MapCodec<? extends ICondition>>identity());

    MapCodec<? extends ICondition> codec();
}
