/*
 * Adds extra death drops to every mob, running after the mob's own custom death loot. Guardians
 * and lava guardians, except fake ancient guardians, drop one guardian eye. Mobs in the frostarce
 * entity tag roll a looting-scaled chance to drop frostarce fragments. Both kinds of drop get an
 * extended lifetime so they stay on the ground longer.
 */
package com.norrofen.yakurum.mixins.entities;

import com.norrofen.yakurum.entities.guardians.FakeAncientGuardian;
import com.norrofen.yakurum.entities.guardians.LavaGuardian;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.init.YakurumTags;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Mob.class)
public abstract class MixinMob extends LivingEntity {
    protected MixinMob(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(method = "dropCustomDeathLoot(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/damagesource/DamageSource;Z)V",
            at = @At("TAIL"))
    private void injectCustomLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit, CallbackInfo ci) {
        // The casts to Object are needed because the mixin class is not related to these types at
        // compile time, while at runtime this is the real mob. A fake ancient guardian gets no eye
        // even if it passes one of the first two checks.
        if (((Object) this instanceof Guardian || (Object) this instanceof LavaGuardian)
                && !((Object) this instanceof FakeAncientGuardian)) {
            // spawnAtLocation can return null when no item entity is created, which is why the
            // result is checked.
            ItemEntity eye = this.spawnAtLocation(level, YakurumItems.GUARDIAN_EYE.get());

            if (eye != null) {
                eye.setExtendedLifetime();
            }
        }
        if (this.getType().is(YakurumTags.Entities.FROSTARCE_ENTITY)) {
            int lootingLevel = 0;
            // Looting stays 0 when the damage has no living source entity, so environmental kills
            // use the base chance.
            if (damageSource.getEntity() instanceof LivingEntity attacker) {

                ItemStack weapon = attacker.getMainHandItem();

                // Looting is found through the level's enchantment registry because the
                // enchantment is a data-driven holder. If the entry is absent, the level stays 0.
                HolderLookup.RegistryLookup<Enchantment> lookup = level.registryAccess()
                        .lookupOrThrow(Registries.ENCHANTMENT);

                Optional<Holder.Reference<Enchantment>> lootingHolderOpt =
                        lookup.get(Enchantments.LOOTING);

                if (lootingHolderOpt.isPresent()) {

                    Holder<Enchantment> lootingHolder = lootingHolderOpt.get();

                    lootingLevel = weapon.getTagEnchantments()
                            .getLevel(lootingHolder);
                }
            }

            // Worked example: looting 0 gives a 5% chance, and looting 3 gives 0.05 + 0.06 = 0.11,
            // an 11% chance.
            float dropChance = 0.05F + (0.02F * lootingLevel);

            if (level.random.nextFloat() < dropChance) {

                // nextInt(lootingLevel + 1) yields 0 to lootingLevel. Looting 3 therefore drops 1
                // to 4 fragments, and no looting always drops exactly 1.
                int amount = 1 + level.random.nextInt(lootingLevel + 1);

                ItemStack stack = new ItemStack(
                        YakurumItems.FROSTARCE_FRAGMENT.get(),
                        amount
                );

                ItemEntity frag = this.spawnAtLocation(level, stack);

                if (frag != null) {
                    frag.setExtendedLifetime();
                }
            }
        }
    }
}
