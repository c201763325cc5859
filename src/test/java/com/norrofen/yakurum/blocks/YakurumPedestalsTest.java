/*
 * Drives the mod's pedestal and altar blocks on a dedicated-server host and checks how they behave
 * in play. It covers crafting on the abyssal altar from its centre slot and a ring of eight sea
 * pedestals, the altar's menu, the sea king pedestal's slot and rotation, and the shrine that
 * summons Poseidon. Every test places its blocks through place, which moves 100 blocks east each
 * time, and acts as a right-clicking player through use. Tests let time pass through tick, which
 * advances the whole server one tick per step, so the tick counts in the assertions are exact.
 */
package com.norrofen.yakurum.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrofen.yakurum.blocks.abyssal_altar.AbyssalAltarBlockEntity;
import com.norrofen.yakurum.blocks.sea_king_pedestal.SeaKingPedestalBlockEntity;
import com.norrofen.yakurum.entities.Poseidon;
import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.screens.AbyssalAltarMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;

import org.joml.Vector2i;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class YakurumPedestalsTest {
    private static ExampleHost host;
    private static ServerLevel level;
    /**
     * X coordinate of the most recent placement. place raises it by 100 before each use and player
     * spawns at it, so a player made before a placement stands at the previous column.
     */
    private static int nextX;

    @BeforeAll
    static void start() throws Throwable {
        // The host and its overworld are shared by every test, which is why place never reuses a
        // position.
        host = ExampleHost.start(Dist.DEDICATED_SERVER);
        level = host.server.overworld();
    }

    private static BlockPos place(BlockState state) {
        // nextX += 100 yields the new value, so the first block goes at x 100, the second at 200,
        // and so on.
        BlockPos pos = new BlockPos(nextX += 100, 64, 0);
        level.setBlockAndUpdate(pos, state);
        return pos;
    }

    private static ServerPlayer player(ItemStack held) {
        ServerPlayer player = new ServerPlayer(level);
        // Stands at y 66, two blocks above a block that place put at the current nextX.
        player.snapTo(nextX, 66, 0);
        level.addFreshEntity(player);
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        return player;
    }

    /** What the game does on a right-click on a block face: the block's use, then without the item if it asks so. */
    private static InteractionResult use(ServerPlayer player, ItemStack held, BlockPos pos, Direction face) {
        // The same stack is put in the hand and passed to the block, so anything the block takes
        // comes out of the caller's own stack object, as runic.isEmpty() checks in the sea king
        // pedestal test.
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        // The hit is on the block's centre with the given face and not inside the block; the
        // blocks here answer a top click (UP) and a side click (NORTH) differently.
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false);
        BlockState state = level.getBlockState(pos);
        InteractionResult result = state.useItemOn(held, level, player, InteractionHand.MAIN_HAND, hit);
        return result == InteractionResult.TRY_WITH_EMPTY_HAND ? state.useWithoutItem(level, player, hit) : result;
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // One full server tick per iteration; the supplier always answers true.
            host.server.tickServer(() -> true);
        }
    }

    /**
     * Builds a full altar. It uses a stack of eight sea pedestal items on the altar's top eight
     * times, and the next loop expects a pedestal at each of the eight offsets. Ring items cycle
     * through ring: with two items, offsets 0, 2, 4 and 6 get ring[0] and offsets 1, 3, 5 and 7
     * get ring[1]; with one item all eight get it. A diamond is finally used on the centre.
     */
    private static BlockPos altarWithRing(ServerPlayer player, Item... ring) {
        BlockPos altar = place(YakurumBlocks.ABYSSAL_ALTAR.get().defaultBlockState());
        ItemStack pedestals = new ItemStack(YakurumBlocks.SEA_PEDESTAL.asItem(), 8);
        for (int i = 0; i < 8; i++) {
            use(player, pedestals, altar, Direction.UP);
        }
        for (int i = 0; i < 8; i++) {
            // offsets holds x and z differences in a Vector2i, so its y is read as z.
            Vector2i offset = AbyssalAltarBlockEntity.offsets.get(i);
            use(player, new ItemStack(ring[i % ring.length]), altar.offset(offset.x, 0, offset.y), Direction.UP);
        }
        use(player, new ItemStack(Items.DIAMOND), altar, Direction.UP);
        return altar;
    }

    @Test
    void altarCraftsItsRecipeFromTheCentreAndTheRing() {
        ServerPlayer player = player(ItemStack.EMPTY);
        BlockPos altar = altarWithRing(player, Items.HEART_OF_THE_SEA, YakurumItems.WATER_ESSENCE.get());
        AbyssalAltarBlockEntity entity = (AbyssalAltarBlockEntity) level.getBlockEntity(altar);

        // After 99 ticks the centre still holds the diamond, and the craft finishes on the 100th.
        // At that point the pedestals are emptied and an empty-hand top click hands the water
        // diamond to the player.
        tick(99);
        assertTrue(entity.inventory.getStackInSlot(0).is(Items.DIAMOND));
        tick(1);
        for (int i = 0; i < 8; i++) {
            assertTrue(entity.getPedestal(i).inventory.getStackInSlot(0).isEmpty());
        }
        use(player, ItemStack.EMPTY, altar, Direction.UP);
        assertTrue(player.getMainHandItem().is(YakurumItems.WATER_DIAMOND.get()));
    }

    @Test
    void altarWithAWrongRingCraftsNothing() {
        ServerPlayer player = player(ItemStack.EMPTY);
        // The same two items with their order swapped, so offset 0 holds water essence. After the
        // same 100 ticks the diamond and pedestal 0's item are still in place, which shows the
        // order of the ring items matters.
        BlockPos altar = altarWithRing(player, YakurumItems.WATER_ESSENCE.get(), Items.HEART_OF_THE_SEA);
        AbyssalAltarBlockEntity entity = (AbyssalAltarBlockEntity) level.getBlockEntity(altar);

        tick(100);
        assertTrue(entity.inventory.getStackInSlot(0).is(Items.DIAMOND));
        assertTrue(entity.getPedestal(0).inventory.getStackInSlot(0).is(YakurumItems.WATER_ESSENCE.get()));
    }

    @Test
    void altarOpensItsMenuOnlyInsideAFullRing() {
        ServerPlayer player = player(ItemStack.EMPTY);
        BlockPos altar = place(YakurumBlocks.ABYSSAL_ALTAR.get().defaultBlockState());
        // A side click on a bare altar opens no menu. The same click inside a full ring opens the
        // menu, whose slot 1 shows a ring pedestal's heart of the sea.
        use(player, ItemStack.EMPTY, altar, Direction.NORTH);
        assertNull(player.containerMenu);

        altar = altarWithRing(player, Items.HEART_OF_THE_SEA);
        use(player, ItemStack.EMPTY, altar, Direction.NORTH);
        AbyssalAltarMenu menu = assertInstanceOf(AbyssalAltarMenu.class, player.containerMenu);
        assertTrue(menu.getSlot(1).getItem().is(Items.HEART_OF_THE_SEA));
    }

    @Test
    void shiftClickPutsOneOfAStackOnTheAltarAndWalkingOffClosesTheMenu() {
        ServerPlayer player = player(ItemStack.EMPTY);
        BlockPos altar = altarWithRing(player, Items.HEART_OF_THE_SEA);
        player.snapTo(Vec3.atBottomCenterOf(altar.above()));
        // As in the crafting test, an empty-hand top click hands the centre item to the player,
        // leaving the altar's slot free for the apple; the side click then opens the menu.
        use(player, ItemStack.EMPTY, altar, Direction.UP);
        use(player, ItemStack.EMPTY, altar, Direction.NORTH);
        // Inventory slot 9 is the first main slot after the nine hotbar slots. The count going
        // from 5 to 4 shows that menu slot 9 is this same stack.
        player.getInventory().setItem(9, new ItemStack(Items.APPLE, 5));

        // A quick move (shift-click) puts only one apple into the altar's slot, not the whole
        // stack of five.
        player.containerMenu.clicked(9, 0, ClickType.QUICK_MOVE, player);
        assertEquals(4, player.getInventory().getItem(9).getCount());
        assertEquals(1, ((AbyssalAltarBlockEntity) level.getBlockEntity(altar)).inventory.getStackInSlot(0).getCount());
        tick(1);
        assertInstanceOf(AbyssalAltarMenu.class, player.containerMenu);

        // One tick after the shift-click the menu is still open. After moving 30 blocks east, the
        // next tick closes it.
        player.snapTo(player.position().add(30, 0, 0));
        tick(1);
        assertNull(player.containerMenu);
    }

    @Test
    void seaKingPedestalHoldsOneItemAndGivesItBack() {
        ServerPlayer player = player(ItemStack.EMPTY);
        BlockPos pos = place(YakurumBlocks.SEA_KING_PEDESTAL.get().defaultBlockState());
        ItemStack runic = new ItemStack(YakurumItems.OCEAN_RUNIC.get(), 1);
        // The pedestal takes the single item from the held stack, leaving it empty; an empty-hand
        // top click returns it.
        use(player, runic, pos, Direction.UP);
        SeaKingPedestalBlockEntity pedestal = (SeaKingPedestalBlockEntity) level.getBlockEntity(pos);
        assertTrue(pedestal.inventory.getStackInSlot(0).is(YakurumItems.OCEAN_RUNIC.get()));
        assertTrue(runic.isEmpty());

        use(player, ItemStack.EMPTY, pos, Direction.UP);
        assertTrue(pedestal.inventory.getStackInSlot(0).isEmpty());
        assertTrue(player.getMainHandItem().is(YakurumItems.OCEAN_RUNIC.get()));
    }

    @Test
    void seaKingPedestalTurnsHalfADegreeAFrameRoundTheCircle() {
        BlockPos pos = place(YakurumBlocks.SEA_KING_PEDESTAL.get().defaultBlockState());
        SeaKingPedestalBlockEntity pedestal = (SeaKingPedestalBlockEntity) level.getBlockEntity(pos);

        // Each call advances the angle by 0.5 degrees and returns it. Call 1 gives 0.5, calls 2 to
        // 719 bring it to 359.5, and call 720 reaches 360, which wraps to 0.0.
        assertEquals(0.5F, pedestal.getRenderingRotation());
        for (int frame = 2; frame < 720; frame++) {
            pedestal.getRenderingRotation();
        }
        assertEquals(0.0F, pedestal.getRenderingRotation());
    }

    @Test
    void seaKingPedestalCallsPoseidonOnlyWhenItsShrineIsWhole() {
        ServerPlayer player = player(ItemStack.EMPTY);
        BlockPos pos = place(YakurumBlocks.SEA_KING_PEDESTAL.get().defaultBlockState());
        // Builds a 5 by 5 ring on every second block around the pedestal, skipping the centre.
        // Corners (x and z both nonzero) get water diamond blocks and edge midpoints get triton
        // scale blocks.
        for (int x = -2; x <= 2; x += 2) {
            for (int z = -2; z <= 2; z += 2) {
                boolean corner = x != 0 && z != 0;
                if (x != 0 || z != 0) {
                    level.setBlockAndUpdate(pos.offset(x, 0, z), (corner ? YakurumBlocks.WATER_DIAMOND_BLOCK : YakurumBlocks.TRITON_SCALE_BLOCK).get().defaultBlockState());
                }
                // != binds tighter than ^, which binds tighter than &&. Stars therefore go one
                // block up on the edge midpoints where exactly one of x and z is nonzero, except
                // where x is 2: (-2,0), (0,-2) and (0,2) get stars and (2,0) is left out.
                if (x != 0 ^ z != 0 && x != 2) {
                    level.setBlockAndUpdate(pos.offset(x, 1, z), YakurumBlocks.SEA_KING_STAR.get().defaultBlockState());
                }
            }
        }
        // With one star missing, no Poseidon appears within three blocks 20 ticks after the amulet
        // is used. Adding the last star lets the next 20 ticks summon exactly one, which consumes
        // a corner block, that star and the pedestal's item.
        use(player, new ItemStack(YakurumItems.KING_TRITON_AMULET.get()), pos, Direction.UP);
        SeaKingPedestalBlockEntity pedestal = (SeaKingPedestalBlockEntity) level.getBlockEntity(pos);
        tick(20);
        assertTrue(level.getEntitiesOfClass(Poseidon.class, new AABB(pos).inflate(3)).isEmpty());

        level.setBlockAndUpdate(pos.offset(2, 1, 0), YakurumBlocks.SEA_KING_STAR.get().defaultBlockState());
        tick(20);
        assertEquals(1, level.getEntitiesOfClass(Poseidon.class, new AABB(pos).inflate(3)).size());
        assertTrue(level.getBlockState(pos.offset(2, 0, 2)).isAir());
        assertTrue(level.getBlockState(pos.offset(2, 1, 0)).isAir());
        assertTrue(pedestal.inventory.getStackInSlot(0).isEmpty());
    }
}
