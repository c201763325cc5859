/*
 * Altar block entity that crafts from its own single item plus the items on eight sea pedestals
 * set in a ring two blocks away. Each server tick, tick asks getCurrentRecipe, which builds a
 * recipe input from the altar slot and the pedestals in offsets order and looks up a matching
 * altar recipe. While a match holds, progress climbs; at MAX_PROGRESS craftItem takes one item
 * from each pedestal and puts the result in the altar slot. The inventory is saved with progress
 * and sent whole to clients so the renderer can show the held item.
 */
package com.norrofen.yakurum.blocks.abyssal_altar;

import com.norrofen.yakurum.blocks.sea_pedestal.SeaPedestalBlockEntity;
import com.norrofen.yakurum.init.YakurumBlockEntities;
import com.norrofen.yakurum.init.YakurumRecipes;
import com.norrofen.yakurum.recipes.AbyssalAltarRecipe;
import com.norrofen.yakurum.recipes.AbyssalAltarRecipeInput;
import com.norrofen.yakurum.screens.AbyssalAltarMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector2i;

public class AbyssalAltarBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * The eight pedestal positions as (x, z) steps from the altar, on the same level, going round
     * the ring; their order is the order of items in the recipe input.
     */
    public static final List<Vector2i> offsets = List.of(
            new Vector2i(-2, 0),
            new Vector2i(-2, -2),
            new Vector2i(0, -2),
            new Vector2i(2, -2),
            new Vector2i(2, 0),
            new Vector2i(2, 2),
            new Vector2i(0, 2),
            new Vector2i(-2, 2));

    /**
     * One slot that holds at most one item.
     */
    public final ItemStackHandler inventory = new ItemStackHandler(1) {
        @Override
        protected int getStackLimit(int slot, @NotNull ItemStack stack) {
            return 1;
        }

        @Override
        protected void onContentsChanged(int slot) {
            // Marks the chunk dirty so the new contents are saved.
            setChanged();
            if (level != null && !level.isClientSide()) {
                // On the server, a block update with flag 3 resends the update tag so clients see
                // and render the new item.
                level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), 3);
            }
        }
    };

    private static final int MAX_PROGRESS = 100;
    private int progress = 0;

    public AbyssalAltarBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(YakurumBlockEntities.ABYSSAL_ALTAR.get(), pPos, pBlockState);
    }

    /**
     * Returns the sea pedestal at ring position index (0 to 7), or null when the level isn't set
     * yet or that spot holds some other block entity; an index outside the list throws from
     * List.get.
     */
    @Nullable
    public SeaPedestalBlockEntity getPedestal(int index) {
        if (this.level == null) {
            return null;
        }
        Vector2i offset = offsets.get(index);
        if (this.level.getBlockEntity(this.worldPosition.offset(offset.x, 0, offset.y)) instanceof SeaPedestalBlockEntity pedestal) {
            return pedestal;
        }
        return null;
    }

    /**
     * Counts one step per call while a recipe matches; at the hundredth matching call it crafts
     * and restarts from 0. If the match is lost partway, progress drops back to 0, so the full
     * hundred steps must run without a break.
     */
    public void tick(Level level, BlockPos pos, BlockState state) {
        Optional<RecipeHolder<AbyssalAltarRecipe>> recipe = getCurrentRecipe();
        if (recipe.isPresent()) {
            progress++;
            // Marks the entity dirty so the growing progress is saved.
            setChanged(level, pos, state);
            if (progress >= MAX_PROGRESS) {
                craftItem(recipe.get());
                progress = 0;
            }
        } else if (progress != 0) {
            progress = 0;
            setChanged(level, pos, state);
        }
    }

    /**
     * Returns null as soon as any of the eight pedestals is missing, so a recipe is only looked up
     * with a full ring of items.
     */
    @Nullable
    private AbyssalAltarRecipeInput createRecipeInput() {
        List<ItemStack> sidePedestalItems = new ArrayList<>();
        for (int i = 0; i < offsets.size(); i++) {
            SeaPedestalBlockEntity pedestal = getPedestal(i);
            if (pedestal == null) {
                return null;
            }
            sidePedestalItems.add(pedestal.inventory.getStackInSlot(0));
        }
        return new AbyssalAltarRecipeInput(inventory.getStackInSlot(0), sidePedestalItems);
    }

    private Optional<RecipeHolder<AbyssalAltarRecipe>> getCurrentRecipe() {
        // Recipe lookup needs the server's recipe access, and an empty altar slot never crafts.
        if (!(this.level instanceof ServerLevel serverLevel) || inventory.getStackInSlot(0).isEmpty()) {
            return Optional.empty();
        }
        AbyssalAltarRecipeInput input = createRecipeInput();
        if (input == null) {
            return Optional.empty();
        }
        return serverLevel.recipeAccess().getRecipeFor(YakurumRecipes.ABYSSAL_ALTAR_TYPE.get(), input, serverLevel);
    }

    /**
     * Builds the input again from the current pedestals instead of keeping the one matched in
     * tick, so the result comes from the items there now.
     */
    private void craftItem(RecipeHolder<AbyssalAltarRecipe> recipe) {
        AbyssalAltarRecipeInput input = createRecipeInput();
        if (input == null || this.level == null) {
            return;
        }
        ItemStack output = recipe.value().assemble(input, this.level.registryAccess());
        // Takes one item from every pedestal that is present; the altar item is used up by being
        // overwritten below.
        for (int i = 0; i < offsets.size(); i++) {
            SeaPedestalBlockEntity pedestal = getPedestal(i);
            if (pedestal != null) {
                pedestal.inventory.extractItem(0, 1, false);
            }
        }
        inventory.setStackInSlot(0, output);
    }

    /**
     * Copies the slot into a SimpleContainer so Containers.dropContents can spill it into the
     * world.
     */
    private void drops() {
        SimpleContainer inv = new SimpleContainer(inventory.getSlots());
        for (int i = 0; i < inventory.getSlots(); i++) {
            inv.setItem(i, inventory.getStackInSlot(i));
        }
        if (this.level != null) {
            Containers.dropContents(this.level, this.worldPosition, inv);
        }
    }

    @Override
    public void preRemoveSideEffects(@NotNull BlockPos pos, @NotNull BlockState state) {
        drops();
        super.preRemoveSideEffects(pos, state);
    }

    @Override
    public @NotNull Component getDisplayName() {
        return Component.translatable("block.yakurum.abyssal_altar");
    }

    @Override
    public @Nullable AbstractContainerMenu createMenu(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
        return new AbyssalAltarMenu(pContainerId, pPlayerInventory, this);
    }

    @Override
    protected void saveAdditional(@NotNull ValueOutput output) {
        super.saveAdditional(output);
        inventory.serialize(output.child("inventory"));
        // Progress is saved so a craft partway through carries on after a reload.
        output.putInt("abyssal_altar.progress", progress);
    }

    @Override
    protected void loadAdditional(@NotNull ValueInput input) {
        super.loadAdditional(input);
        inventory.deserialize(input.childOrEmpty("inventory"));
        // Falls back to 0 when no saved progress is present.
        progress = input.getIntOr("abyssal_altar.progress", 0);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public @NotNull CompoundTag getUpdateTag(HolderLookup.@NotNull Provider pRegistries) {
        return saveWithoutMetadata(pRegistries);
    }
}
