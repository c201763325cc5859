// Stand-in for Minecraft: a test on a block state that world generation may replace, written with its registered type.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

public abstract class RuleTest {
    public static final Codec<RuleTest> CODEC = ResourceLocation.CODEC
            .<MapCodec<? extends RuleTest>>xmap(id -> types().get(id), codec -> types().inverse().get(codec))
            .dispatch("predicate_type", RuleTest::codec, Function.identity());

    protected abstract MapCodec<? extends RuleTest> codec();

    /**
     * Only block_match and tag_match resolve here; the game reads the type from the rule test
     * registry, which has more.
     */
    private static BiMap<ResourceLocation, MapCodec<? extends RuleTest>> types() {
        return ImmutableBiMap.of(ResourceLocation.withDefaultNamespace("block_match"), BlockMatchTest.CODEC,
                ResourceLocation.withDefaultNamespace("tag_match"), TagMatchTest.CODEC);
    }
}
