// Stand-in for Minecraft: the game server: its registries (built-in and data-driven, with the data packs' entries and tags), game rules, recipes and loot read from the data packs, its overworld, and the tasks queued for its thread.
package net.minecraft.server;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagLoader;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameRules;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.NeoForgeEventHandler;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final RegistryAccess registryAccess;
    private final GameRules gameRules = new GameRules();
    private final RecipeManager recipeManager;
    private final ReloadableServerRegistries.Holder reloadableRegistries;
    private final PotionBrewing potionBrewing;
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList(this);
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private int tickCount;

    public MinecraftServer() {
        MappedRegistry<Registry<?>> registries = new MappedRegistry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")));
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            Registry.register(registries, registry.key().location(), registry);
        }
        MappedRegistry<DamageType> damageTypes = new MappedRegistry<>(Registries.DAMAGE_TYPE);
        // Damage types are built in code here, and the is_projectile tag is bound by hand;
        // Minecraft reads both from the vanilla data pack.
        DamageTypes.bootstrap(BootstrapContext.of(damageTypes));
        damageTypes.bindTag(DamageTypeTags.IS_PROJECTILE, Stream.of(DamageTypes.ARROW, DamageTypes.FIREBALL, DamageTypes.MOB_PROJECTILE, DamageTypes.THROWN,
                DamageTypes.TRIDENT, DamageTypes.UNATTRIBUTED_FIREBALL, DamageTypes.WITHER_SKULL).map(key -> damageTypes.get(key).orElseThrow().value()).toArray(DamageType[]::new));
        Registry.register(registries, Registries.DAMAGE_TYPE.location(), damageTypes);
        MappedRegistry<Enchantment> enchantments = new MappedRegistry<>(Registries.ENCHANTMENT);
        Enchantments.bootstrap(BootstrapContext.of(enchantments));
        Registry.register(registries, Registries.ENCHANTMENT.location(), enchantments);
        Registry.register(registries, Registries.JUKEBOX_SONG.location(), new MappedRegistry<>(Registries.JUKEBOX_SONG));
        Registry.register(registries, Registries.BIOME.location(), new MappedRegistry<>(Registries.BIOME));
        this.registryAccess = RegistryAccess.fromRegistryOfRegistries(registries);
        MultiPackResourceManager resources = MultiPackResourceManager.fromClassPath(MinecraftServer.class.getClassLoader());
        RegistryDataLoader.load(resources, this.registryAccess);
        TagLoader.loadAndBind(resources, registries);
        this.recipeManager = new RecipeManager(this.registryAccess);
        this.recipeManager.load(resources);
        this.reloadableRegistries = ReloadableServerRegistries.load(resources, this.registryAccess);
        NeoForgeEventHandler.getLootModifierManager().load(resources, this.registryAccess);
        PotionBrewing.Builder brewing = new PotionBrewing.Builder();
        NeoForge.EVENT_BUS.post(new RegisterBrewingRecipesEvent(brewing));
        this.potionBrewing = brewing.build();
        loadTrades();
        this.overworld = new ServerLevel(this);
        ServerLifecycleHooks.handleServerAboutToStart(this);
    }

    /** Each profession's trades by level, as the villager trades event leaves them. */
    private static void loadTrades() {
        for (ResourceKey<VillagerProfession> profession : BuiltInRegistries.VILLAGER_PROFESSION.listElements().map(Holder.Reference::key).toList()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
            // Each level starts with an empty list, so the only trades are those that event
            // listeners add; NeoForge starts the event from the vanilla trades.
            for (int level = 1; level <= 5; level++) {
                trades.put(level, new ArrayList<>());
            }
            NeoForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
            Int2ObjectMap<VillagerTrades.ItemListing[]> listings = new Int2ObjectOpenHashMap<>();
            trades.forEach((level, list) -> listings.put((int) level, list.toArray(VillagerTrades.ItemListing[]::new)));
            VillagerTrades.TRADES.put(profession, listings);
        }
    }

    public RegistryAccess registryAccess() {
        return this.registryAccess;
    }

    public GameRules getGameRules() {
        return this.gameRules;
    }

    public RecipeManager getRecipeManager() {
        return this.recipeManager;
    }

    public ReloadableServerRegistries.Holder reloadableRegistries() {
        return this.reloadableRegistries;
    }

    public PotionBrewing potionBrewing() {
        return this.potionBrewing;
    }

    public PlayerList getPlayerList() {
        return this.playerList;
    }

    public ServerLevel overworld() {
        return this.overworld;
    }

    public void execute(Runnable task) {
        // Always queues the task, while Minecraft's server runs it at once when it is called on
        // the server thread.
        this.tasks.add(task);
    }

    /** One game tick: the levels tick, then the tasks queued for the server thread run. */
    public void tickServer(BooleanSupplier hasTimeLeft) {
        this.tickCount++;
        // Only the overworld ticks; Minecraft's server also ticks its other levels, its players
        // and its connections.
        this.overworld.tick(hasTimeLeft);
        Runnable task;
        while ((task = this.tasks.poll()) != null) {
            task.run();
        }
    }
}
