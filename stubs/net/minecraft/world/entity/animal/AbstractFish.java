// Stand-in for Minecraft: a fish, which can be caught in a bucket and flops on land.
package net.minecraft.world.entity.animal;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class AbstractFish extends WaterAnimal {
    protected AbstractFish(EntityType<? extends AbstractFish> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 3.0);
    }

    /** A water bucket scoops the fish up: the hand gets the fish's bucket and the fish leaves the level. */
    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        if (!player.getItemInHand(hand).is(Items.WATER_BUCKET)) {
            return super.mobInteract(player, hand);
        }
        player.setItemInHand(hand, this.getBucketItemStack());
        this.discard();
        return InteractionResult.SUCCESS;
    }

    public abstract ItemStack getBucketItemStack();

    protected abstract SoundEvent getFlopSound();

    public int getMaxSchoolSize() {
        return 4;
    }
}
