/*
 * Mixin accessor that exposes ClientInput's moveVector field, so the movement vector can be read
 * and replaced.
 */
package com.norrofen.yakurum.mixins.interfaces;

import net.minecraft.client.player.ClientInput;
import net.minecraft.world.phys.Vec2;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ClientInput.class)
public interface ClientInputAccessor {
    @Accessor("moveVector")
    Vec2 getMoveVector();

    @Accessor("moveVector")
    void setMoveVector(Vec2 value);
}
