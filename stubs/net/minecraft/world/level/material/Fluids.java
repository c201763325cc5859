// Stand-in for Minecraft: the vanilla fluids.
package net.minecraft.world.level.material;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

/**
 * Registers the five fluids and, when the class loads, binds the water and lava tags in code;
 * Minecraft fills fluid tags from data packs.
 */
public final class Fluids {
    public static final Fluid EMPTY = register("empty", new Fluid());
    public static final FlowingFluid FLOWING_WATER = register("flowing_water", new FlowingFluid.Vanilla(() -> Fluids.WATER, () -> Fluids.FLOWING_WATER, () -> Items.WATER_BUCKET, () -> Blocks.WATER));
    public static final FlowingFluid WATER = register("water", new FlowingFluid.Vanilla(() -> Fluids.WATER, () -> Fluids.FLOWING_WATER, () -> Items.WATER_BUCKET, () -> Blocks.WATER));
    public static final FlowingFluid FLOWING_LAVA = register("flowing_lava", new FlowingFluid.Vanilla(() -> Fluids.LAVA, () -> Fluids.FLOWING_LAVA, () -> Items.LAVA_BUCKET, () -> Blocks.LAVA));
    public static final FlowingFluid LAVA = register("lava", new FlowingFluid.Vanilla(() -> Fluids.LAVA, () -> Fluids.FLOWING_LAVA, () -> Items.LAVA_BUCKET, () -> Blocks.LAVA));

    static {
        ((MappedRegistry<Fluid>) BuiltInRegistries.FLUID).bindTag(FluidTags.WATER, WATER, FLOWING_WATER);
        ((MappedRegistry<Fluid>) BuiltInRegistries.FLUID).bindTag(FluidTags.LAVA, LAVA, FLOWING_LAVA);
    }

    private Fluids() {
    }

    private static <T extends Fluid> T register(String name, T fluid) {
        return Registry.register(BuiltInRegistries.FLUID, ResourceLocation.withDefaultNamespace(name), fluid);
    }
}
