// Stand-in for Minecraft: a furnace's input, fuel and result slots and its burn and cook counters.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class AbstractFurnaceBlockEntity extends BaseContainerBlockEntity {
    private final NonNullList<ItemStack> items = NonNullList.withSize(3, ItemStack.EMPTY);
    private final RecipeType<?> recipeType;
    private int litTimeRemaining;
    private int litTotalTime;
    private int cookingTimer;
    private int cookingTotalTime;

    protected final ContainerData dataAccess = new ContainerData() {
        @Override
        public int get(int index) {
            return switch (index) {
                case 0 -> AbstractFurnaceBlockEntity.this.litTimeRemaining;
                case 1 -> AbstractFurnaceBlockEntity.this.litTotalTime;
                case 2 -> AbstractFurnaceBlockEntity.this.cookingTimer;
                case 3 -> AbstractFurnaceBlockEntity.this.cookingTotalTime;
                default -> 0;
            };
        }

        @Override
        public void set(int index, int value) {
            switch (index) {
                case 0 -> AbstractFurnaceBlockEntity.this.litTimeRemaining = value;
                case 1 -> AbstractFurnaceBlockEntity.this.litTotalTime = value;
                case 2 -> AbstractFurnaceBlockEntity.this.cookingTimer = value;
                case 3 -> AbstractFurnaceBlockEntity.this.cookingTotalTime = value;
                default -> {
                }
            }
        }

        @Override
        public int getCount() {
            return 4;
        }
    };

    protected AbstractFurnaceBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState, RecipeType<?> recipeType) {
        super(type, pos, blockState);
        this.recipeType = recipeType;
    }

    @Override
    protected NonNullList<ItemStack> getItems() {
        return this.items;
    }

    /** A burning fuel burns down; the stand-in loads no cooking recipes or fuel values, so nothing new is lit or cooked. */
    public static void serverTick(ServerLevel level, BlockPos pos, BlockState state, AbstractFurnaceBlockEntity furnace) {
        // The game's furnace also switches the block's lit state when burning starts or stops;
        // this stub never touches the block state.
        if (furnace.litTimeRemaining > 0) {
            furnace.litTimeRemaining--;
            furnace.setChanged();
        }
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        // Only the counters are saved here, and they are never loaded back; the game's furnace
        // also saves its slots and used recipes and loads them again.
        output.putInt("cooking_time_spent", this.cookingTimer);
        output.putInt("cooking_total_time", this.cookingTotalTime);
        output.putInt("lit_time_remaining", this.litTimeRemaining);
        output.putInt("lit_total_time", this.litTotalTime);
    }
}
