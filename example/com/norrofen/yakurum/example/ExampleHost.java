/*
 * Drives a mod's startup the way the loader would. main reads the side and mode, prepare starts
 * Mixin before game classes load, and boot reads neoforge.mods.toml, adds enum constants, scans
 * class files for annotations, constructs the mod and posts the registration and setup events on a
 * mod bus. start then adds a running server to the booted result, runData feeds GatherDataEvents
 * to data generators instead, and runJei uses the plugin class names the scan collected. The
 * static fields prepared, booted and started make each stage run once per JVM and tie the process
 * to one side; asking for the other side throws IllegalStateException.
 */
package com.norrofen.yakurum.example;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.registries.VanillaRegistries;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.common.asm.enumextension.EnumProxy;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterItemDecorationsEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.event.RegisterRangeSelectItemModelPropertyEvent;
import net.neoforged.neoforge.client.event.RegisterSelectItemModelPropertyEvent;
import net.neoforged.neoforge.client.event.RegisterSpecialModelRendererEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.spongepowered.asm.mixin.MixinEnvironment;

/**
 * The example host: it plays the part of the NeoForge loader for Yakurum on the stand-in game, and no more.
 * It reads the mod's neoforge.mods.toml, applies its mixin configurations to the game's classes with the Mixin
 * library (see {@link ExampleMixinService}), adds the enum constants of its enumextensions.json, constructs the
 * {@code @Mod} class with the mod bus, registers each {@code @EventBusSubscriber} class for the chosen side, posts
 * the registration events (each registry, then the entity attributes and spawn placements), the setup events, on the
 * client the client's registration events and its first resource load, starts a game server with an empty overworld,
 * and prints how many entries the mod registered in each registry. Asked to play JEI's part, it then lets a client join
 * its server as a player, creates the mod's {@code @JeiPlugin} classes, hands them JEI's registrations, has each
 * category lay out its recipes and prints what they registered, each category's tab icon and its first layout. In its data mode it plays the loader's data run
 * instead: the mod's data generators write their files into the folder it is given.
 * In the real game, the mod's jar goes into the mods folder and NeoForge does all this.
 */
public final class ExampleHost {
    /**
     * ASM annotation descriptors such as "Lnet/neoforged/fml/common/Mod;", compared in scan
     * against the descriptor of each annotation a class file carries.
     */
    private static final String MOD_ANNOTATION = Type.getDescriptor(Mod.class);
    private static final String SUBSCRIBER_ANNOTATION = Type.getDescriptor(EventBusSubscriber.class);
    private static final String JEI_PLUGIN_ANNOTATION = Type.getDescriptor(JeiPlugin.class);
    /**
     * Filled by scan during the one boot, in the order Files.walk meets the class files, and read
     * by runJei; it stays empty until boot has run.
     */
    private static final List<String> JEI_PLUGINS = new ArrayList<>();

    /**
     * The host boot made, with no server; each later boot for the same side returns it without
     * scanning or posting again.
     */
    private static ExampleHost booted;
    /**
     * The host start made, sharing the booted host's bus, mod and payloads but holding the one
     * server.
     */
    private static ExampleHost started;
    /**
     * The side of the first prepare call; Mixin's side is fixed from then on, so another side is
     * refused.
     */
    private static Dist prepared;

    public final Dist dist;
    public final String modId;
    public final IEventBus modBus;
    public final Object mod;
    public final RegisterPayloadHandlersEvent payloads;
    /**
     * Null on the host boot keeps, set on the host start returns; joinAsPlayer needs the latter.
     */
    public final MinecraftServer server;

    private ExampleHost(Dist dist, String modId, IEventBus modBus, Object mod, RegisterPayloadHandlersEvent payloads, MinecraftServer server) {
        this.dist = dist;
        this.modId = modId;
        this.modBus = modBus;
        this.mod = mod;
        this.payloads = payloads;
        this.server = server;
    }

