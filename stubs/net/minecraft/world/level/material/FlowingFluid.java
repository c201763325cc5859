// Stand-in for Minecraft: a fluid that flows from its source; it spreads no further here.
package net.minecraft.world.level.material;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;

public abstract class FlowingFluid extends Fluid {
    private FluidState source;
    private FluidState fallingSource;

    public abstract Fluid getSource();

    public abstract Fluid getFlowing();

    public FluidState getSource(boolean falling) {
        if (this.source == null) {
            this.source = new FluidState(this.getSource(), 8, false);
            this.fallingSource = new FluidState(this.getSource(), 8, true);
        }
        return falling ? this.fallingSource : this.source;
    }

    public FluidState getFlowing(int amount, boolean falling) {
        return new FluidState(this.getFlowing(), amount, falling);
    }

    @Override
    public FluidState defaultFluidState() {
        return this.getSource() == this ? this.getSource(false) : this.getFlowing(8, false);
    }

    @Override
    public boolean isSame(Fluid fluid) {
        return fluid == this.getSource() || fluid == this.getFlowing();
    }

    @Override
    public boolean isSource(FluidState state) {
        return state.getType() == this.getSource();
    }

    @Override
    public int getTickDelay(LevelReader level) {
        return 5;
    }

    protected static int legacyLevel(FluidState state) {
        return state.isSource() ? 0 : Math.min(15, 8 - state.getAmount() + (state.isFalling() ? 8 : 0));
    }

    protected static final class Vanilla extends FlowingFluid {
        private final Supplier<Fluid> source;
        private final Supplier<Fluid> flowing;
        private final Supplier<Item> bucket;
        private final Supplier<Block> block;

        Vanilla(Supplier<Fluid> source, Supplier<Fluid> flowing, Supplier<Item> bucket, Supplier<Block> block) {
            this.source = source;
            this.flowing = flowing;
            this.bucket = bucket;
            this.block = block;
        }

        @Override
        public Fluid getSource() {
            return this.source.get();
        }

        @Override
        public Fluid getFlowing() {
            return this.flowing.get();
        }

        @Override
        public Item getBucket() {
            return this.bucket.get();
        }

        @Override
        protected BlockState createLegacyBlock(FluidState state) {
            return this.block.get().defaultBlockState().setValue(LiquidBlock.LEVEL, legacyLevel(state));
        }
    }
}
