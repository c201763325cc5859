// Stand-in for Minecraft: a kind of fluid.
package net.minecraft.world.level.material;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * This stub is concrete, with empty-fluid answers (air bucket, air block, no delay), whereas
 * Minecraft's Fluid is abstract.
 */
public class Fluid {
    private final FluidState defaultState = new FluidState(this, 0, false);

    public FluidState defaultFluidState() {
        return this.defaultState;
    }

    public boolean is(TagKey<Fluid> tag) {
        return this.builtInRegistryHolder().is(tag);
    }

    public Holder<Fluid> builtInRegistryHolder() {
        return BuiltInRegistries.FLUID.wrapAsHolder(this);
    }

    public boolean isSame(Fluid fluid) {
        return fluid == this;
    }

    public boolean isSource(FluidState state) {
        return false;
    }

    public int getTickDelay(LevelReader level) {
        return 0;
    }

    public Item getBucket() {
        return Items.AIR;
    }

    protected BlockState createLegacyBlock(FluidState state) {
        return Blocks.AIR.defaultBlockState();
    }
}
