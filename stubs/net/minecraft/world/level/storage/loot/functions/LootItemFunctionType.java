// Stand-in for Minecraft: the kind of a loot function, with its codec.
package net.minecraft.world.level.storage.loot.functions;

import com.mojang.serialization.MapCodec;

public record LootItemFunctionType(MapCodec<? extends LootItemFunction> codec) {
}
