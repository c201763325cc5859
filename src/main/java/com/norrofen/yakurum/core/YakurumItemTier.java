/*
 * Declares the mod's tool materials as shared ToolMaterial constants. Each one ties a block tag of
 * blocks it cannot harvest to durability, mining speed, attack damage bonus, enchantability and an
 * item tag of repair ingredients.
 */
package com.norrofen.yakurum.core;

import com.norrofen.yakurum.init.YakurumTags;

import net.minecraft.world.item.ToolMaterial;

public class YakurumItemTier {

    /**
     * Arguments in order: incorrect-block tag, durability 2578 uses, mining speed 13, attack bonus
     * 8 added to each tool's base damage, enchantability 25, and the repair item tag.
     */
    public static final ToolMaterial WATER = new ToolMaterial(YakurumTags.Blocks.INCORRECT_FOR_WATER_TOOL, 2578, 13.0F, 8.0F, 25, YakurumTags.Items.WATER_DIAMOND_REPAIRABLE);
    public static final ToolMaterial CORAL_CRYSTAL_GEM = new ToolMaterial(YakurumTags.Blocks.INCORRECT_FOR_CORAL_TOOL, 534, 11.0F, 1.75F, 20, YakurumTags.Items.CORAL_CRYSTAL_GEM_REPAIRABLE);
    public static final ToolMaterial AQUAMARINE = new ToolMaterial(YakurumTags.Blocks.INCORRECT_FOR_AQUAMARINE_TOOL, 1039, 13.0F, 1.5F, 13, YakurumTags.Items.AQUAMARINE_REPAIRABLE);
    /**
     * GUARDIAN and PRISMARINE use the same PRISMARINE_REPAIRABLE tag, so the same items repair
     * both materials.
     */
    public static final ToolMaterial GUARDIAN = new ToolMaterial(YakurumTags.Blocks.INCORRECT_FOR_GUARDIAN_TOOL, 925, 14.0F, 1.5F, 12, YakurumTags.Items.PRISMARINE_REPAIRABLE);
    public static final ToolMaterial CRYSTAL_GEM = new ToolMaterial(YakurumTags.Blocks.INCORRECT_FOR_CRYSTAL_TOOL, 459, 8.0F, 0.0F, 15, YakurumTags.Items.CRYSTAL_GEM_REPAIRABLE);
    public static final ToolMaterial PRISMARINE = new ToolMaterial(YakurumTags.Blocks.INCORRECT_FOR_PRISMARINE_TOOL, 1285, 10.0F, 1.75F, 14, YakurumTags.Items.PRISMARINE_REPAIRABLE);
    public static final ToolMaterial FROSTARCE = new ToolMaterial(YakurumTags.Blocks.INCORRECT_FOR_FROSTARCE_TOOL, 245, 7.0F, 1.25F, 18, YakurumTags.Items.FROSTARCE_REPAIRABLE);
    public static final ToolMaterial PEARL = new ToolMaterial(YakurumTags.Blocks.INCORRECT_FOR_PEARL_TOOL, 186, 20.0F, 1.0F, 20, YakurumTags.Items.PEARL_REPAIRABLE);
    /**
     * POSEIDON has the highest durability, speed and damage bonus in this set.
     */
    public static final ToolMaterial POSEIDON = new ToolMaterial(YakurumTags.Blocks.INCORRECT_FOR_POSEIDON_TOOL, 5758, 16.0F, 16.0F, 25, YakurumTags.Items.POSEIDON_REPAIRABLE);
    /**
     * SEA_SHELL trades the lowest durability (79) and no damage bonus for enchantability 45, the
     * highest here.
     */
    public static final ToolMaterial SEA_SHELL = new ToolMaterial(YakurumTags.Blocks.INCORRECT_FOR_SEA_SHELL_TOOL, 79, 5.0F, 0.0F, 45, YakurumTags.Items.SEA_SHELL_REPAIRABLE);
    public static final ToolMaterial TRITON = new ToolMaterial(YakurumTags.Blocks.INCORRECT_FOR_TRITON_TOOL, 578, 12.0F, 10.0F, 25, YakurumTags.Items.TRITON_REPAIRABLE);
}
