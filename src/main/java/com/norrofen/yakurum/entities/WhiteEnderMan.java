/*
 * An enderman subtype with no behaviour of its own, built from whichever entity type it is
 * registered with.
 */
package com.norrofen.yakurum.entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.level.Level;

public class WhiteEnderMan extends EnderMan {

    public WhiteEnderMan(EntityType<? extends WhiteEnderMan> entityType, Level level) {
        super(entityType, level);
    }
}