    public static void main(String[] args) {
        List<String> arguments = Arrays.asList(args);
        // side stays "" when --dist is absent or is the last argument, so the check below rejects
        // it.
        int distIndex = arguments.indexOf("--dist");
        String side = distIndex >= 0 && distIndex + 1 < args.length ? args[distIndex + 1] : "";
        int dataIndex = arguments.indexOf("--data");
        boolean jei = arguments.contains("--jei");
        // Since && binds tighter than ||, this rejects a side other than client or server, a
        // --data with no folder after it, and --jei unless the side is client with no --data; for
        // example "--dist server --jei" exits with code 2.
        if (!side.equals("client") && !side.equals("server") || dataIndex >= 0 && dataIndex + 1 >= args.length || jei && (!side.equals("client") || dataIndex >= 0)) {
            System.err.println("usage: ExampleHost --dist client|server [--data <output folder>] | --dist client --jei");
            System.exit(2);
        }
        try {
            Dist dist = side.equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER;
            // Installs the mixin transformer before anything below loads a game class; boot's own
            // prepare call is then a no-op for the same side.
            prepare(dist);
            if (dataIndex >= 0) {
                System.out.println(runData(dist, Path.of(args[dataIndex + 1])) + " data files written to " + args[dataIndex + 1]);
            } else {
                ExampleHost host = start(dist);
                host.printRegistered(System.out);
                if (jei) {
                    // The client joins the server as a player before the JEI plugins are created
                    // and run.
                    host.joinAsPlayer();
                    printJei(System.out, host.runJei());
                }
            }
        } catch (Throwable failure) {
            System.err.println("Yakurum failed to start:");
            failure.printStackTrace();
            System.exit(1);
        }
    }

    /**
     * Looks the toml up as a class loader resource and parses it afresh on each call; a missing
     * file throws IllegalStateException.
     */
    private static Config readModsToml() throws IOException {
        URL modsToml = ExampleHost.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        if (modsToml == null) {
            throw new IllegalStateException("No META-INF/neoforge.mods.toml on the class path");
        }
        try (InputStream in = modsToml.openStream()) {
            return new TomlParser().parse(in);
        }
    }

