// Stand-in for Minecraft: the settings of an ore vein: which blocks it replaces with which states, and its size.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

public record OreConfiguration(List<TargetBlockState> targetStates, int size, float discardChanceOnAirExposure) implements FeatureConfiguration {
    /**
     * Size and discard chance are read as any int and float, unlike Minecraft, which limits size
     * to 0 through 64 and the chance to 0 through 1.
     */
    public static final Codec<OreConfiguration> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            TargetBlockState.CODEC.listOf().fieldOf("targets").forGetter(OreConfiguration::targetStates),
            Codec.INT.fieldOf("size").forGetter(OreConfiguration::size),
            Codec.FLOAT.fieldOf("discard_chance_on_air_exposure").forGetter(OreConfiguration::discardChanceOnAirExposure)
    ).apply(instance, OreConfiguration::new));

    public OreConfiguration(List<TargetBlockState> targetStates, int size) {
        this(targetStates, size, 0.0F);
    }

    public OreConfiguration(RuleTest target, BlockState state, int size) {
        this(List.of(new TargetBlockState(target, state)), size, 0.0F);
    }

    public static TargetBlockState target(RuleTest target, BlockState state) {
        return new TargetBlockState(target, state);
    }

    public record TargetBlockState(RuleTest target, BlockState state) {
        public static final Codec<TargetBlockState> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                RuleTest.CODEC.fieldOf("target").forGetter(TargetBlockState::target),
                BlockState.CODEC.fieldOf("state").forGetter(TargetBlockState::state)
        ).apply(instance, TargetBlockState::new));
    }
}
