/*
 * Picks a player as the golem's attack target when a nearby villager holds a reputation of -100 or
 * lower toward that player. canUse() scans villagers and players in a box around the golem and
 * rejects spectators and creative players. start() then hands the chosen player to the golem.
 */
package com.norrofen.yakurum.entities.golems;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class AKDefendVillageTargetGoal extends TargetGoal {
    private final AbstractGolem golem;
    @Nullable
    private LivingEntity potentialTarget;
    /**
     * Combat targeting limited to 64 blocks, used for both the villager search and the player
     * search.
     */
    private final TargetingConditions attackTargeting = TargetingConditions.forCombat().range(64.0D);

    public AKDefendVillageTargetGoal(AbstractGolem golem) {
        super(golem, false, true);
        this.golem = golem;
        this.setFlags(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean canUse() {
        // Extends 10 blocks horizontally and 8 vertically beyond the golem's bounding box.
        AABB area = this.golem.getBoundingBox().inflate(10.0D, 8.0D, 10.0D);
        ServerLevel serverLevel = getServerLevel(this.golem);
        List<Villager> villagers = serverLevel.getNearbyEntities(Villager.class, this.attackTargeting, this.golem, area);
        List<Player> players = serverLevel.getNearbyPlayers(this.attackTargeting, this.golem, area);

        // Every villager–player pair is checked and a later match overwrites an earlier one, so
        // the last pair found decides the target.
        for (Villager villager : villagers) {
            for (Player player : players) {
                if (villager.getPlayerReputation(player) <= -100) {
                    this.potentialTarget = player;
                }
            }
        }

        if (this.potentialTarget == null) {
            return false;
        }
        return !(this.potentialTarget instanceof Player player) || !player.isSpectator() && !player.isCreative();
    }

    @Override
    public void start() {
        this.golem.setTarget(this.potentialTarget);
        super.start();
    }
}
