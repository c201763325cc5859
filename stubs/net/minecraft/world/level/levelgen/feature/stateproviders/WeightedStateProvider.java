// Stand-in for Minecraft: block states picked by weight.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.random.WeightedList;
import net.minecraft.world.level.block.state.BlockState;

public class WeightedStateProvider extends BlockStateProvider {
    /**
     * Accepts an empty entries list, unlike Minecraft, which rejects a provider with no states.
     */
    public static final MapCodec<WeightedStateProvider> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            WeightedList.codec(BlockState.CODEC).fieldOf("entries").forGetter(provider -> provider.weightedList)
    ).apply(instance, WeightedStateProvider::new));

    private final WeightedList<BlockState> weightedList;

    public WeightedStateProvider(WeightedList<BlockState> weightedList) {
        this.weightedList = weightedList;
    }

    @Override
    protected MapCodec<WeightedStateProvider> codec() {
        return CODEC;
    }
}
