/*
 * Static handlers take a pre-damage event and the mob that was hit, and queue goal changes for
 * that mob. They do not change its goals directly: each one adds a Runnable to the mob's
 * pendingGoalModifications list while holding that list's lock, and the goal selector is only
 * touched when that Runnable later runs. Guardians only get their weapon goal reassessed. Tritons,
 * king tritons and Poseidon randomly switch between their bow and melee goals, and only when they
 * hold their own trident.
 */
package com.norrofen.yakurum.utils;

import com.norrofen.yakurum.entities.AbstractTriton;
import com.norrofen.yakurum.entities.KingTriton;
import com.norrofen.yakurum.entities.Poseidon;
import com.norrofen.yakurum.entities.guardians.BipedGuardian;
import com.norrofen.yakurum.init.YakurumItems;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class YakurumHandleAttack {

    public static void handleBipedGuardianAttack(net.neoforged.neoforge.event.entity.living.LivingDamageEvent.Pre event, BipedGuardian guardian) {
        // Only the server copy of the guardian queues goal changes.
        if (guardian.level().isClientSide) {
            return;
        }

        Entity attacker = event.getSource().getEntity();
        // Damage with no living source, such as a fall or a block, leaves the goals alone.
        if (!(attacker instanceof LivingEntity)) {
            return;
        }

        // The lock is the list itself, so this add cannot interleave with other code that
        // synchronizes on the same list.
        synchronized (guardian.pendingGoalModifications) {
            guardian.pendingGoalModifications.add(guardian::reassessWeaponGoal);
        }
    }

    /**
     * The rolls happen before the weapon check. For a living attacker, the first roll below 0.5
     * picks ranged (50%). Otherwise a second roll below 0.75 picks melee, which is 0.5 × 0.75 =
     * 37.5% overall. The remaining 12.5% changes nothing. A triton without the trident still makes
     * the rolls but queues nothing.
     */
    public static void handleAbstractTritonAttack(net.neoforged.neoforge.event.entity.living.LivingDamageEvent.Pre event, AbstractTriton triton) {
        // The random source comes from the damaged entity's level, not from the triton's own
        // fields.
        Level world = event.getEntity().level();
        ItemStack stack = triton.getItemBySlot(EquipmentSlot.MAINHAND);

        //Switch to ranged
        if (world.random.nextFloat() < 0.5f && event.getSource().getEntity() instanceof LivingEntity) {

            // check for weapon and enable extra tasks
            if (stack.is(YakurumItems.TRITON_TRIDENT.get())) {
                // add ranged attack goals
                synchronized (triton.pendingGoalModifications) {
                    // On HARD difficulty the ranged goal waits at least 20 ticks between shots,
                    // and 40 on every other difficulty.
                    triton.pendingGoalModifications.add(() -> {
                        // Switch to ranged (trident)
                        triton.bowGoal.setMinAttackInterval(triton.level().getDifficulty() == Difficulty.HARD ? 20 : 40);
                        // The bow goal is added at priority 4 before the melee goal is removed, so
                        // the mob is never left without an attack goal.
                        triton.goalSelector.addGoal(4, triton.bowGoal);
                        triton.goalSelector.removeGoal(triton.meleeGoal);
                    });
                }
            }
        } else if (world.random.nextFloat() < 0.75f && event.getSource().getEntity() instanceof LivingEntity) {
            //Switch to melee
            // check for weapon and add extra tasks
            if (stack.is(YakurumItems.TRITON_TRIDENT.get())) {
                synchronized (triton.pendingGoalModifications) {
                    triton.pendingGoalModifications.add(() -> {
                        // Switch to melee (trident)
                        triton.goalSelector.removeGoal(triton.bowGoal);
                        // Melee takes back the same priority 4 slot that the bow goal held.
                        triton.goalSelector.addGoal(4, triton.meleeGoal);
                    });
                }
            }
        }
    }

    /**
     * The same rolls and trident check as the triton handler, applied to the king triton's own
     * goals.
     */
    public static void handleKingTritonAttack(net.neoforged.neoforge.event.entity.living.LivingDamageEvent.Pre event, KingTriton kingTriton) {
        Level world = event.getEntity().level();
        ItemStack stack = kingTriton.getItemBySlot(EquipmentSlot.MAINHAND);

        //Switch to ranged
        if (world.random.nextFloat() < 0.5f && event.getSource().getEntity() instanceof LivingEntity) {

            // check for weapon and enable extra tasks
            if (stack.is(YakurumItems.TRITON_TRIDENT.get())) {
                // add ranged attack goals
                synchronized (kingTriton.pendingGoalModifications) {
                    kingTriton.pendingGoalModifications.add(() -> {
                        // Switch to ranged (trident)
                        kingTriton.bowGoal.setMinAttackInterval(kingTriton.level().getDifficulty() == Difficulty.HARD ? 20 : 40);
                        kingTriton.goalSelector.addGoal(4, kingTriton.bowGoal);
                        kingTriton.goalSelector.removeGoal(kingTriton.meleeGoal);
                    });
                }
            }
        } else if (world.random.nextFloat() < 0.75f && event.getSource().getEntity() instanceof LivingEntity) {
            //Switch to melee
            // check for weapon and add extra tasks
            if (stack.is(YakurumItems.TRITON_TRIDENT.get())) {
                synchronized (kingTriton.pendingGoalModifications) {
                    kingTriton.pendingGoalModifications.add(() -> {
                        // Switch to melee (trident)
                        kingTriton.goalSelector.removeGoal(kingTriton.bowGoal);
                        kingTriton.goalSelector.addGoal(4, kingTriton.meleeGoal);
                    });
                }
            }
        }
    }

    /**
     * The same rolls as the triton handlers, but Poseidon only switches goals while holding the
     * Poseidon trident.
     */
    public static void handlePoseidonAttack(net.neoforged.neoforge.event.entity.living.LivingDamageEvent.Pre event, Poseidon poseidon) {
        Level world = event.getEntity().level();
        ItemStack stack = poseidon.getItemBySlot(EquipmentSlot.MAINHAND);

        //Switch to ranged
        if (world.random.nextFloat() < 0.5f && event.getSource().getEntity() instanceof LivingEntity) {

            // check for weapon and enable extra tasks
            if (stack.is(YakurumItems.POSEIDON_TRIDENT.get())) {
                // add ranged attack goals
                synchronized (poseidon.pendingGoalModifications) {
                    poseidon.pendingGoalModifications.add(() -> {
                        // Switch to ranged (trident)
                        poseidon.bowGoal.setMinAttackInterval(poseidon.level().getDifficulty() == Difficulty.HARD ? 20 : 40);
                        poseidon.goalSelector.addGoal(4, poseidon.bowGoal);
                        poseidon.goalSelector.removeGoal(poseidon.meleeGoal);
                    });
                }
            }
        } else if (world.random.nextFloat() < 0.75f && event.getSource().getEntity() instanceof LivingEntity) {
            //Switch to melee
            // check for weapon and add extra tasks
            if (stack.is(YakurumItems.POSEIDON_TRIDENT.get())) {
                synchronized (poseidon.pendingGoalModifications) {
                    poseidon.pendingGoalModifications.add(() -> {
                        // Switch to melee (trident)
                        poseidon.goalSelector.removeGoal(poseidon.bowGoal);
                        poseidon.goalSelector.addGoal(4, poseidon.meleeGoal);
                    });
                }
            }
        }
    }

}
