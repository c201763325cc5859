/*
 * Registers one custom fluid as a fluid type plus a source and a flowing variant. A shared
 * properties object ties the three together and also links the liquid block and the bucket item.
 * Both registers must be attached to the mod event bus through register.
 */
package com.norrofen.yakurum.init;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.SoundActions;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class YakurumFluids {
    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.FLUID_TYPES, "yakurum");
    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(BuiltInRegistries.FLUID, "yakurum");

    /**
     * Falling into the fluid scales the built-up fall distance to zero, and the fluid puts out
     * fire, carries boats and hydrates like water.
     */
    public static final DeferredHolder<FluidType, FluidType> TEMPORAL_WATER_TYPE = FLUID_TYPES.register("temporal_water",
            () -> new FluidType(FluidType.Properties.create()
                    .fallDistanceModifier(0F)
                    .canExtinguish(true)
                    .supportsBoating(true)
                    .canHydrate(true)
                    .sound(SoundActions.BUCKET_FILL, SoundEvents.BUCKET_FILL)
                    .sound(SoundActions.BUCKET_EMPTY, SoundEvents.BUCKET_EMPTY)
                    .sound(SoundActions.FLUID_VAPORIZE, SoundEvents.FIRE_EXTINGUISH)));

    /**
     * Refers to the properties field through the class name because that field is declared further
     * down; the lambda runs only at registration, after static initialization has assigned it.
     */
    public static final DeferredHolder<Fluid, FlowingFluid> TEMPORAL_WATER = FLUIDS.register("temporal_water",
            () -> new BaseFlowingFluid.Source(YakurumFluids.TEMPORAL_WATER_PROPERTIES));
    public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_TEMPORAL_WATER = FLUIDS.register("flowing_temporal_water",
            () -> new BaseFlowingFluid.Flowing(YakurumFluids.TEMPORAL_WATER_PROPERTIES));

    public static final BaseFlowingFluid.Properties TEMPORAL_WATER_PROPERTIES = new BaseFlowingFluid.Properties(
            TEMPORAL_WATER_TYPE, TEMPORAL_WATER, FLOWING_TEMPORAL_WATER)
            .block(() -> (LiquidBlock) YakurumBlocks.TEMPORAL_WATER.get())
            .bucket(() -> YakurumItems.TEMPORAL_WATER_BUCKET.get());

    public static void register(IEventBus eventBus) {
        FLUID_TYPES.register(eventBus);
        FLUIDS.register(eventBus);
    }
}