    /** The loader's first step, before any game class is loaded: the mod's mixin configurations start applying for the side. */
    public static synchronized void prepare(Dist dist) throws Throwable {
        if (prepared == null) {
            // Each [[mixins]] table gives its "config" value; with no such array Mixin starts with
            // no configurations.
            List<Config> mixins = readModsToml().getOrElse("mixins", List.of());
            ExampleMixinService.apply(mixins.stream().map(mixin -> mixin.<String>get("config")).toList(),
                    dist == Dist.CLIENT ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
            // Set only after apply returns, so an apply that throws leaves prepared null and a
            // later call tries again.
            prepared = dist;
        } else if (prepared != dist) {
            throw new IllegalStateException("This game was prepared as " + prepared);
        }
    }

    /** Boots the mod and starts its server once per game; a second call for the same side gives the running game. */
    public static synchronized ExampleHost start(Dist dist) throws Throwable {
        // boot refuses a different side, so the cached started host is always for the side asked.
        ExampleHost mod = boot(dist);
        if (started == null) {
            // The server is built only on the first call; later calls get the same host and
            // server.
            started = new ExampleHost(mod.dist, mod.modId, mod.modBus, mod.mod, mod.payloads, new MinecraftServer());
            // Checked again here because building the server can load further game classes through
            // the transformer.
            if (ExampleMixinService.failure() != null) {
                throw ExampleMixinService.failure();
            }
        }
        return started;
    }

    /**
     * The loader's data run: boots the mod (no server starts), clears the output folder's data and assets, posts each
     * GatherDataEvent with a generator of its own and runs the providers the mod added into the output folder.
     * Gives the number of files written.
     */
    public static synchronized int runData(Dist dist, Path output) throws Throwable {
        // Boots without building a MinecraftServer; a host from start may already have booted, and
        // then its side must match.
        ExampleHost mod = boot(dist);
        // Only data and assets under the output folder are cleared; other files there stay and
        // count in the total below.
        for (Path generated : List.of(output.resolve("data"), output.resolve("assets"))) {
            if (Files.isDirectory(generated)) {
                try (Stream<Path> files = Files.walk(generated)) {
                    // Reverse order puts each path after its children, e.g. data/x/a.json, then
                    // data/x, then data, so each directory is empty when it is deleted.
                    for (Path file : files.sorted(Comparator.reverseOrder()).toList()) {
                        Files.delete(file);
                    }
                }
            }
        }
        // Client then server, each with a generator of its own, so only the providers added for
        // that event run when that generator runs.
        for (boolean client : new boolean[]{true, false}) {
            DataGenerator generator = new DataGenerator(output);
            // A finished future over the vanilla registries, so providers that wait on it go on at
            // once.
            CompletableFuture<HolderLookup.Provider> lookup = CompletableFuture.completedFuture(VanillaRegistries.createLookup());
            mod.modBus.post(client ? new GatherDataEvent.Client(generator, lookup) : new GatherDataEvent.Server(generator, lookup));
            generator.run();
        }
        // Counts every regular file under the output folder after both runs, not only those
        // written in this run.
        try (Stream<Path> files = Files.walk(output)) {
            return (int) files.filter(Files::isRegularFile).count();
        }
    }

    private static ExampleHost boot(Dist dist) throws Throwable {
        // A repeat call returns the first host, whose bus already holds all listeners; a different
        // side throws.
        if (booted != null) {
            if (booted.dist != dist) {
                throw new IllegalStateException("This game already runs as " + booted.dist);
            }
            return booted;
        }
        prepare(dist);
        // The toml's URL must be a plain file path for Path.of(URI) to take it; two parents up
        // from <root>/META-INF/neoforge.mods.toml gives <root>, which scan walks.
        URL modsToml = ExampleHost.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        // Only the first [[mods]] table is read.
        Config modInfo = readModsToml().<List<Config>>get("mods").getFirst();
        String modId = modInfo.get("modId");
        Path modRoot = Path.of(modsToml.toURI()).getParent().getParent();

        // Runs before the registries and Bootstrap load and before the mod class is constructed.
        String enumExtensions = modInfo.get("enumExtensions");
        if (enumExtensions != null) {
            extendEnums(modRoot.resolve(enumExtensions));
        }

        // Forces both registry classes to initialise before Bootstrap.bootStrap runs.
        Class.forName(BuiltInRegistries.class.getName());
        Class.forName(NeoForgeRegistries.class.getName());
        Bootstrap.bootStrap();

        // The bus takes only events that implement IModBusEvent; subscribe sends the others to
        // NeoForge.EVENT_BUS.
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        List<String> modClasses = new ArrayList<>();
        List<String> subscribers = new ArrayList<>();
        scan(modRoot, modId, dist, modClasses, subscribers, JEI_PLUGINS);
        // Exactly one class must carry @Mod with this modId as value; none or several throw.
        if (modClasses.size() != 1) {
            throw new IllegalStateException("Expected one @Mod(\"" + modId + "\") class, found " + modClasses);
        }
        // Constructing comes before the subscriber classes are added, so listeners the constructor
        // adds are on the bus first.
        Object mod = construct(Class.forName(modClasses.getFirst()), modBus, new ModContainer(modId), dist);
        for (String subscriber : subscribers) {
            subscribe(Class.forName(subscriber), modBus);
        }

        // One RegisterEvent per registry, in the iteration order of BuiltInRegistries.REGISTRY.
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            modBus.post(new RegisterEvent(registry.key(), registry));
        }
        // The mod fills this map through the event; each pair is then handed to
        // DefaultAttributes.put in the order it was put.
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new LinkedHashMap<>();
        modBus.post(new EntityAttributeCreationEvent(attributes));
        attributes.forEach(DefaultAttributes::put);
        Map<EntityType<?>, RegisterSpawnPlacementsEvent.Placement<?>> placements = new LinkedHashMap<>();
        modBus.post(new RegisterSpawnPlacementsEvent(placements));
        // Each placement the mod gave is passed on to SpawnPlacements in the order it was added.
        placements.forEach(ExampleHost::registerPlacement);
        modBus.post(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) {
            modBus.post(new FMLClientSetupEvent());
            // On a dedicated server no client event is posted and ClientStart is never touched.
            ClientStart.start(modBus);
        }
        // post returns the event it was given, so its registrations stay available to
        // printRegistered.
        RegisterPayloadHandlersEvent payloads = modBus.post(new RegisterPayloadHandlersEvent());

        booted = new ExampleHost(dist, modId, modBus, mod, payloads, null);
        // Checked after every mod class and event has loaded, since the transformer can only
        // record its failure.
        if (ExampleMixinService.failure() != null) {
            throw ExampleMixinService.failure();
        }
        return booted;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void registerPlacement(EntityType<?> type, RegisterSpawnPlacementsEvent.Placement<?> placement) {
        // The raw casts let the wildcard types of the Placement pass to SpawnPlacements.register's
        // generic signature.
        SpawnPlacements.register((EntityType) type, placement.placementType(), placement.heightmap(), (SpawnPlacements.SpawnPredicate) placement.predicate());
    }

    /** The number of entries under the mod's namespace, for each registry that has any. */
    public Map<String, Long> registered() {
        Map<String, Long> counts = new LinkedHashMap<>();
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            // Counts ids whose namespace equals modId, so "yakurum:x" counts when modId is
            // "yakurum"; registries with none are left out and the map keeps REGISTRY's order.
            long count = registry.keySet().stream().filter(id -> id.getNamespace().equals(this.modId)).count();
            if (count > 0) {
                counts.put(registry.key().location().toString(), count);
            }
        }
        return counts;
    }

