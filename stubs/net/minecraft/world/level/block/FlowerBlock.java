// Stand-in for Minecraft: a flower, with the effect it gives to stew.
package net.minecraft.world.level.block;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.jetbrains.annotations.Nullable;

public class FlowerBlock extends VegetationBlock {
    public FlowerBlock(Holder<MobEffect> effect, float seconds, BlockBehaviour.Properties properties) {
        super(properties);
    }

    public @Nullable MobEffectInstance getBeeInteractionEffect() {
        return null;
    }
}
