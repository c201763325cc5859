/*
 * Checks, on a live dedicated server, several changes the mod makes to vanilla blocks and items:
 * items dropped into fluids turning them solid, spider boots ignoring cobwebs, hoe attack
 * modifiers, which neighbours a piston drags along with tropical slime, and a pushed tropical
 * slime block launching a mob. Every setup takes its own spot from next(), 100 blocks further east
 * each time, so the tests can share one overworld without touching each other's blocks or
 * entities. Setup writes blocks straight into the level with set, then either ticks the server or
 * reads the result.
 */
package com.norrofen.yakurum.mixins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.init.YakurumItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.piston.PistonBaseBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MixinBlocksAndItemsTest {
    private static ExampleHost host;
    private static ServerLevel level;
    /**
     * Starts at 0 and only grows. It is shared by every test in the class, so each spot stays
     * distinct whatever order the tests run in.
     */
    private static int nextX;

    @BeforeAll
    static void start() throws Throwable {
        host = ExampleHost.start(Dist.DEDICATED_SERVER);
        level = host.server.overworld();
    }

    private static BlockPos next() {
        // The increment happens inside the constructor call, so the first call gives x = 100, the
        // next x = 200, and so on, always at y 64 and z 0.
        return new BlockPos(nextX += 100, 64, 0);
    }

    private static void set(BlockPos pos, BlockState state) {
        // Flag 3 both updates neighbours and sends the change to clients, so redstone and pistons
        // placed next to the new block react to it.
        level.setBlock(pos, state, 3);
    }

    private static BlockPos dropInto(BlockState fluid, Item item) {
        BlockPos pos = next();
        set(pos, fluid);
        // The item entity is placed at the centre of the fluid block, offset by 0.5 on each axis,
        // so it starts fully inside the fluid.
        level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, new ItemStack(item)));
        return pos;
    }

    @Test
    void waterItemsHardenLavaAndFrostarceItemsFreezeWater() {
        // There are four cases. A lava source with a water item should become obsidian. Flowing
        // lava at LEVEL 3 should become cobblestone. Water with a frostarce item should become
        // ice. Lava with a frostarce item is the control and should stay lava, showing that
        // frostarce acts only on water.
        BlockPos source = dropInto(Blocks.LAVA.defaultBlockState(), YakurumItems.WATER_HELMET.get());
        BlockPos flowing = dropInto(Blocks.LAVA.defaultBlockState().setValue(LiquidBlock.LEVEL, 3), YakurumItems.WATER_HELMET.get());
        BlockPos water = dropInto(Blocks.WATER.defaultBlockState(), YakurumItems.FROSTARCE_HELMET.get());
        BlockPos untouched = dropInto(Blocks.LAVA.defaultBlockState(), YakurumItems.FROSTARCE_HELMET.get());

        host.server.tickServer(() -> true);
        assertSame(Blocks.OBSIDIAN, level.getBlockState(source).getBlock());
        assertSame(Blocks.COBBLESTONE, level.getBlockState(flowing).getBlock());
        assertSame(Blocks.ICE, level.getBlockState(water).getBlock());
        assertSame(Blocks.LAVA, level.getBlockState(untouched).getBlock());
    }

    @Test
    void spiderArmourWalksThroughCobwebsUnslowed() {
        // There are three lanes. Zombie 0 walks through cobwebs barefoot, zombie 1 walks through
        // cobwebs in spider boots, and zombie 2 walks in open air as the baseline speed.
        Zombie[] zombies = new Zombie[3];
        for (int i = 0; i < 3; i++) {
            BlockPos pos = next();
            for (int x = 0; x < 4; x++) {
                set(pos.offset(x, -1, 0), Blocks.STONE.defaultBlockState());
                // Every lane gets a four-block stone floor, but only lanes 0 and 1 get cobwebs.
                if (i < 2) {
                    set(pos.offset(x, 0, 0), Blocks.COBWEB.defaultBlockState());
                }
            }
            zombies[i] = EntityType.ZOMBIE.create(level, EntitySpawnReason.TRIGGERED);
            // Each zombie starts at the centre of its lane's first block, at the lane's height,
            // and is pushed east at 0.5 per tick.
            zombies[i].snapTo(pos.getX() + 0.5, 64, 0.5);
            zombies[i].setDeltaMovement(0.5, 0, 0);
            level.addFreshEntity(zombies[i]);
        }
        zombies[1].setItemSlot(EquipmentSlot.FEET, new ItemStack(YakurumItems.SPIDER_BOOTS.get()));

        for (int i = 0; i < 3; i++) {
            host.server.tickServer(() -> true);
        }
        // xo is the x position at the start of the latest tick, so this difference is the distance
        // covered during the third tick.
        double open = zombies[2].getX() - zombies[2].xo;
        // The booted zombie must match the open-air speed to within 1e-9. The barefoot zombie in
        // cobwebs must cover less than half of that distance.
        assertEquals(open, zombies[1].getX() - zombies[1].xo, 1e-9);
        assertTrue(zombies[0].getX() - zombies[0].xo < open / 2);
    }

    /**
     * Adds up the amounts of every modifier entry for the given attribute, and gives 0 if there
     * are none.
     */
    private static double amount(ItemAttributeModifiers modifiers, Holder<Attribute> attribute) {
        return modifiers.modifiers().stream().filter(entry -> entry.attribute().equals(attribute))
                .mapToDouble(entry -> entry.modifier().amount()).sum();
    }

    @Test
    void hoesHitByTheirMaterialAndSwingAtAFixedSpeed() {
        ItemAttributeModifiers diamond = new ItemStack(Items.DIAMOND_HOE).getAttributeModifiers();
        ItemAttributeModifiers coral = new ItemStack(YakurumItems.CORAL_HOE.get()).getAttributeModifiers();

        // Vanilla hoes are expected to change as well. A diamond hoe gives 1.25 attack damage and
        // a coral hoe 2.75, but both give exactly -2.0 attack speed, so only the damage depends on
        // the material.
        assertEquals(1.25, amount(diamond, Attributes.ATTACK_DAMAGE), 1e-6);
        assertEquals(-2.0, amount(diamond, Attributes.ATTACK_SPEED), 1e-6);
        assertEquals(2.75, amount(coral, Attributes.ATTACK_DAMAGE), 1e-6);
        assertEquals(-2.0, amount(coral, Attributes.ATTACK_SPEED), 1e-6);
    }

    private static BlockPos pushEast(Block pushed, Block above, Block beside) {
        // The redstone block is placed west of the piston before the piston itself, so the piston
        // is powered from the moment it is placed and extends east. The method returns the pushed
        // block's starting position. The blocks above it and south of it show which neighbours get
        // dragged along.
        BlockPos piston = next();
        set(piston.west(), Blocks.REDSTONE_BLOCK.defaultBlockState());
        set(piston.east(), pushed.defaultBlockState());
        set(piston.east().above(), above.defaultBlockState());
        set(piston.east().south(), beside.defaultBlockState());
        set(piston, Blocks.PISTON.defaultBlockState().setValue(PistonBaseBlock.FACING, Direction.EAST));
        return piston.east();
    }

    @Test
    void pistonsTreatTropicalSlimeAsStickyButNotToHoneyNorToVanillaSlime() {
        Block tropical = YakurumBlocks.TROPICAL_SLIME_BLOCK.get();
        BlockPos first = pushEast(tropical, Blocks.STONE, Blocks.HONEY_BLOCK);
        BlockPos second = pushEast(Blocks.SLIME_BLOCK, tropical, Blocks.STONE);

        // In the first rig, tropical slime moves one block east and takes the stone above it, but
        // leaves the honey block beside it where it was. In the second rig, vanilla slime moves
        // and still drags the stone beside it, but leaves the tropical slime above it in place.
        assertSame(tropical, level.getBlockState(first.east()).getBlock());
        assertSame(Blocks.STONE, level.getBlockState(first.east().above()).getBlock());
        assertSame(Blocks.HONEY_BLOCK, level.getBlockState(first.south()).getBlock());
        assertSame(Blocks.SLIME_BLOCK, level.getBlockState(second.east()).getBlock());
        assertSame(tropical, level.getBlockState(second.above()).getBlock());
        assertSame(Blocks.STONE, level.getBlockState(second.east().south()).getBlock());
    }

    @Test
    void aPushedTropicalSlimeBlockLaunchesWhatItRunsInto() {
        BlockPos piston = next();
        Zombie zombie = EntityType.ZOMBIE.create(level, EntitySpawnReason.TRIGGERED);
        // The zombie is centred on the block two east of the piston, which is where the pushed
        // slime block moves to. It is then expected to have an eastward velocity of exactly 1.0.
        zombie.snapTo(piston.getX() + 2.5, 64, 0.5);
        level.addFreshEntity(zombie);
        set(piston.west(), Blocks.REDSTONE_BLOCK.defaultBlockState());
        set(piston.east(), YakurumBlocks.TROPICAL_SLIME_BLOCK.get().defaultBlockState());
        set(piston, Blocks.PISTON.defaultBlockState().setValue(PistonBaseBlock.FACING, Direction.EAST));

        assertEquals(1.0, zombie.getDeltaMovement().x);
    }
}
