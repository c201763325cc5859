// Stand-in for Minecraft: a chest's 27 slots, filled from its loot table when it is first opened.
package net.minecraft.world.level.block.entity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class ChestBlockEntity extends BaseContainerBlockEntity implements LidBlockEntity {
    private final NonNullList<ItemStack> items = NonNullList.withSize(27, ItemStack.EMPTY);
    private @Nullable ResourceKey<LootTable> lootTable;
    private long lootTableSeed;

    protected ChestBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        super(type, pos, blockState);
    }

    public ChestBlockEntity(BlockPos pos, BlockState blockState) {
        this(BlockEntityType.CHEST, pos, blockState);
    }

    @Override
    protected NonNullList<ItemStack> getItems() {
        return this.items;
    }

    @Override
    protected Component getDefaultName() {
        return Component.translatable("container.chest");
    }

    @Override
    protected AbstractContainerMenu createMenu(int containerId, Inventory inventory) {
        return ChestMenu.threeRows(containerId, inventory, this);
    }

    /**
     * Unlike the game, nothing checks the lock before the loot is rolled and the menu is opened.
     */
    @Override
    public @Nullable AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        this.unpackLootTable(player);
        return super.createMenu(containerId, inventory, player);
    }

    public void setLootTable(@Nullable ResourceKey<LootTable> lootTable, long seed) {
        this.lootTable = lootTable;
        this.lootTableSeed = seed;
    }

    /** Rolls the loot table once, for the player who opens the chest, into the empty slots. */
    public void unpackLootTable(@Nullable Player player) {
        if (this.lootTable == null || !(this.level instanceof ServerLevel serverLevel)) {
            return;
        }
        LootTable table = serverLevel.getServer().reloadableRegistries().getLootTable(this.lootTable);
        this.lootTable = null;
        Map<ContextKey<?>, Object> parameters = new HashMap<>();
        parameters.put(LootContextParams.ORIGIN, Vec3.atCenterOf(this.worldPosition));
        if (player != null) {
            parameters.put(LootContextParams.THIS_ENTITY, player);
        }
        // A seed of 0 is used as given here; the game treats 0 as unset and rolls with the level's
        // random.
        Iterator<ItemStack> loot = table.getRandomItems(new LootContext(serverLevel, RandomSource.create(this.lootTableSeed), parameters)).iterator();
        // Loot fills the empty slots in order here; the game scatters it over random empty slots
        // and may split stacks.
        for (int slot = 0; slot < this.items.size() && loot.hasNext(); slot++) {
            if (this.items.get(slot).isEmpty()) {
                this.items.set(slot, loot.next());
            }
        }
        this.setChanged();
    }

    /** The lid is drawn only; the stand-in never animates it, so it stays shut. */
    @Override
    public float getOpenNess(float partialTick) {
        return 0.0F;
    }
}
