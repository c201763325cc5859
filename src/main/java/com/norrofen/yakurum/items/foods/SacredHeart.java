package com.norrofen.yakurum.items.foods;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;

/**
 * Food item that uses the eating animation and returns fixed values from its other overrides.
 */
public class SacredHeart extends Item {
    public SacredHeart(Item.Properties prop) {
        super(prop);
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        // Every stack reports the EAT animation.
        return UseAnim.EAT;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // Returns 1 for every stack, whatever it holds.
        return 1;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // Returns true for every stack.
        return true;
    }
}