    private void printRegistered(PrintStream out) {
        out.println(this.modId + " started on " + this.dist);
        this.registered().forEach((registry, count) -> out.println("  " + registry + ": " + count));
        // The number of payload registrations the mod made in RegisterPayloadHandlersEvent during
        // boot.
        out.println("  network payloads: " + this.payloads.getRegistrations().size());
    }

    /** A client of this game joins its server as a player, which the server takes in on its next tick; gives the server's player. */
    public ServerPlayer joinAsPlayer() {
        // Needs a host that has a server, as start returns.
        return ClientStart.join(this.server);
    }

    /** What JEI's registrations hold after the plugins had them, and the layout of each recipe of each category, by recipe type. */
    public record Jei(List<IModPlugin> plugins, IRecipeCategoryRegistration categories, IRecipeRegistration recipes, IRecipeCatalystRegistration catalysts,
                      Map<IRecipeType<?>, List<IRecipeLayoutBuilder>> layouts) {
    }

    /**
     * JEI's part on the client: creates each {@code @JeiPlugin} class, hands all plugins each registration in turn, then
     * lays out each recipe of each category as a player who looks it up is shown it.
     */
    public Jei runJei() throws ReflectiveOperationException {
        // JEI_PLUGINS is filled on either side, but the plugins are only run on the client.
        if (this.dist != Dist.CLIENT) {
            throw new IllegalStateException("JEI runs on the client");
        }
        List<IModPlugin> plugins = new ArrayList<>();
        for (String plugin : JEI_PLUGINS) {
            // Each plugin class needs a public constructor with no parameters and must implement
            // IModPlugin.
            plugins.add((IModPlugin) Class.forName(plugin).getConstructor().newInstance());
        }
        Jei jei = new Jei(plugins, new IRecipeCategoryRegistration(new IJeiHelpers()), new IRecipeRegistration(), new IRecipeCatalystRegistration(), new LinkedHashMap<>());
        // Every plugin registers its categories before any plugin registers recipes, and catalysts
        // come last.
        plugins.forEach(plugin -> plugin.registerCategories(jei.categories()));
        plugins.forEach(plugin -> plugin.registerRecipes(jei.recipes()));
        plugins.forEach(plugin -> plugin.registerRecipeCatalysts(jei.catalysts()));
        // One layouts entry per registered category, keyed by its recipe type, which printJei
        // relies on.
        jei.categories().getRecipeCategories().forEach(category -> jei.layouts().put(category.getRecipeType(), layOut(category, jei.recipes())));
        return jei;
    }

