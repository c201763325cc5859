/*
 * Replaces WebBlock's m_7892_ so that a living entity wearing spider armor is skipped. Any other
 * entity gets m_7601_ called with the block state and a fixed vector.
 */
package com.norrofen.yakurum.mixin;

import com.norrofen.yakurum.init.YakurumItem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.WebBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(WebBlock.class)
public class MixinCobweb extends Block {

    /**
     * Block only has a constructor that takes Properties, so this class must declare one that
     * passes them to super in order to compile.
     */
    public MixinCobweb(BlockBehaviour.Properties pProperties) {
        super(pProperties);

    }

    @Override
    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        if (pEntity instanceof LivingEntity) {
            var player = (LivingEntity)pEntity;

            // One piece is enough: any single slot holding its matching spider item makes this
            // true, and the || stops checking at the first match.
            boolean hasSpiderArmor =  player.m_6844_(EquipmentSlot.HEAD).m_41720_() == YakurumItem.SPIDER_HELMET.get() ||
                    player.m_6844_(EquipmentSlot.CHEST).m_41720_() == YakurumItem.SPIDER_CHESTPLATE.get() ||
                    player.m_6844_(EquipmentSlot.LEGS).m_41720_() == YakurumItem.SPIDER_LEGGINGS.get() ||
                    player.m_6844_(EquipmentSlot.FEET).m_41720_() == YakurumItem.SPIDER_BOOTS.get();

            if (hasSpiderArmor) {
                return;
            }

            // The float 0.05F widened to double is about 0.0500000007, not exactly 0.05; the
            // non-living branch below passes the same vector.
            pEntity.m_7601_(pState, new Vec3(0.25D, (double) 0.05F, 0.25D));
        } else {
            pEntity.m_7601_(pState, new Vec3(0.25D, (double) 0.05F, 0.25D));
        }
    }

}
