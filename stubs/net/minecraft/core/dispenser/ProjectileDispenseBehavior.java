// Stand-in for Minecraft: a dispenser shooting an item's projectile out of its front.
package net.minecraft.core.dispenser;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileItem;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.phys.Vec3;

public class ProjectileDispenseBehavior extends DefaultDispenseItemBehavior {
    private final ProjectileItem projectileItem;

    public ProjectileDispenseBehavior(Item item) {
        if (!(item instanceof ProjectileItem projectile)) {
            throw new IllegalArgumentException("Not a projectile item: " + item);
        }
        this.projectileItem = projectile;
    }

    @Override
    protected ItemStack execute(BlockSource blockSource, ItemStack stack) {
        Direction direction = blockSource.state().getValue(DispenserBlock.FACING);
        Vec3 position = Vec3.atCenterOf(blockSource.pos()).add(direction.getStepX() * 0.7, direction.getStepY() * 0.7, direction.getStepZ() * 0.7);
        Projectile projectile = this.projectileItem.asProjectile(blockSource.level(), position, stack, direction);
        // Power 1.1 and spread 6 are fixed here, while Minecraft reads them from the item's
        // dispense config, where these are only the defaults.
        projectile.shoot(direction.getStepX(), direction.getStepY() + 0.1F, direction.getStepZ(), 1.1F, 6.0F);
        blockSource.level().addFreshEntity(projectile);
        stack.shrink(1);
        return stack;
    }
}
