/*
 * A creeper subtype that keeps all inherited creeper behaviour and adds a static spawn predicate
 * for use when the type's spawning is registered.
 */
package com.norrofen.yakurum.entities;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class IcyCreeper extends Creeper {

    public IcyCreeper(EntityType<? extends IcyCreeper> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Spawn predicate that applies only the standard hostile-monster rules from
     * Monster.checkMonsterSpawnRules, with no biome, block or fluid test of its own.
     */
    public static boolean checkIcyCreeperSpawnRules(EntityType<IcyCreeper> entityType, ServerLevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random) {
        return Monster.checkMonsterSpawnRules(entityType, level, spawnReason, pos, random);
    }
}
