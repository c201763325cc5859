/*
 * Adds freezing and drowning boolean flags to every living entity render state, exposed through
 * the freeze and water conversion accessors. Renderers copy them from the entity during extraction
 * and read them back when deciding whether the model shakes.
 */
package com.norrofen.yakurum.mixins.renderers;

import com.norrofen.yakurum.utils.accessors.YakurumFreezeConversionAccessor;
import com.norrofen.yakurum.utils.accessors.YakurumWaterConversionAccessor;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(LivingEntityRenderState.class)
public class MixinLivingEntityRenderState
        implements YakurumFreezeConversionAccessor,
        YakurumWaterConversionAccessor {

    /**
     * Both flags start false, so isShaking keeps its normal result until a renderer copies a true
     * value in.
     */
    @Unique
    private boolean yakurum$freezing = false;

    @Unique
    private boolean yakurum$drowning = false;

    @Override
    public void yakurum$setFreezing(boolean value) {
        this.yakurum$freezing = value;
    }

    @Override
    public boolean yakurum$isFreezing() {
        return this.yakurum$freezing;
    }

    @Override
    public void yakurum$setDrowning(boolean value) {
        this.yakurum$drowning = value;
    }

    @Override
    public boolean yakurum$isDrowning() {
        return this.yakurum$drowning;
    }
}
