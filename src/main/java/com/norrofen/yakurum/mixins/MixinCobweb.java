package com.norrofen.yakurum.mixins;

import com.norrofen.yakurum.init.YakurumItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.WebBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

/**
 * Mixin para prevenir que entidades queden atrapadas en telarañas si llevan armadura de araña
 */
@Mixin(WebBlock.class)
public class MixinCobweb extends Block {
    /**
     * The constructor exists only so the class compiles against Block; it is never used to build a
     * cobweb.
     */
    public MixinCobweb(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Sobrescribe entityInside para verificar si la entidad lleva armadura de araña
     * Si la tiene puesta, no se queda atrapada en la telaraña
     */
    @Override
    public void entityInside(@NotNull BlockState blockState, @NotNull Level level, @NotNull BlockPos blockPos, @NotNull Entity entity, @NotNull InsideBlockEffectApplier insideBlockEffectApplier) {
        // True when any one of the four slots holds its matching spider piece. Entities that are
        // not LivingEntity skip the check and always get stuck.
        boolean isStuck;

        // Verificar si la entidad es un LivingEntity y si lleva alguna pieza de armadura de araña
        if (entity instanceof LivingEntity livingEntity) {
            // Compares item types only, so damage or enchantments don't matter. An empty slot
            // never matches, so one worn piece is enough.
            isStuck = livingEntity.getItemBySlot(EquipmentSlot.HEAD).getItem() == YakurumItems.SPIDER_HELMET.get() ||
                    livingEntity.getItemBySlot(EquipmentSlot.CHEST).getItem() == YakurumItems.SPIDER_CHESTPLATE.get() ||
                    livingEntity.getItemBySlot(EquipmentSlot.LEGS).getItem() == YakurumItems.SPIDER_LEGGINGS.get() ||
                    livingEntity.getItemBySlot(EquipmentSlot.FEET).getItem() == YakurumItems.SPIDER_BOOTS.get();

            // Si tiene al menos una pieza de la armadura de araña, no queda atrapada
            if (isStuck) {
                // Returning here skips the slowdown entirely. Everything else is slowed to 0.25
                // horizontally and 0.05 vertically.
                return;
            }
        }

        // Si no lleva ninguna pieza de la armadura, aplicar el efecto normal
        entity.makeStuckInBlock(blockState, new Vec3(0.25, (double)0.05F, 0.25));
    }
}
