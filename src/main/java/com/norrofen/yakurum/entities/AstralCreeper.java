/*
 * A creeper subtype that adds no behaviour of its own and only passes construction through.
 */
package com.norrofen.yakurum.entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.Level;

public class AstralCreeper extends Creeper {

    public AstralCreeper(EntityType<? extends AstralCreeper> entityType, Level level) {
        super(entityType, level);
    }
}
