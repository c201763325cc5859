// Stand-in for Minecraft: a blaze.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Blaze extends Monster {
    public Blaze(EntityType<? extends Blaze> type, Level level) {
        // Keeps xpReward 5; Minecraft's blaze sets 10.
        super(type, level);
    }
}
