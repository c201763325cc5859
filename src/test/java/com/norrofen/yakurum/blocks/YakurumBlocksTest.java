/*
 * Drives the mod's blocks through a dedicated-server host the way play would. Helpers lay a stone
 * floor block at a fresh spot, add a player holding an item, replay a right-click, break blocks
 * with a tool and tick the server; each test then reads block states, effects, drops and entities.
 * Every test gets its own spot 100 blocks further along x, because the level, the host and the x
 * counter are shared by all tests in the class.
 */
package com.norrofen.yakurum.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrofen.yakurum.blocks.bitominous.BitominousTorchBlock;
import com.norrofen.yakurum.blocks.bitominous.WallBitominousTorchBlock;
import com.norrofen.yakurum.blocks.statues.PoseidonStatueBlock;
import com.norrofen.yakurum.entities.fish.YellowCod;
import com.norrofen.yakurum.entities.guardians.AncientGuardian;
import com.norrofen.yakurum.entities.golems.AquamarineGolem;
import com.norrofen.yakurum.entities.golems.CoralGolem;
import com.norrofen.yakurum.entities.golems.SeaShellGolem;
import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.init.YakurumItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class YakurumBlocksTest {
    private static ExampleHost host;
    private static ServerLevel level;
    /**
     * Last x handed out by ground; player uses it too, so a player made after ground stands above
     * that floor.
     */
    private static int nextX;

    @BeforeAll
    static void start() throws Throwable {
        host = ExampleHost.start(Dist.DEDICATED_SERVER);
        level = host.server.overworld();
    }

    private static BlockPos ground() {
        // Each call moves 100 blocks east and lays one stone at y 64, so tests do not touch each
        // other's blocks.
        BlockPos pos = new BlockPos(nextX += 100, 64, 0);
        level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
        return pos;
    }

    private static ServerPlayer player(ItemStack held) {
        ServerPlayer player = new ServerPlayer(level);
        // Six blocks above the latest ground spot: y 70 over its stone at 64.
        player.snapTo(nextX, 70, 0);
        level.addFreshEntity(player);
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        return player;
    }

    /** What the game does on a right-click on a block face: the block's use, without the item if it passes, then the item's use on the block. */
    private static InteractionResult use(ServerPlayer player, BlockPos pos, Direction face) {
        ItemStack stack = player.getMainHandItem();
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false);
        BlockState state = level.getBlockState(pos);
        InteractionResult result = state.useItemOn(stack, level, player, InteractionHand.MAIN_HAND, hit);
        // The block asked for empty-hand handling, so its plain use runs as if nothing were held.
        if (result == InteractionResult.TRY_WITH_EMPTY_HAND) {
            result = state.useWithoutItem(level, player, hit);
        }
        // Any result but PASS ends the click, as does an empty hand; only a passing block with
        // something held gives the item its turn.
        if (result != InteractionResult.PASS || stack.isEmpty()) {
            return result;
        }
        return stack.getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // The supplier tells the server there is always time left in the tick.
            host.server.tickServer(() -> true);
        }
    }

    @Test
    void poseidonStatueStandsTwoHighAndBuffsWhoUsesIt() {
        BlockPos ground = ground();
        ServerPlayer player = player(new ItemStack(YakurumBlocks.POSEIDON_STATUE.asItem()));
        // Clicking the top of the floor places the lower half at y 65 and the upper half at y 66.
        use(player, ground, Direction.UP);
        assertEquals(DoubleBlockHalf.UPPER, level.getBlockState(ground.above(2)).getValue(PoseidonStatueBlock.HALF));

        use(player, ground.above(), Direction.NORTH);
        // Amplifiers count from zero, so 2 is level III and 4 is level V; Strength lasts 12000
        // ticks.
        assertEquals(2, player.getEffect(MobEffects.REGENERATION).getAmplifier());
        assertEquals(2, player.getEffect(MobEffects.RESISTANCE).getAmplifier());
        assertEquals(4, player.getEffect(MobEffects.STRENGTH).getAmplifier());
        assertEquals(12000, player.getEffect(MobEffects.STRENGTH).getDuration());
    }

    @Test
    void poseidonStatueRenewsOnlyABuffNearItsEndAndBreaksWhole() {
        BlockPos ground = ground();
        ServerPlayer player = player(new ItemStack(YakurumBlocks.POSEIDON_STATUE.asItem()));
        use(player, ground, Direction.UP);
        use(player, ground.above(2), Direction.NORTH);
        // Strength had 12000 ticks; 11699 later 301 are left, and a use at 301 leaves it
        // unchanged.
        tick(11699);
        use(player, ground.above(2), Direction.NORTH);
        assertEquals(301, player.getEffect(MobEffects.STRENGTH).getDuration());
        // One more tick brings it to 300, and at 300 the use restarts it at 12000.
        tick(1);
        use(player, ground.above(2), Direction.NORTH);
        assertEquals(12000, player.getEffect(MobEffects.STRENGTH).getDuration());

        // Breaking the lower half also takes the upper half away.
        player.gameMode.destroyBlock(ground.above());
        assertTrue(level.getBlockState(ground.above(2)).isAir());
    }

    @Test
    void guardianBlockOnItsShapeBecomesTheGolem() {
        BlockPos body = ground().above();
        level.setBlockAndUpdate(body, YakurumBlocks.AQUAMARINE_BLOCK.get().defaultBlockState());
        // Body plus a crossbar of three above it, making a T.
        for (BlockPos part : List.of(body.above(), body.above().east(), body.above().west())) {
            level.setBlockAndUpdate(part, YakurumBlocks.AQUAMARINE_BLOCK.get().defaultBlockState());
        }
        ServerPlayer player = player(new ItemStack(YakurumItems.GUARDIAN_BLOCK.get()));
        // Clicking the top of the crossbar's middle sets the guardian block on it, at y 67.
        use(player, body.above(), Direction.UP);

        List<AquamarineGolem> golems = level.getEntitiesOfClass(AquamarineGolem.class, new AABB(body).inflate(2));
        assertEquals(1, golems.size());
        // The golem stands where the body block was, and the guardian block and the east arm are
        // gone.
        assertEquals(body.getY(), golems.getFirst().getY(), 0.1);
        assertTrue(level.getBlockState(body.above(2)).isAir());
        assertTrue(level.getBlockState(body.above().east()).isAir());
    }

    @Test
    void guardianBlockNeedsTheWholeShape() {
        BlockPos body = ground().above();
        level.setBlockAndUpdate(body, YakurumBlocks.AQUAMARINE_BLOCK.get().defaultBlockState());
        // The west end of the crossbar is left out.
        level.setBlockAndUpdate(body.above(), YakurumBlocks.AQUAMARINE_BLOCK.get().defaultBlockState());
        level.setBlockAndUpdate(body.above().east(), YakurumBlocks.AQUAMARINE_BLOCK.get().defaultBlockState());
        // Set straight into the level, not placed by a player; as the sea shell case below shows,
        // that alone starts the check, and here the broken shape leaves everything as it was.
        level.setBlockAndUpdate(body.above(2), YakurumBlocks.GUARDIAN_BLOCK.get().defaultBlockState());
        assertTrue(level.getEntitiesOfClass(AquamarineGolem.class, new AABB(body).inflate(2)).isEmpty());
        assertTrue(level.getBlockState(body.above(2)).is(YakurumBlocks.GUARDIAN_BLOCK.get()));

        BlockPos shell = ground().above();
        level.setBlockAndUpdate(shell, YakurumBlocks.SEA_SHELL_FULL_BLOCK.get().defaultBlockState());
        // A full sea shell block with the guardian block on top is a whole shape for a
        // SeaShellGolem.
        level.setBlockAndUpdate(shell.above(), YakurumBlocks.GUARDIAN_BLOCK.get().defaultBlockState());
        assertEquals(1, level.getEntitiesOfClass(SeaShellGolem.class, new AABB(shell).inflate(2)).size());
    }

    @Test
    void golemsABuilderMadeLetTheirBuilderSlapThem() {
        BlockPos body = ground().above();
        level.setBlockAndUpdate(body, YakurumBlocks.CORAL_CRYSTAL_BLOCK.get().defaultBlockState());
        for (BlockPos part : List.of(body.above(), body.above().east(), body.above().west())) {
            level.setBlockAndUpdate(part, YakurumBlocks.CORAL_CRYSTAL_BLOCK.get().defaultBlockState());
        }
        BlockPos shell = body.east(4);
        // The floor stone covers only the column under body, so the shell gets its own stone
        // below.
        level.setBlockAndUpdate(shell.below(), Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(shell, YakurumBlocks.SEA_SHELL_FULL_BLOCK.get().defaultBlockState());
        // Two guardian blocks, one for each golem.
        ServerPlayer player = player(new ItemStack(YakurumItems.GUARDIAN_BLOCK.get(), 2));
        use(player, body.above(), Direction.UP);
        use(player, shell, Direction.UP);
        CoralGolem coral = level.getEntitiesOfClass(CoralGolem.class, new AABB(body).inflate(2)).getFirst();
        SeaShellGolem seaShell = level.getEntitiesOfClass(SeaShellGolem.class, new AABB(shell).inflate(2)).getFirst();

        // Each golem takes one point of damage from its builder; after 20 ticks neither targets
        // him.
        coral.hurtServer(level, level.damageSources().mobAttack(player), 1.0F);
        seaShell.hurtServer(level, level.damageSources().mobAttack(player), 1.0F);
        tick(20);
        assertNull(coral.getTarget());
        assertNull(seaShell.getTarget());
    }

    @Test
    void ultraSpongeSoaksFarWaterAndTurnsWet() {
        BlockPos ground = ground();
        // Ten blocks east of the sponge's spot are water, except seagrass at the fifth.
        for (int x = 1; x <= 10; x++) {
            level.setBlockAndUpdate(ground.above().east(x), (x == 5 ? Blocks.SEAGRASS : Blocks.WATER).defaultBlockState());
        }
        // A waterlogged torch one block past the water, eleven blocks east of the sponge.
        BlockPos torch = ground.above().east(11);
        level.setBlockAndUpdate(torch, YakurumBlocks.BITOMINOUS_TORCH.get().defaultBlockState().setValue(BitominousTorchBlock.WATERLOGGED, true));
        ServerPlayer player = player(new ItemStack(YakurumBlocks.ULTRA_SPONGE.asItem()));
        use(player, ground, Direction.UP);

        assertTrue(level.getBlockState(ground.above()).is(YakurumBlocks.WET_ULTRA_SPONGE.get()));
        // The seagrass is removed along with the water, and the tenth block is soaked as well.
        assertTrue(level.getBlockState(ground.above().east(5)).isAir());
        assertTrue(level.getBlockState(ground.above().east(10)).isAir());
        // The torch stays but loses its water.
        assertFalse(level.getBlockState(torch).getValue(BitominousTorchBlock.WATERLOGGED));
    }

    @Test
    void ultraSpongeSoaksWaterThatFlowsBesideIt() {
        BlockPos sponge = ground().above();
        level.setBlockAndUpdate(sponge, YakurumBlocks.ULTRA_SPONGE.get().defaultBlockState());
        // LEVEL 1 is flowing water, not a source; setting it beside the sponge makes the sponge
        // soak it at once, with no tick.
        level.setBlockAndUpdate(sponge.east(), Blocks.WATER.defaultBlockState().setValue(LiquidBlock.LEVEL, 1));

        assertTrue(level.getBlockState(sponge).is(YakurumBlocks.WET_ULTRA_SPONGE.get()));
        assertTrue(level.getBlockState(sponge.east()).isAir());
    }

    /** Sets the block and has a player holding the tool break it, the times over; gives the entities left around it. */
    private static List<Entity> breakWith(Block block, ItemStack tool, int times) {
        BlockPos pos = ground().above();
        ServerPlayer player = player(tool);
        for (int i = 0; i < times; i++) {
            // The block goes back at the same spot each round, so all drops gather where the query
            // looks.
            level.setBlockAndUpdate(pos, block.defaultBlockState());
            player.gameMode.destroyBlock(pos);
        }
        assertTrue(level.getBlockState(pos).isAir());
        // Entities within two blocks of the spot: drops, orbs and anything spawned.
        return level.getEntitiesOfClass(Entity.class, new AABB(pos).inflate(2));
    }

    private static int count(List<Entity> entities, Item item) {
        // Sums stack sizes of dropped items of that item, so one drop of three counts 3.
        return entities.stream().filter(entity -> entity instanceof ItemEntity drop && drop.getItem().is(item))
                .mapToInt(entity -> ((ItemEntity) entity).getItem().getCount()).sum();
    }

    private static ItemStack enchanted(Item item, ResourceKey<Enchantment> enchantment, int enchantmentLevel) {
        ItemStack stack = new ItemStack(item);
        // Looks the enchantment up in the level's registry; a missing key throws.
        stack.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment), enchantmentLevel);
        return stack;
    }

    @Test
    void aquamarineOreGivesAPickaxeGemsAndExperienceAndSilkTouchTheOre() {
        Block ore = YakurumBlocks.DIORITE_AQUAMARINE_ORE.get();
        // A plain diamond pickaxe yields one aquamarine and at least one experience orb.
        List<Entity> mined = breakWith(ore, new ItemStack(Items.DIAMOND_PICKAXE), 1);
        assertEquals(1, count(mined, YakurumItems.AQUAMARINE.get()));
        assertTrue(mined.stream().anyMatch(entity -> entity instanceof ExperienceOrb));

        List<Entity> silk = breakWith(ore, enchanted(Items.DIAMOND_PICKAXE, Enchantments.SILK_TOUCH, 1), 1);
        assertEquals(1, count(silk, ore.asItem()));
        assertEquals(0, count(silk, YakurumItems.AQUAMARINE.get()));
        assertTrue(silk.stream().noneMatch(entity -> entity instanceof ExperienceOrb));

        // Twenty breaks with Fortune III give more than twenty gems, more than one per ore on
        // average.
        assertTrue(count(breakWith(ore, enchanted(Items.DIAMOND_PICKAXE, Enchantments.FORTUNE, 3), 20), YakurumItems.AQUAMARINE.get()) > 20);
        // With an empty hand the ore leaves no entity at all, not even experience.
        assertTrue(breakWith(ore, ItemStack.EMPTY, 1).isEmpty());
    }

    @Test
    void guardianStatueBrokenWithoutSilkTouchWakesAnAncientGuardianOrLeavesATotem() {
        List<Entity> broken = breakWith(YakurumBlocks.GUARDIAN_STATUE_BLOCK.get(), new ItemStack(Items.DIAMOND_PICKAXE), 40);
        long guardians = broken.stream().filter(entity -> entity instanceof AncientGuardian).count();
        int totems = count(broken, YakurumItems.PANDILLA_TOTEM.get());
        // Guardians and totems add up to 40, one per break.
        assertEquals(40, guardians + totems);
        // Both outcomes must show up in 40 tries; the message gives the split on failure.
        assertTrue(guardians > 0 && totems > 0, guardians + " guardians, " + totems + " totems");
        assertEquals(0, count(broken, YakurumBlocks.GUARDIAN_STATUE_BLOCK.asItem()));

        List<Entity> silk = breakWith(YakurumBlocks.GUARDIAN_STATUE_BLOCK.get(), enchanted(Items.DIAMOND_PICKAXE, Enchantments.SILK_TOUCH, 1), 1);
        // Silk touch leaves a single entity: the statue item itself.
        assertEquals(1, silk.size());
        assertEquals(1, count(silk, YakurumBlocks.GUARDIAN_STATUE_BLOCK.asItem()));
    }

    @Test
    void guardianStatueIsNotPlacedBesideStone() {
        // Two statues: the first placement uses one, and the failed second must leave the other.
        ServerPlayer player = player(new ItemStack(YakurumBlocks.GUARDIAN_STATUE_BLOCK.asItem(), 2));
        BlockPos open = ground();
        use(player, open, Direction.UP);
        assertTrue(level.getBlockState(open.above()).is(YakurumBlocks.GUARDIAN_STATUE_BLOCK.get()));

        BlockPos walled = ground();
        // Stone next to the target spot makes the placement fail.
        level.setBlockAndUpdate(walled.above().east(), Blocks.STONE.defaultBlockState());
        assertEquals(InteractionResult.FAIL, use(player, walled, Direction.UP));
        assertTrue(level.getBlockState(walled.above()).isAir());
        // One statue left: the failed attempt took nothing from the stack.
        assertEquals(1, player.getMainHandItem().getCount());
    }

    private static ServerPlayer pourTemporalWater(ServerPlayer player, BlockPos ground) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(YakurumItems.TEMPORAL_WATER_BUCKET.get()));
        // Standing on the middle of the ground block with a pitch of 90, looking straight down.
        player.snapTo(ground.getX() + 0.5, ground.getY() + 1, ground.getZ() + 0.5, 0.0F, 90.0F);
        // Calls the item's use directly, with no block under the click.
        player.getMainHandItem().getItem().use(level, player, InteractionHand.MAIN_HAND);
        return player;
    }

    @Test
    void temporalWaterBucketPoursASphereThatDriesUp() {
        BlockPos ground = ground();
        level.setBlockAndUpdate(ground.above().east(), Blocks.SNOW.defaultBlockState());
        ServerPlayer player = pourTemporalWater(player(ItemStack.EMPTY), ground);

        // At y 65 the sphere reaches two blocks east, while the snow one block east stays in
        // place.
        assertTrue(level.getBlockState(ground.above().east(2)).is(YakurumBlocks.TEMPORAL_WATER.get()));
        assertTrue(level.getBlockState(ground.above().east()).is(Blocks.SNOW));
        // Two east and one higher lies outside the sphere.
        assertTrue(level.getBlockState(ground.above(2).east(2)).isAir());
        // The bucket is emptied into a plain bucket.
        assertTrue(player.getMainHandItem().is(Items.BUCKET));
        // After 19 ticks the water three blocks above the floor is still there; one tick later it
        // is gone, so it lasts 20 ticks.
        tick(19);
        assertTrue(level.getBlockState(ground.above(3)).is(YakurumBlocks.TEMPORAL_WATER.get()));
        tick(1);
        assertTrue(level.getBlockState(ground.above(3)).isAir());
    }

    @Test
    void pouringTemporalWaterElsewhereClearsTheLastSphere() {
        BlockPos first = ground();
        ServerPlayer player = pourTemporalWater(player(ItemStack.EMPTY), first);
        BlockPos second = ground();
        // A second pour at another spot by the same player.
        pourTemporalWater(player, second);

        // The first sphere is gone while the second stands, so only this player's latest sphere
        // remains.
        assertTrue(level.getBlockState(first.above()).isAir());
        assertTrue(level.getBlockState(second.above()).is(YakurumBlocks.TEMPORAL_WATER.get()));
    }

    @Test
    void fishTankTakesAFishFromItsBucketAndHoldsIt() {
        BlockPos tank = ground().above();
        level.setBlockAndUpdate(tank, YakurumBlocks.FISH_TANK_BLOCK.get().defaultBlockState());
        ServerPlayer player = player(new ItemStack(YakurumItems.YELLOW_COD_BUCKET.get()));
        // Empties a yellow cod bucket into the tank; the checks come after one tick.
        use(player, tank, Direction.UP);
        tick(1);

        BlockState state = level.getBlockState(tank);
        assertTrue(state.getValue(FishTankBlock.WATERLOGGED));
        assertTrue(state.getValue(FishTankBlock.OCCUPIED));
        assertTrue(player.getMainHandItem().is(Items.BUCKET));
        // The fish sits in the tank's own block position.
        assertEquals(tank, level.getEntitiesOfClass(YellowCod.class, new AABB(tank).inflate(1)).getFirst().blockPosition());
    }

    @Test
    void fishTankRefusesBigFishAndASecondOne() {
        BlockPos tank = ground().above();
        level.setBlockAndUpdate(tank, YakurumBlocks.FISH_TANK_BLOCK.get().defaultBlockState());
        ServerPlayer player = player(new ItemStack(YakurumItems.PAICHE_BUCKET.get()));
        // A paiche bucket is refused.
        assertEquals(InteractionResult.FAIL, use(player, tank, Direction.UP));

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(YakurumItems.YELLOW_COD_BUCKET.get()));
        use(player, tank, Direction.UP);
        tick(1);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(YakurumItems.YELLOW_COD_BUCKET.get()));
        // With a cod already inside, a second bucket fails and the player keeps it full.
        assertEquals(InteractionResult.FAIL, use(player, tank, Direction.UP));
        assertTrue(player.getMainHandItem().is(YakurumItems.YELLOW_COD_BUCKET.get()));
    }

    @Test
    void dryFishTankPutsItsMobOut() {
        BlockPos tank = ground().above();
        // Marked occupied but not waterlogged, with a zombie placed in the middle of it.
        level.setBlockAndUpdate(tank, YakurumBlocks.FISH_TANK_BLOCK.get().defaultBlockState().setValue(FishTankBlock.OCCUPIED, true));
        Zombie zombie = EntityType.ZOMBIE.create(level, EntitySpawnReason.TRIGGERED);
        zombie.snapTo(tank.getX() + 0.5, tank.getY(), tank.getZ() + 0.5);
        level.addFreshEntity(zombie);
        tick(1);

        // After one tick the dry tank is no longer occupied and the zombie's z is the middle of
        // the block north of it.
        assertFalse(level.getBlockState(tank).getValue(FishTankBlock.OCCUPIED));
        assertEquals(tank.north().getZ() + 0.5, zombie.getZ());

        BlockPos wet = ground().above();
        level.setBlockAndUpdate(wet, YakurumBlocks.FISH_TANK_BLOCK.get().defaultBlockState().setValue(FishTankBlock.WATERLOGGED, true));
        Zombie leaning = EntityType.ZOMBIE.create(level, EntitySpawnReason.TRIGGERED);
        // Centred 0.2 west of the block's edge; a zombie is 0.6 wide, so its box reaches 0.1 into
        // the tank.
        leaning.snapTo(wet.getX() - 0.2, wet.getY(), wet.getZ() + 0.5);
        level.addFreshEntity(leaning);
        tick(1);
        // Merely overlapping a waterlogged tank is enough to mark it occupied.
        assertTrue(level.getBlockState(wet).getValue(FishTankBlock.OCCUPIED));
    }

    @Test
    void bitominousTorchStandsOnFloorsAndHangsOnWalls() {
        BlockPos ground = ground();
        ServerPlayer player = player(new ItemStack(YakurumItems.BITOMINOUS_TORCH.get(), 2));
        // Clicking the top face places a standing torch above the floor.
        use(player, ground, Direction.UP);
        assertSame(YakurumBlocks.BITOMINOUS_TORCH.get(), level.getBlockState(ground.above()).getBlock());

        // Clicking the east face places a wall torch in the block east of the floor, facing east.
        use(player, ground, Direction.EAST);
        BlockState wall = level.getBlockState(ground.east());
        assertSame(YakurumBlocks.WALL_BITOMINOUS_TORCH.get(), wall.getBlock());
        assertEquals(Direction.EAST, wall.getValue(WallBitominousTorchBlock.FACING));

        // Both torches lose their support with the floor block and are removed.
        player.gameMode.destroyBlock(ground);
        assertTrue(level.getBlockState(ground.above()).isAir());
        assertTrue(level.getBlockState(ground.east()).isAir());
    }

    @Test
    void bitominousTorchUnderWaterGivesAirToWhoTouchesIt() {
        BlockPos ground = ground();
        level.setBlockAndUpdate(ground.east(), Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(ground.above(), YakurumBlocks.BITOMINOUS_TORCH.get().defaultBlockState().setValue(BitominousTorchBlock.WATERLOGGED, true));
        // Beside the waterlogged torch, a plain water block at the same height, over the stone set
        // just before.
        level.setBlockAndUpdate(ground.above().east(), Blocks.WATER.defaultBlockState());
        List<Zombie> divers = new ArrayList<>();
        for (int x = 0; x < 2; x++) {
            level.setBlockAndUpdate(ground.above(2).east(x), Blocks.WATER.defaultBlockState());
            Zombie diver = EntityType.ZOMBIE.create(level, EntitySpawnReason.TRIGGERED);
            diver.snapTo(ground.getX() + x + 0.5, ground.getY() + 1, ground.getZ() + 0.5);
            // Both zombies start at 100 air, one in the torch's block and one in the plain water
            // beside it.
            diver.setAirSupply(100);
            level.addFreshEntity(diver);
            divers.add(diver);
        }
        tick(1);

        // After one tick the zombie in the torch's block has exactly one more air than the one in
        // plain water.
        assertEquals(divers.get(1).getAirSupply() + 1, divers.get(0).getAirSupply());
    }
}
