/*
 * Server-side gameplay hooks react to world, item and registration events through static handlers
 * that keep no shared state. A right click with a specific music disc loads it into an empty
 * jukebox and starts rain, and water or ice projectiles landing on top of a cauldron raise its
 * fill level by one. Grindstone use is cancelled when tagged items carry exactly a given set of
 * enchantments. Items of two custom rarities get a bold, alternating two-colour name in tooltips
 * and in anvil renames. Attack attributes are rewritten for two special items and for hoes, and
 * brewing mixes are registered at startup.
 */
package com.norrofen.yakurum.events;

import com.norrofen.yakurum.YakurumEnumExtensions;
import com.norrofen.yakurum.enchantment.YakurumEnchantments;
import com.norrofen.yakurum.entities.projectiles.IceBall;
import com.norrofen.yakurum.entities.projectiles.WaterBall;
import com.norrofen.yakurum.init.YakurumComponents;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.init.YakurumPotions;
import com.norrofen.yakurum.init.YakurumTags;
import com.norrofen.yakurum.items.armors.WaterArmor;
import com.norrofen.yakurum.utils.accessors.HoeItemAccess;
import com.norrofen.yakurum.utils.potions.YakurumBrewing;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.function.Function;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.CommonHooks;
import net.neoforged.neoforge.event.AnvilUpdateEvent;
import net.neoforged.neoforge.event.GrindstoneEvent;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.jetbrains.annotations.NotNull;

@EventBusSubscriber(modid = "yakurum")
@SuppressWarnings("unused")
public class YakurumLevelEvents {

