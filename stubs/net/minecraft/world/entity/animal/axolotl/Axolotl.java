// Stand-in for Minecraft: an axolotl.
package net.minecraft.world.entity.animal.axolotl;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Breeding yields nothing here, unlike Minecraft, which creates a new axolotl.
 */
public class Axolotl extends AgeableMob {
    public Axolotl(EntityType<? extends Axolotl> type, Level level) {
        super(type, level);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return null;
    }
}
