/*
 * Serves Mixin as its service, class provider and bytecode provider over the class loader that
 * loaded this class: Mixin reads class bytes and loads classes through that loader. apply starts
 * Mixin for a side, moves it to its DEFAULT phase and adds an instrumentation transformer that
 * runs Mixin's transformer over classes of that loader under the listed package prefixes. apply
 * must run before any such class loads, since the transformer only sees classes loaded after it is
 * added. Static fields carry state between apply and the service instance Mixin uses: the
 * transformer factory Mixin offers, the side name and the first transformation failure.
 */
package com.norrofen.yakurum.example;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.bytebuddy.agent.ByteBuddyAgent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IMixinService;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.util.ReEntranceLock;

/**
 * The Mixin service of the example host: it hands Mixin the class bytes from the class path, and applies the mixin
 * configurations to the stand-in's classes as the JVM loads them, through an instrumentation agent, as the NeoForge
 * loader does with its own class loader.
 */
public final class ExampleMixinService implements IMixinService, IClassProvider, IClassBytecodeProvider {
    /**
     * Internal names with slashes, matched against the class name the JVM hands the transformer.
     */
    private static final String[] TARGET_PACKAGES = {"net/minecraft/", "net/neoforged/neoforge/", "com/mojang/"};
    /**
     * Set when Mixin offers its factory, which has to happen before apply calls createTransformer.
     */
    private static IMixinTransformerFactory transformerFactory;
    /**
     * Side name Mixin reads through getSideName, UNKNOWN until apply sets it.
     */
    private static String side = MixinEnvironment.Side.UNKNOWN.name();
    /**
     * Only the first failure is kept; later ones are printed but not stored.
     */
    private static Throwable failure;

    /**
     * Allows a depth of 1.
     */
    private final ReEntranceLock lock = new ReEntranceLock(1);

