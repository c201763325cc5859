/*
 * Registers client-only visuals for the mod's items, block entities and particles: model property
 * functions that item models read as numbers, a block entity renderer, particle providers and item
 * tint handlers. Forge calls each annotated static method when its event fires on the mod bus. The
 * two FMLClientSetupEvent handlers both defer their ItemProperties registrations with enqueueWork.
 * Every property function returns only 0.0F or 1.0F, except the "pull" functions, which return a
 * fraction. setupClient has no annotation, so it runs only when other code calls it.
 */
package com.norrofen.yakurum;

import com.norrofen.yakurum.blocks.sea_lantern.SeaLanternChestRenderer;
import com.norrofen.yakurum.init.YakurumBlockEntity;
import com.norrofen.yakurum.init.YakurumItem;
import com.norrofen.yakurum.init.YakurumParticles;
import com.norrofen.yakurum.items.OldFishingRood;
import com.norrofen.yakurum.items.armors.HockeyArmor;
import com.norrofen.yakurum.items.potions.YakurumPotion;
import com.norrofen.yakurum.items.tools.water.WaterCrossbow;
import com.norrofen.yakurum.particle.BitominousFlamesParticle;
import com.norrofen.yakurum.particle.ElectricityParticle;
import com.norrofen.yakurum.particle.FrostarceParticle;
import com.norrofen.yakurum.particle.InvertiBloomPetal;
import com.norrofen.yakurum.particle.NewWaterParticle;
import com.norrofen.yakurum.particle.SacredParticle;
import com.norrofen.yakurum.particle.TritonParticle;
import com.norrofen.yakurum.particle.TropicalSlimeParticle;
import com.norrofen.yakurum.util.YakurumPotionUtils;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * value = Dist.CLIENT means Forge registers this subscriber only on the client. That matters
 * because the class uses client renderer and color classes.
 */
