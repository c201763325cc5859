// Stand-in for Minecraft: a fragment of an item that falls away.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * The item render state is ignored here; Minecraft picks the particle's sprite from it.
 */
public class BreakingItemParticle extends TextureSheetParticle {
    protected BreakingItemParticle(ClientLevel level, double x, double y, double z, ItemStackRenderState itemRenderState) {
        super(level, x, y, z);
        this.gravity = 1.0F;
        this.quadSize /= 2.0F;
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.TERRAIN_SHEET;
    }

    public abstract static class ItemParticleProvider<T extends ParticleOptions> implements ParticleProvider<T> {
        private final ItemModelResolver itemModelResolver = new ItemModelResolver();
        private final ItemStackRenderState scratchRenderState = new ItemStackRenderState();

        protected ItemStackRenderState calculateState(ItemStack stack, ClientLevel level) {
            this.itemModelResolver.updateForNonLiving(this.scratchRenderState, stack, ItemDisplayContext.GROUND, null);
            return this.scratchRenderState;
        }
    }
}
