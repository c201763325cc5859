// Stand-in for Minecraft: a rule test that holds on one block.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;

public class BlockMatchTest extends RuleTest {
    public static final MapCodec<BlockMatchTest> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            BuiltInRegistries.BLOCK.byNameCodec().fieldOf("block").forGetter(test -> test.block)
    ).apply(instance, BlockMatchTest::new));

    private final Block block;

    public BlockMatchTest(Block block) {
        this.block = block;
    }

    @Override
    protected MapCodec<BlockMatchTest> codec() {
        return CODEC;
    }
}