@Mod.EventBusSubscriber(modid = "yakurum", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class YakurumModClient {
    /**
     * Property ids in the yakurum namespace for the three shield blocking properties. Each one is
     * paired with exactly one shield item in onClientSetup, so a renamed id must match whatever
     * reads that property.
     */
    private static final ResourceLocation WATER_BLOCKING_PROPERTY_RESLOC = new ResourceLocation("yakurum", "water_shield_blocking");
    private static final ResourceLocation EMERALD_BLOCKING_PROPERTY_RESLOC = new ResourceLocation("yakurum", "emerald_shield_blocking");
    private static final ResourceLocation DELTA_BLOCKING_PROPERTY_RESLOC = new ResourceLocation("yakurum", "delta_shield_blocking");

    /**
     * Each shield registration is queued on its own with enqueueWork, so it runs on the main
     * thread after this handler returns rather than inside it. The three predicates are identical
     * and differ only in item and property id.
     */
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Because && binds tighter than ?:, the whole conjunction is the condition. A null entity
        // short-circuits before any method call, and m_21211_ must return this very stack by
        // reference (==), so an equal copy held elsewhere reads 0.0F.
        event.enqueueWork(() ->
                ItemProperties.register(YakurumItem.WATER_SHIELD.get(), WATER_BLOCKING_PROPERTY_RESLOC,
                        (itemStack, level, entity, seed) -> entity != null &&
                                entity.m_6117_() &&
                                entity.m_21211_() == itemStack ? 1.0F : 0.0F));
        event.enqueueWork(() ->
                ItemProperties.register(YakurumItem.EMERALD_SHIELD.get(), EMERALD_BLOCKING_PROPERTY_RESLOC,
                        (itemStack, level, entity, seed) -> entity != null &&
                                entity.m_6117_() &&
                                entity.m_21211_() == itemStack ? 1.0F : 0.0F));
        event.enqueueWork(() ->
                ItemProperties.register(YakurumItem.DELTA_SHIELD.get(), DELTA_BLOCKING_PROPERTY_RESLOC,
                        (itemStack, level, entity, seed) -> entity != null &&
                                entity.m_6117_() &&
                                entity.m_21211_() == itemStack ? 1.0F : 0.0F));
    }



    /**
     * Binds the SEA_LANTERN_CHEST block entity type to SeaLanternChestRenderer through a
     * constructor reference. The renderer is then built from whatever context
     * BlockEntityRenderers.m_173590_ supplies when it creates one.
     */
    public static void setupClient(){
        BlockEntityRenderers.m_173590_(YakurumBlockEntity.SEA_LANTERN_CHEST.get(), SeaLanternChestRenderer::new);
    }

    /**
     * A second FMLClientSetupEvent handler, alongside onClientSetup; nothing shown orders the two.
     * They register properties for different items, so their order does not change the result. All
     * registrations here share one enqueued lambda and so run together.
     */
    @SubscribeEvent
    public static void setModelProperties(final FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
        // pull is the difference between m_41779_ of the stack and m_21212_ of the entity, divided
        // by 20. For example, 100 and 90 give 10 / 20 = 0.5F, and 100 and 80 give 1.0F. Nothing
        // clamps the result, so a difference above 20 yields more than 1.0F. A null entity, or any
        // other stack returned by m_21211_, yields 0.0F.
        ItemProperties.register(YakurumItem.TRITON_TRIDENT.get(), new ResourceLocation("pull"), (itemstack, world, entity, seed) -> {
            if (entity == null) {
                return 0.0F;
            } else {
                return entity.m_21211_() != itemstack ? 0.0F : (float)(itemstack.m_41779_() - entity.m_21212_()) / 20.0F;
            }
        });
        // pulling is the on/off companion of pull and uses the same three conditions as the shield
        // predicates.
        ItemProperties.register(YakurumItem.TRITON_TRIDENT.get(), new ResourceLocation("pulling"), (itemstack, world, entity, seed) -> {
            return entity != null && entity.m_6117_() && entity.m_21211_() == itemstack ? 1.0F : 0.0F;
        });
        // The same pull and pulling pair is repeated verbatim for each item below, so a change to
        // the formula has to be made in every copy to keep the items consistent.
        ItemProperties.register(YakurumItem.AQUATIC_BOW.get(), new ResourceLocation("pull"), (itemstack, world, entity, seed) -> {
            if (entity == null) {
                return 0.0F;
            } else {
                return entity.m_21211_() != itemstack ? 0.0F : (float)(itemstack.m_41779_() - entity.m_21212_()) / 20.0F;
            }
        });
        ItemProperties.register(YakurumItem.AQUATIC_BOW.get(), new ResourceLocation("pulling"), (itemstack, world, entity, seed) -> {
            return entity != null && entity.m_6117_() && entity.m_21211_() == itemstack ? 1.0F : 0.0F;
        });

        ItemProperties.register(YakurumItem.WATER_BOW.get(), new ResourceLocation("pull"), (itemstack, world, entity, seed) -> {
            if (entity == null) {
                return 0.0F;
            } else {
                return entity.m_21211_() != itemstack ? 0.0F : (float)(itemstack.m_41779_() - entity.m_21212_()) / 20.0F;
            }
        });
        ItemProperties.register(YakurumItem.WATER_BOW.get(), new ResourceLocation("pulling"), (itemstack, world, entity, seed) -> {
            return entity != null && entity.m_6117_() && entity.m_21211_() == itemstack ? 1.0F : 0.0F;
        });

        ItemProperties.register(YakurumItem.BUBBLE_BOW.get(), new ResourceLocation("pull"), (itemstack, world, entity, seed) -> {
            if (entity == null) {
                return 0.0F;
            } else {
                return entity.m_21211_() != itemstack ? 0.0F : (float)(itemstack.m_41779_() - entity.m_21212_()) / 20.0F;
            }
        });
        ItemProperties.register(YakurumItem.BUBBLE_BOW.get(), new ResourceLocation("pulling"), (itemstack, world, entity, seed) -> {
            return entity != null && entity.m_6117_() && entity.m_21211_() == itemstack ? 1.0F : 0.0F;
        });

        ItemProperties.register(YakurumItem.SNOW_THROWER.get(), new ResourceLocation("pull"), (itemstack, world, entity, seed) -> {
            if (entity == null) {
                return 0.0F;
            } else {
                return entity.m_21211_() != itemstack ? 0.0F : (float)(itemstack.m_41779_() - entity.m_21212_()) / 20.0F;
            }
        });
        ItemProperties.register(YakurumItem.SNOW_THROWER.get(), new ResourceLocation("pulling"), (itemstack, world, entity, seed) -> {
            return entity != null && entity.m_6117_() && entity.m_21211_() == itemstack ? 1.0F : 0.0F;
        });

        ItemProperties.register(YakurumItem.WATER_TRIPLE_LONGBOW.get(), new ResourceLocation("pull"), (itemstack, world, entity, seed) -> {
            if (entity == null) {
                return 0.0F;
            } else {
                return entity.m_21211_() != itemstack ? 0.0F : (float)(itemstack.m_41779_() - entity.m_21212_()) / 20.0F;
            }
        });
        ItemProperties.register(YakurumItem.WATER_TRIPLE_LONGBOW.get(), new ResourceLocation("pulling"), (itemstack, world, entity, seed) -> {
            return entity != null && entity.m_6117_() && entity.m_21211_() == itemstack ? 1.0F : 0.0F;
        });


        ItemProperties.register(YakurumItem.POSEIDON_TRIDENT.get(), new ResourceLocation("pull"), (itemstack, world, entity, seed) -> {
            if (entity == null) {
                return 0.0F;
            } else {
                return entity.m_21211_() != itemstack ? 0.0F : (float)(itemstack.m_41779_() - entity.m_21212_()) / 20.0F;
            }
        });
        ItemProperties.register(YakurumItem.POSEIDON_TRIDENT.get(), new ResourceLocation("pulling"), (itemstack, world, entity, seed) -> {
            return entity != null && entity.m_6117_() && entity.m_21211_() == itemstack ? 1.0F : 0.0F;
        });


        ItemProperties.register(YakurumItem.WATER_SHURIKEN.get(), new ResourceLocation("pull"), (itemstack, world, entity, seed) -> {
            if (entity == null) {
                return 0.0F;
            } else {
                return entity.m_21211_() != itemstack ? 0.0F : (float)(itemstack.m_41779_() - entity.m_21212_()) / 20.0F;
            }
        });
        ItemProperties.register(YakurumItem.WATER_SHURIKEN.get(), new ResourceLocation("pulling"), (itemstack, world, entity, seed) -> {
            return entity != null && entity.m_6117_() && entity.m_21211_() == itemstack ? 1.0F : 0.0F;
        });

        // WATER_CROSSBOW gets four properties: the shared pull and pulling pair plus charged and
        // firework. The last two depend only on the stack, so they are computed even when entity
        // is null.
        ItemProperties.register(YakurumItem.WATER_CROSSBOW.get(), new ResourceLocation("pull"), (itemstack, world, entity, seed) -> {
            if (entity == null) {
                return 0.0F;
            } else {
                return entity.m_21211_() != itemstack ? 0.0F : (float)(itemstack.m_41779_() - entity.m_21212_()) / 20.0F;
            }
        });
        ItemProperties.register(YakurumItem.WATER_CROSSBOW.get(), new ResourceLocation("pulling"), (itemstack, world, entity, seed) -> {
            return entity != null && entity.m_6117_() && entity.m_21211_() == itemstack ? 1.0F : 0.0F;
        });
        // charged comes from the static WaterCrossbow.m_40932_ test on the stack alone.
        ItemProperties.register(YakurumItem.WATER_CROSSBOW.get(), new ResourceLocation("charged"), (stack, world, entity, seed) -> {
            return WaterCrossbow.m_40932_(stack) ? 1.0F : 0.0F;
        });
        ItemProperties.register(YakurumItem.WATER_CROSSBOW.get(), new ResourceLocation("firework"), (stack, world, entity, seed) -> {
            // firework is 1.0F only when WaterCrossbow.m_40871_ reports a match between the stack
            // and Items.f_42688_. Like charged, it ignores world, entity and seed.
            return WaterCrossbow.m_40871_(stack, Items.f_42688_) ? 1.0F : 0.0F;
        });
        // cast first checks which hand holds this exact stack, comparing by reference: flag checks
        // m_21205_ and flag1 checks m_21206_.
        ItemProperties.register(YakurumItem.OLD_FISHING_ROD.get(), new ResourceLocation("cast"), (itemStack, level, entity, seed) -> {
            if (entity == null) {
                return 0.0F;
            } else {
                boolean flag = entity.m_21205_() == itemStack;
                boolean flag1 = entity.m_21206_() == itemStack;
                // An off-hand rod does not count as cast while the main hand holds one
                if (entity.m_21205_().m_41720_() instanceof OldFishingRood) {
                    flag1 = false;
                }

                // Holding the stack is not enough. The result is 1.0F only for a Player whose
                // f_36083_ field is non-null, and any other kind of entity always reads 0.0F.
                return (flag || flag1) && entity instanceof Player && ((Player)entity).f_36083_ != null ? 1.0F : 0.0F;
            }
        });
        // active reads the stack's tag from m_41783_ and then its "active" entry via m_128471_.
        // The null check comes first, so a stack without a tag returns 0.0F without the key being
        // read.
        ItemProperties.register(YakurumItem.ILLAPA_DISMANTLER.get(), new ResourceLocation("active"), (itemStack, level, entity, seed) -> {
            CompoundTag tag = itemStack.m_41783_();
            if (tag != null && tag.m_128471_("active")) {
                return 1.0F;
            } else {
                return 0.0F;
            }
        });
        // TRITON_BOOTS uses the identical tag check under the same property name, so both items
        // switch on the same "active" entry.
        ItemProperties.register(YakurumItem.TRITON_BOOTS.get(), new ResourceLocation("active"), (itemStack, level, entity, seed) -> {
            CompoundTag tag = itemStack.m_41783_();
            if (tag != null && tag.m_128471_("active")) {
                return 1.0F;
            } else {
                return 0.0F;
            }
        });

        // HARPOON_CROSSBOW reuses WaterCrossbow.m_40932_ for charged but, unlike WATER_CROSSBOW,
        // registers no firework property.
        ItemProperties.register(YakurumItem.HARPOON_CROSSBOW.get(), new ResourceLocation("pull"), (itemstack, world, entity, seed) -> {
            if (entity == null) {
                return 0.0F;
            } else {
                return entity.m_21211_() != itemstack ? 0.0F : (float)(itemstack.m_41779_() - entity.m_21212_()) / 20.0F;
            }
        });
        ItemProperties.register(YakurumItem.HARPOON_CROSSBOW.get(), new ResourceLocation("pulling"), (itemstack, world, entity, seed) -> {
            return entity != null && entity.m_6117_() && entity.m_21211_() == itemstack ? 1.0F : 0.0F;
        });
        ItemProperties.register(YakurumItem.HARPOON_CROSSBOW.get(), new ResourceLocation("charged"), (stack, world, entity, seed) -> {
            return WaterCrossbow.m_40932_(stack) ? 1.0F : 0.0F;
        });
        });
    }

    /**
     * Maps each particle type to a provider factory, and Forge calls each factory with the sprite
     * set for that type. Each .get() resolves the registered particle type when this event fires,
     * so the types must be registered by then.
     */
    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event){
        event.registerSpriteSet(YakurumParticles.WATER.get(), NewWaterParticle::provider);
        event.registerSpriteSet(YakurumParticles.SACRED.get(), SacredParticle::provider);
        event.registerSpriteSet(YakurumParticles.TRITON.get(), TritonParticle::provider);
        event.registerSpriteSet(YakurumParticles.BITOMINOUS_FLAME.get(), BitominousFlamesParticle::provider);
        event.registerSpriteSet(YakurumParticles.ELECTRICITY.get(), ElectricityParticle::provider);
        // TROPICAL_SLIME ignores the sprite set it is passed. It builds its provider from a new
        // ItemStack of TROPICAL_SLIME_BALL, created each time the factory is invoked.
        event.registerSpriteSet(YakurumParticles.TROPICAL_SLIME.get(), sprite -> TropicalSlimeParticle.provider(new ItemStack(YakurumItem.TROPICAL_SLIME_BALL.get())));
        event.registerSpriteSet(YakurumParticles.INVERTIBLOOM_PETAL.get(), InvertiBloomPetal::provider);
        event.registerSpriteSet(YakurumParticles.FROSTARCE.get(), FrostarceParticle::provider);
    }

    /**
     * Registers two tint handlers, each bound to three items. Each handler rechecks the item type
     * before casting, so a stack of an unexpected item returns 16777215 (0xFFFFFF) instead of
     * failing the cast.
     */
    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        ItemColors itemcolors = event.getItemColors();
        itemcolors.m_92689_((stack, tintIndex) -> {
            // HockeyArmor.getColor receives both the stack and the tint index, so how each tint
            // layer is colored is decided there rather than in this lambda.
            return stack.m_41720_() instanceof HockeyArmor ? ((HockeyArmor)stack.m_41720_()).getColor(stack, tintIndex) : 16777215;
        }, YakurumItem.HOCKEY_HELMET.get(), YakurumItem.HOCKEY_CHESTPLATE.get(), YakurumItem.HOCKEY_LEGGINGS.get());
        itemcolors.m_92689_((stack, tintIndex) -> {
            Item item = stack.m_41720_();
            // Potion tints come from YakurumPotionUtils.getColor, which is given the tint index as
            // well, so the three potion items share one color rule.
            if(item instanceof YakurumPotion) {
                return YakurumPotionUtils.getColor(stack, tintIndex);
            }
            return 16777215;
        },
                YakurumItem.YAKURUM_POTION.get(),
        YakurumItem.YAKURUM_LINGERING_POTION.get(),
        YakurumItem.YAKURUM_SPLASH_POTION.get()
        );
    }


}