    /** The category fills a fresh layout for each of its recipes, with nothing in focus. */
    private static <T> List<IRecipeLayoutBuilder> layOut(IRecipeCategory<T> category, IRecipeRegistration recipes) {
        // An anonymous implementation that overrides nothing.
        IFocusGroup noFocus = new IFocusGroup() {
        };
        List<IRecipeLayoutBuilder> layouts = new ArrayList<>();
        for (T recipe : recipes.getRecipes(category.getRecipeType())) {
            // A fresh builder per recipe, so the slots of one recipe never carry into the next.
            IRecipeLayoutBuilder layout = new IRecipeLayoutBuilder();
            category.setRecipe(layout, recipe, noFocus);
            layouts.add(layout);
        }
        return layouts;
    }

    private static void printJei(PrintStream out, Jei jei) {
        jei.plugins().forEach(plugin -> out.println("JEI plugin " + plugin.getPluginUid()));
        for (IRecipeCategory<?> category : jei.categories().getRecipeCategories()) {
            out.println("  category " + category.getRecipeType().uid() + " (" + category.getTitle().getString() + ", " + category.getWidth() + "x" + category.getHeight()
                    + "), catalysts " + jei.catalysts().getCraftingStations(category.getRecipeType()));
            // A DrawableIngredient icon prints as its ingredient; any other icon prints through
            // its own toString.
            out.println("    tab icon: " + (category.getIcon() instanceof IGuiHelper.DrawableIngredient<?> icon ? icon.ingredient() : category.getIcon()));
            List<IRecipeLayoutBuilder> layouts = jei.layouts().get(category.getRecipeType());
            // Only the first layout's slots are printed, and nothing when the category has no
            // recipes.
            if (!layouts.isEmpty()) {
                out.println("    first of " + layouts.size() + " recipes laid out:");
                layouts.getFirst().getSlots().forEach(slot -> out.println("      " + slot.getRole() + " at " + slot.getX() + "," + slot.getY() + ": " + slot.getIngredients()));
            }
        }
        // Every recipe type with registered recipes is listed, including ones with no category.
        jei.recipes().getRecipeTypes().forEach(type -> out.println("  recipes " + type.uid() + ": " + jei.recipes().getRecipes(type).size()));
    }

