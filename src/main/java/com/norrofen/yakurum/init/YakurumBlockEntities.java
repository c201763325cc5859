/*
 * Registers the block entity types of the "yakurum" namespace through one deferred register,
 * pairing each entity constructor with the single block it may sit on. Each block is fetched
 * inside its factory lambda, so it is resolved only when the registry event runs, after
 * YakurumBlocks has filled its entries. Nothing here is registered until register is handed the
 * mod event bus.
 */
package com.norrofen.yakurum.init;

import com.norrofen.yakurum.blocks.abyssal_altar.AbyssalAltarBlockEntity;
import com.norrofen.yakurum.blocks.sea_king_pedestal.SeaKingPedestalBlockEntity;
import com.norrofen.yakurum.blocks.sea_lantern.SeaLanternChestBlockEntity;
import com.norrofen.yakurum.blocks.sea_lantern.SeaLanternFurnaceBlockEntity;
import com.norrofen.yakurum.blocks.sea_pedestal.SeaPedestalBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class YakurumBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "yakurum");

    /**
     * Each type lists exactly one valid block, so its entity is only accepted on that block; a
     * variant block would have to be passed here too.
     */
    public static final Supplier<BlockEntityType<AbyssalAltarBlockEntity>> ABYSSAL_ALTAR =
            BLOCK_ENTITIES.register("abyssal_altar", () -> new BlockEntityType<>(
                    AbyssalAltarBlockEntity::new, YakurumBlocks.ABYSSAL_ALTAR.get()
            ));



    public static final Supplier<BlockEntityType<SeaPedestalBlockEntity>> SEA_PEDESTAL =
            BLOCK_ENTITIES.register("sea_pedestal", () -> new BlockEntityType<>(
                    SeaPedestalBlockEntity::new, YakurumBlocks.SEA_PEDESTAL.get()
            ));

    public static final Supplier<BlockEntityType<SeaKingPedestalBlockEntity>> SEA_KING_PEDESTAL =
            BLOCK_ENTITIES.register("sea_king_pedestal", () -> new BlockEntityType<>(
                    SeaKingPedestalBlockEntity::new, YakurumBlocks.SEA_KING_PEDESTAL.get()
            ));

    public static final Supplier<BlockEntityType<SeaLanternFurnaceBlockEntity>> SEA_LANTERN_FURNACE =
            BLOCK_ENTITIES.register("sea_lantern_furnace", () -> new BlockEntityType<>(
                    SeaLanternFurnaceBlockEntity::new, YakurumBlocks.SEA_LANTERN_FURNACE.get()
            ));

    public static final Supplier<BlockEntityType<SeaLanternChestBlockEntity>> SEA_LANTERN_CHEST =
            BLOCK_ENTITIES.register("sea_lantern_chest", () -> new BlockEntityType<>(
                    SeaLanternChestBlockEntity::new, YakurumBlocks.SEA_LANTERN_CHEST.get()
            ));

    /**
     * Must be called once during mod construction, before the registry event fires; until then the
     * suppliers above have nothing bound to return.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
