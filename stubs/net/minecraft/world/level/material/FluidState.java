// Stand-in for Minecraft: the fluid in a block: its kind, amount (1 to 8) and whether it falls.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class FluidState {
    private final Fluid fluid;
    private final int amount;
    private final boolean falling;

    public FluidState(Fluid fluid, int amount, boolean falling) {
        this.fluid = fluid;
        this.amount = amount;
        this.falling = falling;
    }

    public Fluid getType() {
        return this.fluid;
    }

    public boolean isEmpty() {
        return this.fluid == Fluids.EMPTY;
    }

    /**
     * Returns the amount passed to the constructor; in Minecraft the fluid works it out from the
     * state, and a source always gives 8.
     */
    public int getAmount() {
        return this.amount;
    }

    public boolean isFalling() {
        return this.falling;
    }

    public boolean isSource() {
        return this.fluid.isSource(this);
    }

    public float getOwnHeight() {
        return this.amount / 9.0F;
    }

    public boolean is(TagKey<Fluid> tag) {
        return this.fluid.is(tag);
    }

    public boolean is(Fluid fluid) {
        return this.fluid == fluid;
    }

    public BlockState createLegacyBlock() {
        return this.fluid.createLegacyBlock(this);
    }

    @Override
    public String toString() {
        return "FluidState{" + this.fluid.builtInRegistryHolder().getRegisteredName() + ", amount=" + this.amount + (this.falling ? ", falling" : "") + "}";
    }
}
