// Stand-in for Minecraft: where a feature gets the block states it places.
package net.minecraft.world.level.levelgen.feature.stateproviders;

public abstract class BlockStateProvider {
}
