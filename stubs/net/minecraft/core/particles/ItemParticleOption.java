// Stand-in for Minecraft: a particle showing an item, such as a thrown item's crumbs.
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

public class ItemParticleOption implements ParticleOptions {
    private final ParticleType<ItemParticleOption> type;
    private final ItemStack stack;

    public ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack stack) {
        this.type = type;
        this.stack = stack.copy();
    }

    @Override
    public ParticleType<ItemParticleOption> getType() {
        return this.type;
    }
}
