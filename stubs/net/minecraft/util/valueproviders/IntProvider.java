// Stand-in for Minecraft: a source of whole numbers, such as the experience a block drops.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public abstract class IntProvider {
    public abstract int sample(RandomSource random);
}