    /** Starts Mixin with the given configurations for the side, and transforms every stand-in class its class loader loads from now on. */
    static void apply(List<String> configs, MixinEnvironment.Side gameSide) throws ReflectiveOperationException {
        // Set before MixinBootstrap.init so Mixin sees the side from its first query.
        side = gameSide.name();
        MixinBootstrap.init();
        configs.forEach(Mixins::addConfiguration);
        // gotoPhase is private, so it is reached by reflection; INIT has to come before DEFAULT.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = transformerFactory.createTransformer();
        // ByteBuddyAgent.install attaches an agent to the running JVM and returns its
        // Instrumentation, to which the transformer is added.
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Returning null tells the JVM to keep the class bytes unchanged, as for classes
                // of any other loader.
                if (loader != ExampleMixinService.class.getClassLoader()) {
                    return null;
                }
                for (String prefix : TARGET_PACKAGES) {
                    // The JVM can pass a null name, which never matches.
                    if (className != null && className.startsWith(prefix)) {
                        try {
                            String name = className.replace('/', '.');
                            // The same dotted name serves as both the class name and the
                            // transformed name.
                            return transformer.transformClassBytes(name, name, bytes);
                        } catch (Throwable error) {
                            // The failure is stored for ExampleHost's start and boot, which
                            // rethrow it; the error is then printed and rethrown.
                            if (failure == null) {
                                failure = error;
                            }
                            System.err.println("Mixin failed on " + className + ": " + error + " in " + System.getProperty("sun.java.command"));
                            error.printStackTrace();
                            throw error;
                        }
                    }
                }
                // Classes outside the target packages load unchanged.
                return null;
            }
        });
    }

    /** The first failure of a mixin transformation, which the JVM itself would swallow. */
    static Throwable failure() {
        return failure;
    }

    @Override
    public String getName() {
        return "Yakurum example host";
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void prepare() {
    }

    @Override
    public MixinEnvironment.Phase getInitialPhase() {
        // Mixin starts in PREINIT, which apply leaves by moving to INIT and then DEFAULT.
        return MixinEnvironment.Phase.PREINIT;
    }

    @Override
    public void offer(IMixinInternal internal) {
        // Of the internals Mixin hands over, only the transformer factory is kept.
        if (internal instanceof IMixinTransformerFactory factory) {
            transformerFactory = factory;
        }
    }

    @Override
    public void init() {
    }

    @Override
    public void beginPhase() {
    }

    @Override
    public void checkEnv(Object bootSource) {
    }

    @Override
    public ReEntranceLock getReEntranceLock() {
        return this.lock;
    }

    @Override
    public IClassProvider getClassProvider() {
        return this;
    }

    @Override
    public IClassBytecodeProvider getBytecodeProvider() {
        return this;
    }

    @Override
    public ITransformerProvider getTransformerProvider() {
        // No transformer provider, class tracker or audit trail is given to Mixin.
        return null;
    }

    @Override
    public IClassTracker getClassTracker() {
        return null;
    }

    @Override
    public IMixinAuditTrail getAuditTrail() {
        return null;
    }

    @Override
    public Collection<String> getPlatformAgents() {
        // Mixin's default platform agent is the one agent named here.
        return List.of("org.spongepowered.asm.launch.platform.MixinPlatformAgentDefault");
    }

    @Override
    public IContainerHandle getPrimaryContainer() {
        // A virtual container named after getName.
        return new ContainerHandleVirtual(this.getName());
    }

    @Override
    public Collection<IContainerHandle> getMixinContainers() {
        // Configurations reach Mixin only through apply, not through any container.
        return List.of();
    }

    @Override
    public InputStream getResourceAsStream(String name) {
        // Resources come from the class loader that loaded this class, the one whose classes the
        // transformer changes.
        return ExampleMixinService.class.getClassLoader().getResourceAsStream(name);
    }

    @Override
    public String getSideName() {
        return side;
    }

    @Override
    public MixinEnvironment.CompatibilityLevel getMinCompatibilityLevel() {
        return MixinEnvironment.CompatibilityLevel.JAVA_8;
    }

    @Override
    public MixinEnvironment.CompatibilityLevel getMaxCompatibilityLevel() {
        return MixinEnvironment.CompatibilityLevel.JAVA_22;
    }

    @Override
    public ILogger getLogger(String name) {
        return new LoggerAdapterConsole(name);
    }

    @Override
    public URL[] getClassPath() {
        // Mixin is given no class path URLs.
        return new URL[0];
    }

    @Override
    public Class<?> findClass(String name) throws ClassNotFoundException {
        return this.findClass(name, true);
    }

    @Override
    public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
        // The initialize flag is passed through, so Mixin can load a class without running its
        // static initialiser.
        return Class.forName(name, initialize, ExampleMixinService.class.getClassLoader());
    }

    @Override
    public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
        return this.findClass(name, initialize);
    }

    @Override
    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
        return this.getClassNode(name, true);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
        return this.getClassNode(name, runTransformers, 0);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
        // A dotted name such as a.b.C becomes the resource a/b/C.class; a missing resource throws
        // ClassNotFoundException.
        try (InputStream in = this.getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            ClassNode node = new ClassNode();
            // readerFlags go to ASM unchanged, 0 when called through the shorter overloads.
            new ClassReader(in).accept(node, readerFlags);
            return node;
        }
    }

    /** Mixin's global properties, kept in a map. */
    public static final class GlobalProperties implements IGlobalPropertyService {
        /**
         * Each instance keeps its own map.
         */
        private final Map<String, Object> properties = new HashMap<>();

        /**
         * Keys are equal when their names are equal, so two resolveKey calls for one name reach
         * the same entry.
         */
        private record Key(String name) implements IPropertyKey {
        }

        @Override
        public IPropertyKey resolveKey(String name) {
            return new Key(name);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key) {
            // The cast assumes the key came from resolveKey; any other key type throws
            // ClassCastException.
            return (T) this.properties.get(((Key) key).name());
        }

        @Override
        public void setProperty(IPropertyKey key, Object value) {
            this.properties.put(((Key) key).name(), value);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key, T defaultValue) {
            return (T) this.properties.getOrDefault(((Key) key).name(), defaultValue);
        }

        @Override
        public String getPropertyString(IPropertyKey key, String defaultValue) {
            Object value = this.properties.get(((Key) key).name());
            // An absent or null value gives the default; any other value gives its toString.
            return value == null ? defaultValue : value.toString();
        }
    }
}