    /**
     * The disc is always read from the main hand, whichever hand the event reports. The handler
     * acts only on the server, only for the Ocean Whispers disc and only on a jukebox whose slot
     * is empty; in every other case it returns without touching the event, so the normal
     * interaction runs.
     */
    @SubscribeEvent
    public static void onJukeboxBlockRightClick(PlayerInteractEvent.RightClickBlock event) {
        // Get the level, block position, and the player from the event
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        Player player = event.getEntity();
        // This is the player's live stack, not a copy, so the later shrink changes the player's
        // inventory directly.
        ItemStack heldItem = player.getMainHandItem();

        // Check if the player is holding Ocean Whispers
        boolean item = heldItem.is(YakurumItems.OCEAN_WHISPERS_MUSIC_DISC.get());

        // Ensure this is executed only on the server side
        if (!level.isClientSide && item) {
            // Check if the clicked block is a jukebox
            if (level.getBlockState(pos).is(Blocks.JUKEBOX)) {
                // The pattern match below also covers a jukebox block with no block entity, which
                // is simply skipped.
                BlockEntity blockEntity = level.getBlockEntity(pos);
                if (blockEntity instanceof JukeboxBlockEntity jukebox) {
                    // Check if the jukebox is already playing a disc
                    if (jukebox.getItem(0).isEmpty()) {
                        // Simulate inserting the Ocean Whispers disc into the jukebox
                        jukebox.setItem(0, heldItem.copy());
                        // Cancelling stops the default right-click handling from also acting on
                        // the same click after the disc has been placed by hand.
                        event.setCanceled(true);

                        // Consume the disc unless the player is in creative or spectator mode
                        if (!player.isCreative() && !player.isSpectator()) {
                            // The jukebox received a copy made before this shrink, so reducing the
                            // player's stack does not empty the disc inside the jukebox.
                            heldItem.shrink(1); // Remove one Ocean Whispers item from the player's hand
                        }

                        // Start rain if it is not already raining
                        if (level instanceof ServerLevel serverLevel && !serverLevel.isRaining()) {
                            // Arguments are clear-weather time 0, rain time 6000 ticks (five
                            // minutes at 20 ticks per second), raining on, thunder off. The guard
                            // leaves an existing rain with its own timers untouched.
                            serverLevel.setWeatherParameters(0, 6000, true, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Both branches follow the same pattern: server side only, block hits only, top face only, and
     * a matching cauldron gains one fill level per hit up to the maximum of 3.
     */
    @SubscribeEvent
    public static void onImpact(ProjectileImpactEvent event) {
        // Water balls fill empty or water cauldrons; a powder snow or lava cauldron hit by one is
        // ignored.
        if (event.getEntity() instanceof WaterBall waterball) {
            Level level = waterball.level();
            if (!level.isClientSide && event.getRayTraceResult() instanceof BlockHitResult hitResult) {
                // Hits on the sides or bottom of a cauldron do nothing.
                if (hitResult.getDirection() == Direction.UP) { // Impact on top face
                    BlockPos pos = hitResult.getBlockPos();
                    BlockState blockState = level.getBlockState(pos);

                    // An empty CAULDRON has no LEVEL property, so its level counts as 0 and the
                    // first hit turns it into a level-1 water cauldron.
                    if (blockState.is(Blocks.CAULDRON) || blockState.is(Blocks.WATER_CAULDRON)) {
                        int currentLevel = 0;
                        // The property check keeps getValue from throwing if the state lacks
                        // LEVEL.
                        if (blockState.is(Blocks.WATER_CAULDRON) && blockState.hasProperty(LayeredCauldronBlock.LEVEL)) {
                            currentLevel = blockState.getValue(LayeredCauldronBlock.LEVEL);
                        }

                        // Trace: empty → 1, 1 → 2, 2 → 3; at 3 the block is left as it is and only
                        // a cloud particle is sent.
                        if (currentLevel < 3) { // Max level is 3
                            int newLevel = currentLevel + 1;
                            // The new state is built from WATER_CAULDRON's default, which replaces
                            // an empty CAULDRON block outright rather than editing its state.
                            BlockState newState = Blocks.WATER_CAULDRON.defaultBlockState()
                                    .setValue(LayeredCauldronBlock.LEVEL, newLevel);

                            // UPDATE_ALL notifies neighbours and sends the change to clients, so
                            // the new fill level shows up without a reload.
                            level.setBlock(pos, newState, Block.UPDATE_ALL);

                            // Play sound feedback for filling the cauldron
                            level.playSound(null, pos, SoundEvents.BUCKET_FILL, SoundSource.BLOCKS, 1.0F, 1.0F);

                            // Add particles for visual feedback
                            level.addParticle(ParticleTypes.SPLASH, pos.getX() + 0.5, pos.getY() + 1.1, pos.getZ() + 0.5, 0.0, 0.1, 0.0);
                        } else {
                            // If the cauldron is full, add cloud particles
                            level.addParticle(ParticleTypes.CLOUD, pos.getX() + 0.5, pos.getY() + 1.1, pos.getZ() + 0.5, 0.0, 0.1, 0.0);
                        }
                    }
                }
            }
        }

        // Ice balls mirror the water branch with powder snow: they fill empty or powder snow
        // cauldrons and ignore water cauldrons.
        if (event.getEntity() instanceof IceBall iceBall) {
            Level level = iceBall.level();
            if (!level.isClientSide && event.getRayTraceResult() instanceof BlockHitResult hitResult) {
                if (hitResult.getDirection() == Direction.UP) { // Impact on top face
                    BlockPos pos = hitResult.getBlockPos();
                    BlockState blockState = level.getBlockState(pos);

                    // A water cauldron matches neither test here, so ice never mixes into water.
                    if (blockState.is(Blocks.CAULDRON) || blockState.is(Blocks.POWDER_SNOW_CAULDRON)) {
                        int currentLevel = 0;
                        if (blockState.is(Blocks.POWDER_SNOW_CAULDRON) && blockState.hasProperty(LayeredCauldronBlock.LEVEL)) {
                            currentLevel = blockState.getValue(LayeredCauldronBlock.LEVEL);
                        }

                        if (currentLevel < 3) { // Max level is 3
                            int newLevel = currentLevel + 1;
                            BlockState newState = Blocks.POWDER_SNOW_CAULDRON.defaultBlockState()
                                    .setValue(LayeredCauldronBlock.LEVEL, newLevel);

                            level.setBlock(pos, newState, Block.UPDATE_ALL);

                            // Play sound feedback for filling the cauldron
                            level.playSound(null, pos, SoundEvents.BUCKET_FILL_POWDER_SNOW, SoundSource.BLOCKS, 1.0F, 1.0F);

                            // Add particles for visual feedback
                            level.addParticle(ParticleTypes.ITEM_SNOWBALL, pos.getX() + 0.5, pos.getY() + 1.1, pos.getZ() + 0.5, 0.0, 0.1, 0.0);
                        } else {
                            // If the cauldron is full, add cloud particles
                            level.addParticle(ParticleTypes.CLOUD, pos.getX() + 0.5, pos.getY() + 1.1, pos.getZ() + 0.5, 0.0, 0.1, 0.0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Five independent checks run in turn; each may cancel the event and none undoes an earlier
     * cancel, so a single matching rule is enough to block the grindstone.
     */
    @Deprecated
    @SubscribeEvent
    public static void onGrindstoneUse(GrindstoneEvent.OnPlaceItem event) {
        // Top and bottom grindstone slots; either may be an empty stack, which has no enchantments
        // and so never matches a rule.
        ItemStack itemStack = event.getTopItem();
        ItemStack itemStack2 = event.getBottomItem();
        // requireNonNull makes the handler throw right away if the enchantment registry cannot be
        // resolved, instead of failing later on a null lookup.
        HolderLookup.RegistryLookup<Enchantment> lookup = Objects.requireNonNull(CommonHooks.resolveLookup(Registries.ENCHANTMENT));
        // The tag is tested on either slot, but the enchantment rule below is then applied to both
        // slots. For example, a tagged weapon on top with a plain item below that carries exactly
        // these two enchantments is still blocked.
        if (itemStack.getItem().builtInRegistryHolder().is(YakurumTags.Items.YAKURUM_WATER_WEAPONS)
                || itemStack2.getItem().builtInRegistryHolder().is(YakurumTags.Items.YAKURUM_WATER_WEAPONS)) {

            // Lookup Enchantments from the registry
            Optional<Holder.Reference<Enchantment>> maritimeRestorationHolderOpt = lookup.get(YakurumEnchantments.MARITIME_RESTORATION);
            Optional<Holder.Reference<Enchantment>> aquaticAspectHolderOpt = lookup.get(YakurumEnchantments.AQUATIC_ASPECT);

            // Ensure the enchantments exist before proceeding
            if (maritimeRestorationHolderOpt.isPresent() && aquaticAspectHolderOpt.isPresent()) {
                Holder<Enchantment> maritimeRestorationHolder = maritimeRestorationHolderOpt.get();
                Holder<Enchantment> aquaticAspectHolder = aquaticAspectHolderOpt.get();

                // Get levels from both items for both enchantments
                int maritimeRestorationLevelTop = EnchantmentHelper.getItemEnchantmentLevel(maritimeRestorationHolder, itemStack);
                int maritimeRestorationLevelBottom = EnchantmentHelper.getItemEnchantmentLevel(maritimeRestorationHolder, itemStack2);

                int aquaticAspectLevelTop = EnchantmentHelper.getItemEnchantmentLevel(aquaticAspectHolder, itemStack);
                int aquaticAspectLevelBottom = EnchantmentHelper.getItemEnchantmentLevel(aquaticAspectHolder, itemStack2);

                // Check if the top item has only the two enchantments
                boolean topOnlyEnchantments = (itemStack.getEnchantments().size() == 2) &&
                        maritimeRestorationLevelTop > 0 &&
                        aquaticAspectLevelTop > 0;

                // Check if the bottom item has only the two enchantments
                boolean bottomOnlyEnchantments = (itemStack2.getEnchantments().size() == 2) &&
                        maritimeRestorationLevelBottom > 0 &&
                        aquaticAspectLevelBottom > 0;

                // Deny the operation if either item has only these two enchantments
                if (topOnlyEnchantments || bottomOnlyEnchantments) {
                    // Cancelling here stops the grindstone from producing a result for the current
                    // pair.
                    event.setCanceled(true);
                }
            }
        }

        // An item in both the weapons tag and the tools tag goes through both rules, so it is
        // blocked if it has either the two-enchantment set or the three-enchantment set.
        if (itemStack.getItem().builtInRegistryHolder().is(YakurumTags.Items.YAKURUM_WATER_TOOLS)
                || itemStack2.getItem().builtInRegistryHolder().is(YakurumTags.Items.YAKURUM_WATER_TOOLS)) {

            // Lookup Enchantments from the registry
            Optional<Holder.Reference<Enchantment>> maritimeRestorationHolderOpt = lookup.get(YakurumEnchantments.MARITIME_RESTORATION);
            Optional<Holder.Reference<Enchantment>> aquaticAspectHolderOpt = lookup.get(YakurumEnchantments.AQUATIC_ASPECT);
            Optional<Holder.Reference<Enchantment>> hydroEfficiencyHolderOpt = lookup.get(YakurumEnchantments.HYDROEFFICIENCY);

            // Ensure the enchantments exist before proceeding
            if (maritimeRestorationHolderOpt.isPresent() && aquaticAspectHolderOpt.isPresent() && hydroEfficiencyHolderOpt.isPresent()) {
                Holder<Enchantment> maritimeRestorationHolder = maritimeRestorationHolderOpt.get();
                Holder<Enchantment> aquaticAspectHolder = aquaticAspectHolderOpt.get();
                Holder<Enchantment> hydroEfficiencyHolder = hydroEfficiencyHolderOpt.get();

                // Get levels from both items for all three enchantments
                int maritimeRestorationLevelTop = EnchantmentHelper.getItemEnchantmentLevel(maritimeRestorationHolder, itemStack);
                int maritimeRestorationLevelBottom = EnchantmentHelper.getItemEnchantmentLevel(maritimeRestorationHolder, itemStack2);

                int aquaticAspectLevelTop = EnchantmentHelper.getItemEnchantmentLevel(aquaticAspectHolder, itemStack);
                int aquaticAspectLevelBottom = EnchantmentHelper.getItemEnchantmentLevel(aquaticAspectHolder, itemStack2);

                // Hydro Efficiency completes the three-enchantment set that the count of 3 below
                // must match exactly.
                int hydroEfficiencyLevelTop = EnchantmentHelper.getItemEnchantmentLevel(hydroEfficiencyHolder, itemStack);
                int hydroEfficiencyLevelBottom = EnchantmentHelper.getItemEnchantmentLevel(hydroEfficiencyHolder, itemStack2);

                // Check if the top item has only the three enchantments
                boolean topOnlyEnchantments = (itemStack.getEnchantments().size() == 3) &&
                        maritimeRestorationLevelTop > 0 &&
                        aquaticAspectLevelTop > 0 &&
                        hydroEfficiencyLevelTop > 0;

                // Check if the bottom item has only the three enchantments
                boolean bottomOnlyEnchantments = (itemStack2.getEnchantments().size() == 3) &&
                        maritimeRestorationLevelBottom > 0 &&
                        aquaticAspectLevelBottom > 0 &&
                        hydroEfficiencyLevelBottom > 0;

                // Deny the operation if either item has only these three enchantments
                if (topOnlyEnchantments || bottomOnlyEnchantments) {
                    // A tool with all three enchantments plus any fourth one has a count of 4 and
                    // is not blocked.
                    event.setCanceled(true);
                }
            }
        }

        // Water armor is matched by class, not by a tag, so any subclass of WaterArmor is
        // included.
        if (itemStack.getItem() instanceof WaterArmor || itemStack2.getItem() instanceof WaterArmor) {

            // Lookup Enchantments from the registry
            Optional<Holder.Reference<Enchantment>> maritimeRestorationHolderOpt = lookup.get(YakurumEnchantments.MARITIME_RESTORATION);

            // Ensure the enchantments exist before proceeding
            if (maritimeRestorationHolderOpt.isPresent()) {
                Holder<Enchantment> maritimeRestorationHolder = maritimeRestorationHolderOpt.get();

                // Get levels from both items for the "Maritime Restoration" enchantment
                int maritimeRestorationLevelTop = EnchantmentHelper.getItemEnchantmentLevel(maritimeRestorationHolder, itemStack);
                int maritimeRestorationLevelBottom = EnchantmentHelper.getItemEnchantmentLevel(maritimeRestorationHolder, itemStack2);

                // Check if the top item has only the "Maritime Restoration" enchantment
                boolean topOnlyMaritimeRestoration = (itemStack.getEnchantments().size() == 1) &&
                        maritimeRestorationLevelTop > 0;

                // Check if the bottom item has only the "Maritime Restoration" enchantment
                boolean bottomOnlyMaritimeRestoration = (itemStack2.getEnchantments().size() == 1) &&
                        maritimeRestorationLevelBottom > 0;

                // Deny the operation if either item has only the "Maritime Restoration" enchantment
                if (topOnlyMaritimeRestoration || bottomOnlyMaritimeRestoration) {
                    // Cancels only for the single-enchantment case; the two- and three-enchantment
                    // rules above act independently.
                    event.setCanceled(true);
                }
            }
        }

        // Check if either slot contains any FrostArce tool
        if (itemStack.getItem().builtInRegistryHolder().is(YakurumTags.Items.YAKURUM_FROSTARCE_TOOLS)
                || itemStack2.getItem().builtInRegistryHolder().is(YakurumTags.Items.YAKURUM_FROSTARCE_TOOLS)) {

            // Lookup Enchantments from the registry
            Optional<Holder.Reference<Enchantment>> arcticAspectHolderOpt = lookup.get(YakurumEnchantments.ARCTIC_ASPECT);

            // Ensure the "Arctic Aspect" enchantment exists before proceeding
            if (arcticAspectHolderOpt.isPresent()) {
                // Same single-enchantment rule as for water armor, keyed on Arctic Aspect for
                // items in the FrostArce tools tag.
                Holder<Enchantment> arcticAspectHolder = arcticAspectHolderOpt.get();

                // Get levels from both items for the "Arctic Aspect" enchantment
                int arcticAspectLevelTop = EnchantmentHelper.getItemEnchantmentLevel(arcticAspectHolder, itemStack);
                // A zero level here means the item lacks Arctic Aspect, which the check below
                // treats as no match even when the count is 1.
                int arcticAspectLevelBottom = EnchantmentHelper.getItemEnchantmentLevel(arcticAspectHolder, itemStack2);

                // Check if the top item has only the "Arctic Aspect" enchantment
                boolean topOnlyArcticAspect = (itemStack.getEnchantments().size() == 1) &&
                        arcticAspectLevelTop > 0;

                // Check if the bottom item has only the "Arctic Aspect" enchantment
                boolean bottomOnlyArcticAspect = (itemStack2.getEnchantments().size() == 1) &&
                        arcticAspectLevelBottom > 0;

                // Deny the operation if either item has only the "Arctic Aspect" enchantment
                if (topOnlyArcticAspect || bottomOnlyArcticAspect) {
                    // Either slot holding only Arctic Aspect blocks the grindstone.
                    event.setCanceled(true);
                }
            }
        }

        // Check if either slot contains any FrostArce item
        if (itemStack.is(YakurumTags.Items.YAKURUM_FROSTARCE_ITEMS)
                || itemStack2.is(YakurumTags.Items.YAKURUM_FROSTARCE_ITEMS)) {

            // Lookup Enchantments from the registry
            Optional<Holder.Reference<Enchantment>> frostbiteHolderOpt = lookup.get(YakurumEnchantments.FROSTBITE);

            // Ensure the "Frostbite" enchantment exists before proceeding
            if (frostbiteHolderOpt.isPresent()) {
                // ItemStack.is(tag) above and builtInRegistryHolder().is(tag) in the earlier rules
                // both test item tag membership; here the rule is keyed on Frostbite.
                Holder<Enchantment> frostbiteHolder = frostbiteHolderOpt.get();

                // Get levels from both items for the "Frostbite" enchantment
                int frostbiteLevelTop = EnchantmentHelper.getItemEnchantmentLevel(frostbiteHolder, itemStack);
                // Frostbite levels are read for both slots, although only one slot needs to be
                // tagged.
                int frostbiteLevelBottom = EnchantmentHelper.getItemEnchantmentLevel(frostbiteHolder, itemStack2);

                // Check if the top item has only the "Frostbite" enchantment
                boolean topOnlyFrostbite = (itemStack.getEnchantments().size() == 1) &&
                        frostbiteLevelTop > 0;

                // Check if the bottom item has only the "Frostbite" enchantment
                boolean bottomOnlyFrostbite = (itemStack2.getEnchantments().size() == 1) &&
                        frostbiteLevelBottom > 0;

                // Deny the operation if either item has only the "Frostbite" enchantment
                if (topOnlyFrostbite || bottomOnlyFrostbite) {
                    // Frostbite as the only enchantment on either slot blocks the grindstone.
                    event.setCanceled(true);
                }
            }
        }
    }

    /**
     * Only the two custom rarities are restyled; every other item keeps its tooltip as it is.
     */
    @SubscribeEvent
    public static void onTooltipRarity(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        // Rarity values are compared by identity against the values registered for the mod's enum
        // extensions.
        Rarity rarity = stack.getRarity();
        Component baseName = stack.getHoverName();

        // Replacing index 0 swaps only the name line and keeps every other tooltip line in place.
        if (rarity == YakurumEnumExtensions.YAKURUM_AQUA.getValue()) {
            // alternate between blue and purple
            event.getToolTip().set(0, applyDualColorStyle(stack, baseName, ChatFormatting.BLUE, ChatFormatting.DARK_PURPLE));
        } else if (rarity == YakurumEnumExtensions.YAKURUM_FROST.getValue()) {
            event.getToolTip().set(0, applyDualColorStyle(stack, baseName, ChatFormatting.AQUA, ChatFormatting.WHITE));
        }
    }

    /**
     * Builds the name one literal per character. Non-blank characters are bold and alternate
     * between the two colours, while whitespace keeps the base style and does not advance the
     * alternation. Trace "Ab c": A=color1, b=color2, space=base style, c=color1.
     */
    private static Component applyDualColorStyle(ItemStack stack, Component baseName, ChatFormatting color1, ChatFormatting color2) {
        // getString flattens the name to plain text, so styling on inner parts is dropped; only
        // the top-level style read below is kept.
        String nameText = baseName.getString();
        MutableComponent builder = Component.empty();

        // Get the base style from the hover name
        Style baseStyle = baseName.getStyle();

        // Renamed items are shown in italics
        Style finalBaseStyle = baseStyle;
        // A stack with a CUSTOM_NAME component is drawn in italics, on top of whatever base style
        // the name already has.
        if (stack.has(DataComponents.CUSTOM_NAME)) {
            finalBaseStyle = finalBaseStyle.withItalic(true);
        }

        // Loop through each character in the name and apply alternating colors
        ChatFormatting currentColor = color1; // Start with color1

        for (char c : nameText.toCharArray()) {
            String character = String.valueOf(c);

            // Whitespace keeps the base style and does not advance the color
            if (character.isBlank()) {
                // Whitespace keeps only the base style, so spaces carry no colour or bold.
                builder.append(Component.literal(character).withStyle(finalBaseStyle));
            } else {
                // Apply the color and preserve the base style (like italics)
                Style charStyle = finalBaseStyle.withColor(currentColor).withBold(true);
                // Each coloured character keeps the base style's other settings, such as italics,
                // while bold and colour are forced.
                builder.append(Component.literal(character).withStyle(charStyle));

                // Alternate to the next color
                currentColor = (currentColor == color1) ? color2 : color1;
            }
        }

        // The result is a fresh component; baseName and the stack are left unchanged.
        return builder;
    }

    /**
     * Acts only on a pure rename, with an empty right slot and a non-blank name, for the two
     * custom rarities. The coloured text is written into the output stack's CUSTOM_NAME, so unlike
     * the tooltip styling it stays with the item.
     */
    @SubscribeEvent
    public static void onAnvilUpdateRarity(AnvilUpdateEvent event) {
        ItemStack stack = event.getLeft();
        // With material in the right slot the handler returns early and leaves the anvil result as
        // it was.
        if (!event.getRight().isEmpty()) {
            return;
        }
        Rarity rarity = stack.getRarity();
        // An empty left stack is skipped before its rarity matters.
        if(!stack.isEmpty() && rarity == YakurumEnumExtensions.YAKURUM_AQUA.getValue()) {
            String name = event.getName();
            // A null or blank name returns without setting an output, so the default anvil result
            // stands.
            if (name == null || name.isBlank()) {
                return;
            }

            // Whitespace is appended without style, and each other character gets the current
            // colour plus BOLD.
            MutableComponent coloredName = Component.empty();
            ChatFormatting currentColor = ChatFormatting.BLUE;
            for (char c : name.toCharArray()) {
                String s = String.valueOf(c);
                if (s.isBlank()) {
                    coloredName.append(Component.literal(s));
                    continue;
                }
                coloredName.append(Component.literal(s).withStyle(currentColor).withStyle(ChatFormatting.BOLD));
                // Trace "Ho o": H blue, o purple, space plain, o blue.
                currentColor = currentColor == ChatFormatting.BLUE ? ChatFormatting.DARK_PURPLE : ChatFormatting.BLUE;
            }

            // The copy keeps the item in the left slot unchanged until the player takes the
            // result.
            ItemStack outputStack = stack.copy();
            outputStack.set(DataComponents.CUSTOM_NAME, coloredName);
            event.setOutput(outputStack);
            // Adds one level to whatever cost the event already holds; for example, 1 becomes 2.
            event.setCost(event.getCost() + 1);
        }
        // The rarity cannot equal both values, so at most one of the two branches sets an output.
        // Because the result carries CUSTOM_NAME, the tooltip handler later redraws it in italics,
        // restarting the alternation from this name's plain text.
        if(!stack.isEmpty() && rarity == YakurumEnumExtensions.YAKURUM_FROST.getValue()) {
            String name = event.getName();
            if (name == null || name.isBlank()) {
                return;
            }
            MutableComponent coloredName = Component.empty();
            ChatFormatting currentColor = ChatFormatting.AQUA;
            for (char c : name.toCharArray()) {
                String s = String.valueOf(c);
                if (s.isBlank()) {
                    coloredName.append(Component.literal(s));
                    continue;
                }
                coloredName.append(Component.literal(s).withStyle(currentColor).withStyle(ChatFormatting.BOLD));
                currentColor = currentColor == ChatFormatting.AQUA ? ChatFormatting.WHITE : ChatFormatting.AQUA;
            }
            // Same copy, rename and cost bump as the aqua branch, using aqua and white.
            ItemStack outputStack = stack.copy();
            outputStack.set(DataComponents.CUSTOM_NAME, coloredName);
            event.setOutput(outputStack);
            event.setCost(event.getCost() + 1);
        }
    }

    /**
     * Computes a new main-hand attack damage for two specific items from their default modifier
     * and flags stored on the stack; all other items pass through unchanged.
     */
    @SubscribeEvent
    public static void onEnchantmentAttributeCheck(ItemAttributeModifierEvent event) {

        // Check if the item being modified is the night sword
        ItemStack stack = event.getItemStack();

        if (stack.is(YakurumItems.NIGHT_SWORD.get())) {
            // Modify the attack damage based on the night component
            applyDamageModifier(event, (base) -> {
                // A missing component counts as false, so a stack that was never flagged keeps its
                // base damage.
                boolean isNight = stack.getOrDefault(YakurumComponents.IS_NIGHT.get(), false);
                if (isNight) {
                    // Trace: a base of 6 becomes 15 at night.
                    return base + 9;
                } else {
                    return base;
                }
            });
        } else if (stack.is(YakurumItems.INTI_WAND.get())) {
            // Modify the attack damage based on the time of day components
            applyDamageModifier(event, (base) -> {
                boolean isDay = stack.getOrDefault(YakurumComponents.IS_DAY.get(), false);
                boolean isNoon = stack.getOrDefault(YakurumComponents.IS_NOON.get(), false);
                // Noon is tested first, so it wins even when the day flag is also set. With a base
                // of 4: noon gives 19, day only gives 7, neither gives 4.
                if (isNoon) {
                    return base + 15;
                } else if (isDay) {
                    return base + 3;
                } else {
                    return base;
                }
            });
        }
    }

    /**
     * Takes the first main-hand ATTACK_DAMAGE amount from the item's default modifiers, passes it
     * through the calculator and swaps in a modifier with the base attack damage id. Because the
     * base comes from the defaults, changes made to the event by other handlers are not part of
     * it. With no such entry, nothing changes.
     */
    private static void applyDamageModifier(ItemAttributeModifierEvent event, Function<Float, Float> damageCalculator) {
        // Get the original attack damage
        OptionalDouble originalDamage = event.getDefaultModifiers().modifiers().stream()
                .filter(entry -> entry.attribute().equals(Attributes.ATTACK_DAMAGE) &&
                        entry.slot() == EquipmentSlotGroup.MAINHAND)
                .mapToDouble(entry -> entry.modifier().amount())
                .findFirst();

        if (originalDamage.isPresent()) {
            // The amount is narrowed from double to float because the calculator works on Float.
            float baseDamage = (float) originalDamage.getAsDouble();
            float totalDamage = damageCalculator.apply(baseDamage);

            // Reusing the base damage id makes this modifier take the place of the default entry
            // instead of stacking with it.
            AttributeModifier damageModifier = new AttributeModifier(
                    Item.BASE_ATTACK_DAMAGE_ID,
                    totalDamage,
                    AttributeModifier.Operation.ADD_VALUE
            );
            // Only the MAINHAND slot group is replaced; other slots keep their modifiers.
            event.replaceModifier(Attributes.ATTACK_DAMAGE, damageModifier, EquipmentSlotGroup.MAINHAND);
        }
    }

    /**
     * Changes hoes only when their class also implements HoeItemAccess, which supplies the tool
     * material used to size a damage bonus. The attack speed is set for every such hoe.
     */
    @SubscribeEvent
    public static void onHoeAttributes(ItemAttributeModifierEvent event) {
        ItemStack stack = event.getItemStack();
        // Both checks are needed: HoeItem limits this to hoes, and the accessor check supplies the
        // material.
        if (stack.getItem() instanceof HoeItem) {
            if (stack.getItem() instanceof HoeItemAccess accessor) {
                // Get the original attack damage
                OptionalDouble originalDamage = event.getDefaultModifiers().modifiers().stream()
                        .filter(entry -> entry.attribute().equals(Attributes.ATTACK_DAMAGE) &&
                                entry.slot() == EquipmentSlotGroup.MAINHAND)
                        .mapToDouble(entry -> entry.modifier().amount())
                        .findFirst();

                // Without a default main-hand damage entry, the damage stays as it is but the
                // speed below is still applied.
                if (originalDamage.isPresent()) {
                    float totalDamage = (float) originalDamage.getAsDouble();
                    ToolMaterial material = accessor.yakurum$getMaterial();
                    AttributeModifier damageModifier = getAttributeModifier(totalDamage, material);
                    event.replaceModifier(Attributes.ATTACK_DAMAGE, damageModifier, EquipmentSlotGroup.MAINHAND);
                }

                // The -2 is added to the player's base attack speed, which is 4.0 by default,
                // giving 2.0 attacks per second whatever the hoe's material.
                AttributeModifier speedModifier = new AttributeModifier(
                        Item.BASE_ATTACK_SPEED_ID,
                        -2f,
                        AttributeModifier.Operation.ADD_VALUE
                );
                event.replaceModifier(Attributes.ATTACK_SPEED, speedModifier, EquipmentSlotGroup.MAINHAND);
            }
        }
    }

    /**
     * Adds a fixed bonus by material to the default damage: +0.75 for wood or gold, +1.0 for iron
     * or stone, +1.25 for netherite or diamond. Any other material, such as a custom one, gets no
     * bonus.
     */
    @NotNull
    private static AttributeModifier getAttributeModifier(float totalDamage, ToolMaterial material) {
        float finalDamage = totalDamage;
        // Trace: an iron hoe with a default of 1.0 ends at 2.0; a diamond one at 1.0 ends at 2.25.
        if (material == ToolMaterial.WOOD || material == ToolMaterial.GOLD) {
            finalDamage = finalDamage + 0.75f;
        } else if (material == ToolMaterial.IRON || material == ToolMaterial.STONE) {
            finalDamage = finalDamage + 1.0f;
        } else if (material == ToolMaterial.NETHERITE || material == ToolMaterial.DIAMOND) {
            finalDamage = finalDamage + 1.25f;
        }
        // The modifier is keyed by the base attack damage id so that it replaces the default
        // entry.
        return new AttributeModifier(
                HoeItem.BASE_ATTACK_DAMAGE_ID,
                finalDamage,
                AttributeModifier.Operation.ADD_VALUE
        );
    }

    /**
     * Registers all brewing recipes once, while the potion brewing table is being built.
     */
    @SubscribeEvent
    public static void onBrewingRecipeRegister(RegisterBrewingRecipesEvent event){
        PotionBrewing.Builder builder = event.getBuilder();

        // addMix(input potion, ingredient, output): each of these brews from an awkward potion.
        builder.addMix(Potions.AWKWARD, YakurumItems.INK_BALL.get(), YakurumPotions.BLINDNESS);
        builder.addMix(Potions.AWKWARD, YakurumItems.GUARDIAN_THORN.get(), YakurumPotions.THORNS);
        builder.addMix(Potions.AWKWARD, YakurumItems.WATER_BALL.get(), YakurumPotions.DROWN);
        builder.addMix(Potions.AWKWARD, YakurumItems.INVERSIBERRIES.get(), YakurumPotions.INVERSION);
        // The pearl leads to the vanilla Luck potion rather than a custom one.
        builder.addMix(Potions.AWKWARD, YakurumItems.PEARL.get(), Potions.LUCK);

        builder.addMix(Potions.AWKWARD, Items.ENDER_PEARL, YakurumPotions.TELEPORT);
        // addStartMix also adds a water-to-mundane step for the ingredient alongside the
        // awkward-to-result mix.
        builder.addStartMix(Items.GOLDEN_APPLE, YakurumPotions.CURE);
        builder.addMix(Potions.AWKWARD, Items.TNT, YakurumPotions.EXPLOSION);
        builder.addMix(Potions.AWKWARD, Items.FIREWORK_STAR, YakurumPotions.LAUNCH);
        builder.addMix(Potions.AWKWARD, Items.FIRE_CHARGE, YakurumPotions.COMBUSTION);
        builder.addStartMix(Items.MILK_BUCKET, YakurumPotions.DISPEL);

        // Redstone lengthens and glowstone strengthens existing potions; armor boost and immovable
        // take glowstone twice, so each has a chain of three levels.
        builder.addMix(YakurumPotions.FREEZE, Items.REDSTONE, YakurumPotions.LONG_FREEZE);
        builder.addMix(YakurumPotions.THORNS, Items.REDSTONE, YakurumPotions.LONG_THORNS);
        builder.addMix(YakurumPotions.WITHER, Items.GLOWSTONE_DUST, YakurumPotions.STRONG_WITHER);
        builder.addMix(YakurumPotions.ARMOR_BOOST, Items.GLOWSTONE_DUST, YakurumPotions.STRONG_ARMOR_BOOST);
        builder.addMix(YakurumPotions.STRONG_ARMOR_BOOST, Items.GLOWSTONE_DUST, YakurumPotions.ULTRA_STRONG_ARMOR_BOOST);
        builder.addMix(YakurumPotions.IMMOVABLE, Items.GLOWSTONE_DUST, YakurumPotions.STRONG_IMMOVABLE);
        builder.addMix(YakurumPotions.STRONG_IMMOVABLE, Items.GLOWSTONE_DUST, YakurumPotions.ULTRA_STRONG_IMMOVABLE);
        builder.addMix(YakurumPotions.DROWN, Items.GLOWSTONE_DUST, YakurumPotions.STRONG_DROWN);
        builder.addMix(YakurumPotions.CORROSION, Items.GLOWSTONE_DUST, YakurumPotions.STRONG_CORROSION);
        builder.addMix(YakurumPotions.REPAIR, Items.GLOWSTONE_DUST, YakurumPotions.STRONG_REPAIR);
        builder.addMix(YakurumPotions.SPIN, Items.GLOWSTONE_DUST, YakurumPotions.STRONG_SPIN);

        // The three bottle kinds passed to every chance recipe below.
        List<Item> BASE_POTIONS = List.of(
                Items.POTION,
                Items.SPLASH_POTION,
                Items.LINGERING_POTION
        );

        // Each chance recipe names an ingredient, two possible potions and a per-recipe float.
        // Several outputs here, such as SPIN, WITHER, ARMOR_BOOST, CORROSION, FREEZE and
        // IMMOVABLE, are inputs of the upgrade mixes above.
        builder.addRecipe(YakurumBrewing.chancePotion(BASE_POTIONS,YakurumItems.CHARGED_CREEPER_SCALE.get(),YakurumPotions.LIGHTNING,YakurumPotions.ELECTRICITY,0.3F));
        builder.addRecipe(YakurumBrewing.chancePotion(BASE_POTIONS,YakurumItems.BITOMINOUS_DUST.get(),YakurumPotions.REACH,YakurumPotions.SPIN,0.45F));
        builder.addRecipe(YakurumBrewing.chancePotion(BASE_POTIONS,Items.TOTEM_OF_UNDYING,YakurumPotions.RESURRECTION,YakurumPotions.PERPLEXITY,0.6F));
        builder.addRecipe(YakurumBrewing.chancePotion(BASE_POTIONS,Items.WITHER_ROSE,YakurumPotions.WITHER,YakurumPotions.DEATH,0.9F));
        builder.addRecipe(YakurumBrewing.chancePotion(BASE_POTIONS,YakurumItems.SPIDER_LEATHER.get(),YakurumPotions.CLIMB,YakurumPotions.STEP_UP,0.7F));
        // ARMOR_BOOST appears both here and as the second outcome of the raw iron block recipe, so
        // there are two ways to reach it.
        builder.addRecipe(YakurumBrewing.chancePotion(BASE_POTIONS,Items.ANCIENT_DEBRIS,YakurumPotions.ARMOR_BOOST,YakurumPotions.WEIGHT,0.8F));
        builder.addRecipe(YakurumBrewing.chancePotion(BASE_POTIONS,Items.SHULKER_SHELL,YakurumPotions.LEVITATION,YakurumPotions.FLIGHT,0.9F));
        builder.addRecipe(YakurumBrewing.chancePotion(BASE_POTIONS,Items.SPECTRAL_ARROW,YakurumPotions.KLUTZ,YakurumPotions.ARCHERY,0.4F));
        builder.addRecipe(YakurumBrewing.chancePotion(BASE_POTIONS,Items.RAW_IRON_BLOCK,YakurumPotions.CORROSION,YakurumPotions.ARMOR_BOOST,0.2F));
        // Freeze comes only from this recipe, so the long freeze mix depends on it.
        builder.addRecipe(YakurumBrewing.chancePotion(BASE_POTIONS,YakurumItems.ICE_BALL.get(),YakurumPotions.FREEZE,YakurumPotions.IMMOVABLE,0.65F));

    }
}
