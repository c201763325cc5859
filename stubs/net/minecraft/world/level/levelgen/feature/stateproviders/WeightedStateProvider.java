// Stand-in for Minecraft: block states picked by weight.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.util.random.WeightedList;
import net.minecraft.world.level.block.state.BlockState;

public class WeightedStateProvider extends BlockStateProvider {
    private final WeightedList<BlockState> weightedList;

    public WeightedStateProvider(WeightedList<BlockState> weightedList) {
        this.weightedList = weightedList;
    }
}
