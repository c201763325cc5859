// Stand-in for NeoForge: the common (c:) tag keys the mod uses.
package net.neoforged.neoforge.common;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;

/**
 * Only the few keys listed are declared here, while NeoForge's Tags holds many more common tag
 * keys for each of these registries.
 */
public final class Tags {
    private Tags() {
    }

    private static <T> TagKey<T> common(ResourceKey<? extends Registry<T>> registry, String name) {
        return TagKey.create(registry, ResourceLocation.fromNamespaceAndPath("c", name));
    }

    public static final class Blocks {
        public static final TagKey<Block> FLOWERS_TALL = common(Registries.BLOCK, "flowers/tall");

        private Blocks() {
        }
    }

    public static final class Items {
        public static final TagKey<Item> MUSIC_DISCS = common(Registries.ITEM, "music_discs");
        public static final TagKey<Item> TOOLS_SPEAR = common(Registries.ITEM, "tools/spear");

        private Items() {
        }
    }

    public static final class EntityTypes {
        public static final TagKey<EntityType<?>> BOSSES = common(Registries.ENTITY_TYPE, "bosses");

        private EntityTypes() {
        }
    }

    public static final class Biomes {
        public static final TagKey<Biome> IS_AQUATIC = common(Registries.BIOME, "is_aquatic");
        public static final TagKey<Biome> IS_AQUATIC_ICY = common(Registries.BIOME, "is_aquatic_icy");
        public static final TagKey<Biome> IS_JUNGLE = common(Registries.BIOME, "is_jungle");
        public static final TagKey<Biome> IS_OCEAN = common(Registries.BIOME, "is_ocean");
        public static final TagKey<Biome> IS_SNOWY = common(Registries.BIOME, "is_snowy");

        private Biomes() {
        }
    }
}