    /** Adds the constants that the mod's enumextensions.json names, built from the parameters of its EnumProxy fields. */
    private static void extendEnums(Path file) throws Throwable {
        JsonObject json;
        try (InputStreamReader reader = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
            json = JsonParser.parseReader(reader).getAsJsonObject();
        }
        // Counts the constants added so far per enum, since building a constant does not grow
        // getEnumConstants.
        Map<Class<?>, Integer> added = new HashMap<>();
        for (JsonElement element : json.getAsJsonArray("entries")) {
            JsonObject entry = element.getAsJsonObject();
            // Class names come in internal form with slashes, turned into dotted names for
            // Class.forName.
            Class<?> enumClass = Class.forName(entry.get("enum").getAsString().replace('/', '.'));
            JsonObject parameters = entry.getAsJsonObject("parameters");
            // The proxy is the value of a public static field, read with get(null).
            EnumProxy<?> proxy = (EnumProxy<?>) Class.forName(parameters.get("class").getAsString().replace('/', '.'))
                    .getField(parameters.get("field").getAsString()).get(null);
            // The descriptor lists the declared parameters only; its return type is void for a
            // constructor.
            MethodType constructorType = MethodType.fromMethodDescriptorString(entry.get("constructor").getAsString(), enumClass.getClassLoader());
            // Enum constructors take the constant's name and ordinal first, so "(I)V" is looked up
            // as (String, int, int)void; privateLookupIn reaches the private constructor.
            MethodHandle constructor = MethodHandles.privateLookupIn(enumClass, MethodHandles.lookup())
                    .findConstructor(enumClass, constructorType.insertParameterTypes(0, String.class, int.class));
            // For an enum with 5 constants, the first entry merges to 1 and gets ordinal 5, the
            // second merges to 2 and gets ordinal 6.
            int ordinal = enumClass.getEnumConstants().length + added.merge(enumClass, 1, Integer::sum) - 1;
            List<Object> arguments = new ArrayList<>(List.of(entry.get("name").getAsString(), ordinal));
            // One proxy parameter per declared constructor parameter, taken by index after the
            // name and ordinal.
            for (int i = 0; i < constructorType.parameterCount(); i++) {
                arguments.add(proxy.getParameter(i));
            }
            // The new constant is stored back in the proxy, where the mod reads it.
            setProxyValue(proxy, constructor.invokeWithArguments(arguments));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void setProxyValue(EnumProxy proxy, Object value) {
        // The raw type lets a plain Object pass to setValue, which takes the proxy's own enum
        // type.
        proxy.setValue((Enum) value);
    }

    /** Reads the annotations of every class under the mod's root without loading any of them, as the loader does. */
    private static void scan(Path root, String modId, Dist dist, List<String> modClasses, List<String> subscribers, List<String> jeiPlugins) throws IOException {
        try (Stream<Path> files = Files.walk(root)) {
            // Every .class file under the root is read, including classes of other packages, so
            // annotations anywhere count.
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
                    private String className;

                    @Override
                    public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                        // The internal name in dotted form, as Class.forName takes it later.
                        this.className = name.replace('/', '.');
                    }

                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        if (descriptor.equals(JEI_PLUGIN_ANNOTATION)) {
                            // Recorded whatever its attributes; returning null skips them.
                            jeiPlugins.add(className);
                            return null;
                        }
                        if (descriptor.equals(MOD_ANNOTATION)) {
                            return new AnnotationVisitor(Opcodes.ASM9) {
                                @Override
                                public void visit(String name, Object value) {
                                    // Only a @Mod whose value is this modId is kept; a class
                                    // naming another mod id is ignored.
                                    if (name.equals("value") && value.equals(modId)) {
                                        modClasses.add(className);
                                    }
                                }
                            };
                        }
                        if (!descriptor.equals(SUBSCRIBER_ANNOTATION)) {
                            return null;
                        }
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            private final List<String> sides = new ArrayList<>();
                            // Defaults to modId, and an absent or empty modid attribute keeps that
                            // default.
                            private String owner = modId;

                            @Override
                            public void visit(String name, Object value) {
                                if (name.equals("modid") && !value.equals("")) {
                                    this.owner = (String) value;
                                }
                            }

                            @Override
                            public AnnotationVisitor visitArray(String name) {
                                // Collects the enum constant names of the array, such as "CLIENT"
                                // or "DEDICATED_SERVER".
                                return new AnnotationVisitor(Opcodes.ASM9) {
                                    @Override
                                    public void visitEnum(String ignored, String enumDescriptor, String value) {
                                        sides.add(value);
                                    }
                                };
                            }

                            @Override
                            public void visitEnd() {
                                // No sides listed means both sides; otherwise Dist.name() must be
                                // among them.
                                if (this.owner.equals(modId) && (this.sides.isEmpty() || this.sides.contains(dist.name()))) {
                                    subscribers.add(className);
                                }
                            }
                        };
                    }
                }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
            }
        }
    }

    /** Calls the mod's constructor, handing it what its parameters ask for. */
    private static Object construct(Class<?> modClass, IEventBus modBus, ModContainer container, Dist dist) throws Throwable {
        // getConstructors sees only public constructors and gives no set order, so the mod class
        // should have exactly one.
        Constructor<?> constructor = modClass.getConstructors()[0];
        Object[] arguments = Arrays.stream(constructor.getParameterTypes()).map(type -> {
            if (type == IEventBus.class) {
                return modBus;
            }
            if (type == ModContainer.class) {
                return container;
            }
            if (type == Dist.class) {
                return dist;
            }
            // A parameter of any other type fails before the mod object is built.
            throw new IllegalStateException("Mod constructor parameter of unknown type " + type);
        }).toArray();
        return constructor.newInstance(arguments);
    }

    /** Adds each static {@code @SubscribeEvent} method: mod-bus events to the mod bus, the others to the game bus. */
    @SuppressWarnings("unchecked")
    private static void subscribe(Class<?> subscriber, IEventBus modBus) {
        // getDeclaredMethods leaves out inherited methods, so only methods the class itself
        // declares are added.
        for (Method method : subscriber.getDeclaredMethods()) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            if (annotation == null) {
                continue;
            }
            // A listener must be static, take one parameter and have that parameter be an Event
            // subtype; otherwise boot fails.
            if (!Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                throw new IllegalStateException("Bad @SubscribeEvent method " + method);
            }
            Class<Event> eventType = (Class<Event>) method.getParameterTypes()[0];
            IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS;
            // Lets the reflective call reach private listener methods.
            method.setAccessible(true);
            bus.addListener(annotation.priority(), annotation.receiveCanceled(), eventType, event -> {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException failure) {
                    // Unwraps the InvocationTargetException, so the listener's own exception
                    // becomes the cause.
                    throw new IllegalStateException("Listener " + method + " failed", failure.getCause() != null ? failure.getCause() : failure);
                }
            });
        }
    }

    /** The client's start, apart so that a dedicated server loads none of the client's classes. */
    private static final class ClientStart {
        /** The client's registration events (key mappings first), then its first resource load: the entity models with the mods' layers, the renderers, the added layers. */
        static void start(IEventBus modBus) {
            Minecraft minecraft = Minecraft.getInstance();
            modBus.post(new RegisterKeyMappingsEvent(minecraft.options));
            modBus.post(new RegisterClientExtensionsEvent());
            modBus.post(new RegisterMenuScreensEvent());
            modBus.post(new RegisterParticleProvidersEvent(minecraft.particleEngine));
            modBus.post(new RegisterItemDecorationsEvent());
            modBus.post(new RegisterRangeSelectItemModelPropertyEvent());
            modBus.post(new RegisterSelectItemModelPropertyEvent());
            modBus.post(new RegisterSpecialModelRendererEvent());
            // A copy of the vanilla roots, into which mod layers are put, so a mod layer with the
            // same location replaces the vanilla one.
            Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>(LayerDefinitions.createRoots());
            // Each supplier the mod registered is called once here to build its layer definition.
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions()).getLayerDefinitions().forEach((layer, definition) -> layers.put(layer, definition.get()));
            // The model set is in place before renderers are registered and the dispatchers
            // reload.
            minecraft.setEntityModels(new EntityModelSet(layers));
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            // An anonymous resource manager that overrides nothing, passed to both dispatchers'
            // reloads.
            ResourceManager resources = new ResourceManager() {
            };
            minecraft.getEntityRenderDispatcher().onResourceManagerReload(resources);
            minecraft.getBlockEntityRenderDispatcher().onResourceManagerReload(resources);
            // Posted after the reload, with the dispatcher's skin map.
            modBus.post(new EntityRenderersEvent.AddLayers(minecraft.getEntityRenderDispatcher().getSkinMap()));
        }

        /** The client's player takes the entity id of the server's player it plays as, as the game's login gives it, and logs in. */
        static ServerPlayer join(MinecraftServer server) {
            ServerPlayer player = new ServerPlayer(server.overworld());
            // Adding the player to the overworld gives it the entity id the client player copies
            // below.
            server.overworld().addFreshEntity(player);
            ClientLevel level = new ClientLevel(server.registryAccess());
            Minecraft minecraft = Minecraft.getInstance();
            minecraft.setLevel(level);
            minecraft.player = new LocalPlayer(level, new ClientPacketListener(player));
            minecraft.player.setId(player.getId());
            level.addFreshEntity(minecraft.player);
            // Posted on the game bus, where subscribe put listeners for this event.
            NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
            // One tick, with a time supplier that always answers true.
            server.tickServer(() -> true);
            return player;
        }
    }
}
