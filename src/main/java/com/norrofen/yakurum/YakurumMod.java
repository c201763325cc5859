/*
 * Bootstraps the mod: the constructor hands the mod event bus to each registry holder class and
 * attaches two listeners, one for common setup and one for network payload registration. Other
 * classes can queue server-bound payloads through addNetworkMessage; these sit in a static list
 * until registerNetworking copies them onto the registrar, alongside two payloads that are always
 * registered. identifier builds resource locations in the mod's namespace. calculateShapes turns a
 * north-facing VoxelShape to face any horizontal direction, one quarter turn at a time.
 */
package com.norrofen.yakurum;

import com.norrofen.yakurum.enchantment.YakurumEnchantmentEffects;
import com.norrofen.yakurum.init.YakurumAttachments;
import com.norrofen.yakurum.init.YakurumBlockEntities;
import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.init.YakurumComponents;
import com.norrofen.yakurum.init.YakurumEffects;
import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumFluids;
import com.norrofen.yakurum.init.YakurumIngredients;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.init.YakurumLootModifiers;
import com.norrofen.yakurum.init.YakurumMenus;
import com.norrofen.yakurum.init.YakurumParticles;
import com.norrofen.yakurum.init.YakurumPotions;
import com.norrofen.yakurum.init.YakurumRecipes;
import com.norrofen.yakurum.init.YakurumSounds;
import com.norrofen.yakurum.init.YakurumVillagerProfessions;
import com.norrofen.yakurum.utils.YakurumHelper;
import com.norrofen.yakurum.utils.network.InkOverlayHandler;
import com.norrofen.yakurum.utils.network.InkOverlayPayload;
import com.norrofen.yakurum.utils.network.RobotGuardianInputHandler;
import com.norrofen.yakurum.utils.network.RobotGuardianInputPayload;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod("yakurum")
public class YakurumMod {
    /**
     * Filled by addNetworkMessage and read only inside registerNetworking, so entries added after
     * that event fires are never passed to a registrar.
     */
    private static final List<NetworkMessage<?>> NETWORK_MESSAGES = new ArrayList<>();

    /**
     * Each holder class receives the same mod event bus, and the calls run in the order written
     * here.
     */
    public YakurumMod(IEventBus modEventBus, ModContainer modContainer) {
        YakurumBlocks.register(modEventBus);
        YakurumItems.register(modEventBus);
        YakurumEntities.register(modEventBus);
        YakurumBlockEntities.register(modEventBus);
        YakurumFluids.register(modEventBus);
        YakurumMenus.register(modEventBus);
        YakurumComponents.register(modEventBus);
        YakurumEffects.register(modEventBus);
        YakurumPotions.register(modEventBus);
        YakurumParticles.register(modEventBus);
        YakurumRecipes.register(modEventBus);
        YakurumIngredients.register(modEventBus);
        YakurumLootModifiers.register(modEventBus);
        YakurumSounds.register(modEventBus);
        YakurumAttachments.register(modEventBus);
        YakurumVillagerProfessions.register(modEventBus);
        YakurumEnchantmentEffects.register(modEventBus);

        // Both listeners are static method references, so they run without an instance of this
        // class.
        modEventBus.addListener(YakurumMod::commonSetup);
        modEventBus.addListener(YakurumMod::registerNetworking);
    }

    /**
     * enqueueWork defers each task to the main thread once parallel setup has finished, so
     * loadInversions and preInitRegistries do not run on a loader worker thread.
     */
    private static void commonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(YakurumHelper::loadInversions);
        event.enqueueWork(YakurumRegistryHandlers::preInitRegistries);
    }

    /**
     * Builds an id in the "yakurum" namespace; for example identifier("clam") gives yakurum:clam.
     */
    public static ResourceLocation identifier(String path) {
        return ResourceLocation.fromNamespaceAndPath("yakurum", path);
    }

    /**
     * Holds the three arguments a registrar call needs, so a payload can be declared before the
     * registrar exists. register always wires it as client-to-server through playToServer.
     */
    private record NetworkMessage<T extends CustomPacketPayload>(CustomPacketPayload.Type<T> type,
                                                                 StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
                                                                 IPayloadHandler<T> handler) {
        void register(PayloadRegistrar registrar) {
            registrar.playToServer(this.type, this.codec, this.handler);
        }
    }

    /**
     * Queues a client-to-server payload. It must be called before RegisterPayloadHandlersEvent
     * fires, because the list is read only once, during that event.
     */
    public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> type,
                                                                         StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
                                                                         IPayloadHandler<T> handler) {
        NETWORK_MESSAGES.add(new NetworkMessage<>(type, codec, handler));
    }

    private static void registerNetworking(RegisterPayloadHandlersEvent event) {
        // The version string passed here is the one the registrar uses when checking whether
        // client and server payloads are compatible.
        PayloadRegistrar registrar = event.registrar("1");
        NETWORK_MESSAGES.forEach(message -> message.register(registrar));
        // A fixed server-bound payload that is always registered after any queued ones.
        registrar.playToServer(RobotGuardianInputPayload.TYPE, RobotGuardianInputPayload.CODEC, RobotGuardianInputHandler::handle);
        // A client-bound payload. The handler wraps the call in enqueueWork so that handlePacket
        // runs on the main client thread rather than the network thread.
        registrar.playToClient(InkOverlayPayload.TYPE, InkOverlayPayload.CODEC, (payload, context) -> context.enqueueWork(() -> InkOverlayHandler.handlePacket(payload)));
    }

    /**
     * Expects a shape modelled facing north in the unit block (0 to 1). UP and DOWN return the
     * input unchanged, so only horizontal directions are rotated.
     */
    public static VoxelShape calculateShapes(Direction to, VoxelShape shape) {
        if (to == Direction.UP || to == Direction.DOWN) {
            return shape;
        }
        VoxelShape rotated = shape;
        // The loop steps NORTH, EAST, SOUTH, WEST until it reaches the target. NORTH applies 0
        // quarter turns, EAST 1, SOUTH 2 and WEST 3.
        for (Direction facing = Direction.NORTH; facing != to; facing = facing.getClockWise()) {
            VoxelShape turned = Shapes.empty();
            for (AABB box : rotated.toAabbs()) {
                // Each box is mapped from (x, z) to (1 − z, x) while y stays the same. For
                // example, x 0–0.25 with z 0–0.5 becomes x 0.5–1 with z 0–0.25. The turned boxes
                // are joined with Shapes.or.
                turned = Shapes.or(turned, Shapes.box(1 - box.maxZ, box.minY, box.minX, 1 - box.minZ, box.maxY, box.maxX));
            }
            rotated = turned;
        }
        return rotated;
    }
}
