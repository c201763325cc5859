/*
 * Crafting table block that opens the standard crafting menu under the usual crafting title.
 * getMenuProvider gives a CraftingMenu whose stillValid checks this block, so the menu stays open
 * only while this block is still at the position and the player is close enough.
 */
package com.norrofen.yakurum.blocks.sea_lantern;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CraftingTableBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class SeaLanternCraftingTable extends CraftingTableBlock {
    /**
     * Codec that rebuilds the block from its properties, returned by codec().
     */
    public static final MapCodec<SeaLanternCraftingTable> CODEC = simpleCodec(SeaLanternCraftingTable::new);
    private static final Component CONTAINER_TITLE = Component.translatable("container.crafting");

    public SeaLanternCraftingTable(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull MapCodec<? extends CraftingTableBlock> codec() {
        return CODEC;
    }

    @Override
    protected @NotNull MenuProvider getMenuProvider(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos) {
        // Holds the level and position that the menu checks against.
        ContainerLevelAccess access = ContainerLevelAccess.create(level, pos);
        return new SimpleMenuProvider((containerId, inventory, menuPlayer) -> new CraftingMenu(containerId, inventory, access) {
            @Override
            public boolean stillValid(@NotNull Player player) {
                // Checks against this block instead of the block CraftingMenu checks by default,
                // so the menu doesn't close right away when opened from this table.
                return stillValid(access, player, SeaLanternCraftingTable.this);
            }
        }, CONTAINER_TITLE);
    }
}
