/*
 * Interface whose implementers expose a ToolMaterial and float attack speed.
 */
package com.norrofen.yakurum.utils.accessors;

import net.minecraft.world.item.ToolMaterial;

public interface HoeItemAccess
{
    ToolMaterial yakurum$getMaterial();
    float yakurum$getAttackSpeed();
}
