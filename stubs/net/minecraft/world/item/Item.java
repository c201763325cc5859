// Stand-in for Minecraft: a kind of item, with the data components its stacks start with.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    private final DataComponentMap components;

    public Item(Item.Properties properties) {
        this.components = properties.components.build();
    }

    public DataComponentMap components() {
        return this.components;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public int damageItem(ItemStack stack, int amount, LivingEntity entity, Consumer<Item> onBroken) {
        return amount;
    }

    public static class Properties {
        private final DataComponentMap.Builder components = DataComponentMap.builder().set(DataComponents.MAX_STACK_SIZE, 64).set(DataComponents.RARITY, Rarity.COMMON);

        public <T> Properties component(DataComponentType<T> type, T value) {
            this.components.set(type, value);
            return this;
        }

        public Properties stacksTo(int maxStackSize) {
            return this.component(DataComponents.MAX_STACK_SIZE, maxStackSize);
        }

        public Properties durability(int maxDamage) {
            this.component(DataComponents.MAX_DAMAGE, maxDamage);
            this.component(DataComponents.MAX_STACK_SIZE, 1);
            return this.component(DataComponents.DAMAGE, 0);
        }

        public Properties rarity(Rarity rarity) {
            return this.component(DataComponents.RARITY, rarity);
        }
    }
}
