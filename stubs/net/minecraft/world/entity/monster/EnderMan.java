// Stand-in for Minecraft: an enderman, which may carry a block and stares creepily when angry.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Nothing here sets its block or creepy flag, unlike Minecraft, where endermen pick up blocks and
 * stare.
 */
public class EnderMan extends Monster {
    private @Nullable BlockState carriedBlock;
    private boolean creepy;

    public EnderMan(EntityType<? extends EnderMan> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.ATTACK_DAMAGE, 7.0)
                .add(Attributes.FOLLOW_RANGE, 64.0);
    }

    public @Nullable BlockState getCarriedBlock() {
        return this.carriedBlock;
    }

    public boolean isCreepy() {
        return this.creepy;
    }
}
