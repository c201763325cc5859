/*
 * Adds custom lines to the client-side tooltips of this mod's weapons, relics, blocks and gear
 * through three static handlers that all receive every tooltip event. Each handler matches the
 * item by identity and hands a deferred builder to addOnShift, which runs the builder while SHIFT
 * is held and otherwise inserts one "hold SHIFT" hint line. Most builders place their lines the
 * same way: they find the first blank line, insert directly after it (or append when no line is
 * blank), and advance a running index so their lines keep their order. Effect lists come from
 * per-item maps of MobEffectInstance and are shown as the effect's display name plus its amplifier
 * as a Roman numeral. The duration is not shown.
 */
package com.norrofen.yakurum.events;

import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.items.WaterRelic;

import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

import static com.norrofen.yakurum.init.YakurumItems.*;

/**
 * The EventBusSubscriber annotation registers the static SubscribeEvent methods below for the
 * "yakurum" mod, so the three handlers run independently for each tooltip and are not called from
 * each other.
 */
@EventBusSubscriber(modid = "yakurum")
public class YakurumItemsTooltip {

    /**
     * Returns null when the event carries no entity, for example when a tooltip is built without a
     * player. Callers use that null to skip the branches that need a level.
     */
    private static Level getSafeLevel(ItemTooltipEvent event) {
        return(event.getEntity() != null) ? event.getEntity().level() : null;
    }

    /**
     * Covers the seven melee items whose details come from addTooltip. It does nothing when there
     * is no level, so these items then show neither the hint nor the details.
     */
    @SubscribeEvent
    public static void onItemToolTooltip(ItemTooltipEvent event) {
        ItemStack itemstack = event.getItemStack();
        List<Component> tooltip = event.getToolTip();

        Level level = getSafeLevel(event);
        if (level == null) return;

        Item item = itemstack.getItem();
        // Items are compared by reference against the registered singletons from YakurumItems, so
        // each supplier's get() must already resolve, which holds once registration has finished.
        if (item == NIGHT_SWORD.get() || item == FADING_DAGGER.get()
                || item == CURSE_SWORD.get() || item == LAUNCHER_SWORD.get()
                || item == FIRE_CORAL_BLADE.get() || item == TROLL_STICK.get()
                || item == THUNDER_SWORD.get()) {
            // The lambda reads event.getFlags() and the captured tooltip only when addOnShift
            // decides to run it, meaning only while SHIFT is down.
            addOnShift(tooltip, () -> addTooltip(itemstack, level, tooltip, event.getFlags()));
        }
    }

    /**
     * Covers the five water weapons, whose effect lines come from the table in
     * addToolsEffectTooltip. Like the first handler, it needs a non-null level before adding
     * anything.
     */
    @SubscribeEvent
    public static void onItemToolTooltipAlt(ItemTooltipEvent event) {
        ItemStack itemstack = event.getItemStack();
        List<Component> tooltip = event.getToolTip();

        Level level = getSafeLevel(event);
        if (level == null) return;

        Item item = itemstack.getItem();
        if (item == WATER_BATTLEAXE.get() || item == WATER_SCYTHE.get()
                || item == BIG_WATER_BLADE.get() || item == WATER_DAGGER.get()
                || item == ANCHOR.get()) {
            // The item set here matches the keys of the map in addToolsEffectTooltip, so each item
            // that passes this check gets an effect list.
            addOnShift(tooltip, () -> addToolsEffectTooltip(itemstack, level, tooltip, event.getFlags()));
        }
    }

    /**
     * Handles relics, blocks and other gear in one else-if chain, so at most one branch runs per
     * stack. Branches that check level != null are skipped when there is no entity. The pedestal,
     * amulet, wand and delta shield branches still run then, because their builders never read the
     * level they are given.
     */
    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack itemstack = event.getItemStack();
        List<Component> tooltip = event.getToolTip();

        Level level = getSafeLevel(event);

        // Any WaterRelic instance passes this test. The builder's map is keyed only by
        // WATER_RELIC, however, so another WaterRelic item fails the containsKey check in
        // addToolEffectsTooltip and gains nothing but the SHIFT hint.
        if (itemstack.getItem() instanceof WaterRelic && level != null){
            addOnShift(tooltip, () -> addWaterRelicEffectsTooltip(itemstack, level, tooltip, event.getFlags()));
        }
        else if (itemstack.getItem() == YakurumBlocks.SEA_KING_PEDESTAL.asItem()){
            addOnShift(tooltip, () -> addTooltipAlt(itemstack, level, tooltip, event.getFlags()));
        }
        else if (itemstack.getItem() == KING_TRITON_AMULET.get()){
            addOnShift(tooltip, () -> addTooltipAlt(itemstack, level, tooltip, event.getFlags()));
        }
        else if (itemstack.getItem() == INTI_WAND.get()){
            addOnShift(tooltip, () -> addTooltipAlt(itemstack, level, tooltip, event.getFlags()));
        }
        else if (itemstack.getItem() == PINK_ORB.get() && level != null){
            addOnShift(tooltip, () -> addPinkOrbEffectsTooltip(itemstack, level, tooltip, event.getFlags()));
        }
        else if (itemstack.getItem() == OCEAN_RUNIC.get() && level != null){
            addOnShift(tooltip, () -> addOceanRunicEffectsTooltip(itemstack, level, tooltip, event.getFlags()));
        }
        else if (itemstack.getItem() == YakurumBlocks.GUARDIAN_BLOCK.get().asItem() && level != null){
            addOnShift(tooltip, () -> addTooltip(itemstack, level, tooltip, event.getFlags()));
        }
        else if (isCrystalTool(itemstack.getItem()) && level != null){
            addOnShift(tooltip, () -> addTooltip(itemstack, level, tooltip, event.getFlags()));
        }
        else if (itemstack.getItem() == ROBOT_GUARDIAN_ON.get() && level != null){
            addOnShift(tooltip, () -> addRobotGuardianEffectsTooltip(itemstack, level, tooltip));
        }
        else if (itemstack.getItem() == DELTA_SHIELD.get()){
            addOnShift(tooltip, () -> addDeltaShieldEffectsTooltip(itemstack, level, tooltip));
        }
    }

    /**
     * Lists the same five crystal tools that addTooltip checks in its crystal branch. Both lists
     * must change together or a tool would get the hint with no details.
     */
    private static boolean isCrystalTool(Item item){
        return item == CRYSTAL_HOE.get() || item == CRYSTAL_SHOVEL.get()
                || item == CRYSTAL_AXE.get() || item == CRYSTAL_SWORD.get()
                || item == CRYSTAL_PICKAXE.get();
    }

    /**
     * Each MobEffectInstance here has duration 2 and an explicit amplifier, and only the amplifier
     * reaches the text. For example, ANCHOR's SLOWNESS amplifier 4 becomes convertToRoman(5) =
     * "V", giving " - Slowness V" with the client's localized name.
     */
    public static void addToolsEffectTooltip(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
        // Map.of rejects duplicate keys and null values at construction, so each item may appear
        // only once. The map is rebuilt on every call while SHIFT is held.
        Map<Item, List<MobEffectInstance>> toolEffects = Map.of(
                WATER_BATTLEAXE.get(), List.of(
                        new MobEffectInstance(MobEffects.MINING_FATIGUE, 2, 1)
                ),
                BIG_WATER_BLADE.get(), List.of(
                        new MobEffectInstance(MobEffects.MINING_FATIGUE, 2,  2)
                ),
                WATER_SCYTHE.get(), List.of(
                        new MobEffectInstance(MobEffects.MINING_FATIGUE, 2, 0)
                ),
                WATER_DAGGER.get(), List.of(
                        new MobEffectInstance(MobEffects.HASTE, 2, 1)
                ),
                ANCHOR.get(), List.of(
                        new MobEffectInstance(MobEffects.MINING_FATIGUE, 2, 1),
                        new MobEffectInstance(MobEffects.SLOWNESS, 2, 4)
                )
        );
        // Uses the plain variant, which has no leading blank line, no item-specific extras and no
        // inventory footer.
        addToolEffectsAlterTooltip(stack, world, tooltip, flag, toolEffects);
    }

    /**
     * The two-argument MobEffectInstance constructor leaves the amplifier at 0, so the line reads
     * Regeneration "I".
     */
    public static void addPinkOrbEffectsTooltip(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
        Map<Item, List<MobEffectInstance>> toolEffects = Map.of(
                PINK_ORB.get(), List.of(
                        new MobEffectInstance(MobEffects.REGENERATION, 2)
                )
        );
        // The full variant adds the PINK_ORB use-key line and the special-item footer after the
        // effect list.
        addToolEffectsTooltip(stack, world, tooltip, flag, toolEffects);
    }

    /**
     * DOLPHINS_GRACE at amplifier 6 renders as convertToRoman(7) = "VII": 5 gives "V", and the
     * remaining 2 gives "II".
     */
    public static void addOceanRunicEffectsTooltip(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
        Map<Item, List<MobEffectInstance>> toolEffects = Map.of(
                OCEAN_RUNIC.get(), List.of(
                        new MobEffectInstance(MobEffects.STRENGTH, 2, 2),
                        new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 2,  6),
                        new MobEffectInstance(MobEffects.RESISTANCE, 2, 2)
                )
        );
        addToolEffectsTooltip(stack, world, tooltip, flag, toolEffects);
    }

    /**
     * Keyed only by the WATER_RELIC item. The full variant also appends the two water-relic
     * description lines for it.
     */
    public static void addWaterRelicEffectsTooltip(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
        Map<Item, List<MobEffectInstance>> toolEffects = Map.of(
                WATER_RELIC.get(), List.of(
                        new MobEffectInstance(MobEffects.STRENGTH, 2, 0),
                        new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 2, 4)
                )
        );
        addToolEffectsTooltip(stack, world, tooltip, flag, toolEffects);
    }

    /**
     * Each branch matches one item, or the crystal group, inserts its description lines and
     * returns. An item that matches no branch leaves the tooltip unchanged.
     */
    public static void addTooltip(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
        // NIGHT_SWORD is the only item here whose lines are built from an effect map. It uses the
        // night-effects variant, which also adds the sword's description.
        if (stack.getItem() == NIGHT_SWORD.get()) {
            Map<Item, List<MobEffectInstance>> toolEffects = Map.of(
                    NIGHT_SWORD.get(), List.of(
                            new MobEffectInstance(MobEffects.SPEED, 2, 1),
                            new MobEffectInstance(MobEffects.NIGHT_VISION,2, 0)
                    )
            );
            addToolNightEffectsAlterTooltip(stack, world, tooltip, flag, toolEffects);
        } else if (stack.getItem() == CURSE_SWORD.get()) {
            // The default insertIndex is tooltip.size(), which appends when no line is blank. For
            // a tooltip of [name, "", stats line], the loop stops at i = 1, and insertIndex 2
            // places the new lines right after that blank line.
            int insertIndex = tooltip.size();
            for (int i = 0; i < tooltip.size(); i++) {
                if (tooltip.get(i).getString().isBlank()){
                    insertIndex = i + 1;
                    break;
                }
            }
            // Adding at insertIndex shifts the later lines down, and insertIndex++ moves past the
            // new line, so the trailing blank lands directly after the description and before the
            // original stats.
            tooltip.add(insertIndex, Component.translatable("yakurum.curse_sword.desc").withStyle(ChatFormatting.YELLOW));
            insertIndex++;
            tooltip.add(insertIndex, Component.literal(""));
            return;
        } else if (stack.getItem() == YakurumBlocks.GUARDIAN_BLOCK.get().asItem()) {
            int insertIndex = tooltip.size();
            for (int i = 0; i < tooltip.size(); i++) {
                if (tooltip.get(i).getString().isBlank()){
                    insertIndex = i + 1;
                    break;
                }
            }
            tooltip.add(insertIndex, Component.literal(""));
            insertIndex++;
            tooltip.add(insertIndex, Component.translatable("yakurum.guardian_block.desc_1").withStyle(ChatFormatting.YELLOW));
            insertIndex++;
            tooltip.add(insertIndex,
                    Component.translatable("yakurum.guardian_block.desc_2").withStyle(ChatFormatting.GOLD)
                    .append(Component.translatable("yakurum.guardian_block.desc_3").withStyle(ChatFormatting.YELLOW))
            );
            return;

        } else if (stack.getItem() == FADING_DAGGER.get()) {
            int insertIndex = tooltip.size();
            for (int i = 0; i < tooltip.size(); i++) {
                if (tooltip.get(i).getString().isBlank()) {
                    insertIndex = i + 1;
                    break;
                }
            }
            tooltip.add(insertIndex, Component.translatable("yakurum.fading_dagger.desc").withStyle(ChatFormatting.YELLOW));
            insertIndex++;
            tooltip.add(insertIndex, Component.literal(""));
            return;
        } else if (stack.getItem() == TROLL_STICK.get()) {
            int insertIndex = tooltip.size();
            for (int i = 0; i < tooltip.size(); i++) {
                if (tooltip.get(i).getString().isBlank()) {
                    insertIndex = i + 1;
                    break;
                }
            }
            tooltip.add(insertIndex, Component.literal(""));
            insertIndex++;
            tooltip.add(insertIndex, Component.translatable("yakurum.curse_sword.desc").withStyle(ChatFormatting.YELLOW));
            return;
        } else if (stack.getItem() == THUNDER_SWORD.get()) {
            int insertIndex = tooltip.size();
            for (int i = 0; i < tooltip.size(); i++) {
                if (tooltip.get(i).getString().isBlank()) {
                    insertIndex = i + 1;
                    break;
                }
            }
            tooltip.add(insertIndex, Component.translatable("yakurum.thunder_sword.desc").withStyle(ChatFormatting.YELLOW));
            insertIndex++;
            tooltip.add(insertIndex, Component.literal(""));
            return;
        } else if (stack.getItem() == FIRE_CORAL_BLADE.get()) {
            int insertIndex = tooltip.size();
            for (int i = 0; i < tooltip.size(); i++) {
                if (tooltip.get(i).getString().isBlank()) {
                    insertIndex = i + 1;
                    break;
                }
            }
            tooltip.add(insertIndex, Component.translatable("yakurum.fire_coral_blade.desc").withStyle(ChatFormatting.YELLOW));
            insertIndex++;
            tooltip.add(insertIndex, Component.literal(""));
            return;
        } else if (stack.getItem() == CRYSTAL_HOE.get() || stack.getItem() == CRYSTAL_SHOVEL.get()
                || stack.getItem() == CRYSTAL_AXE.get() || stack.getItem() == CRYSTAL_SWORD.get()
                || stack.getItem() == CRYSTAL_PICKAXE.get()) {
            int insertIndex = tooltip.size();
            for (int i = 0; i < tooltip.size(); i++) {
                if (tooltip.get(i).getString().isBlank()) {
                    insertIndex = i + 1;
                    break;
                }
            }
            tooltip.add(insertIndex, Component.translatable("yakurum.crystal.desc").withStyle(ChatFormatting.YELLOW));
            insertIndex++;
            tooltip.add(insertIndex, Component.literal(""));
            return;
        } else if (stack.getItem() == LAUNCHER_SWORD.get()) {
            int insertIndex = tooltip.size();
            for (int i = 0; i < tooltip.size(); i++) {
                if (tooltip.get(i).getString().isBlank()) {
                    insertIndex = i + 1;
                    break;
                }
            }
            tooltip.add(insertIndex, Component.translatable("yakurum.launcher_sword.desc").withStyle(ChatFormatting.YELLOW));
            insertIndex++;
            tooltip.add(insertIndex, Component.literal(""));
            return;
        }
    }

    /**
     * The item checks are separate ifs rather than else-ifs, but a stack holds one item, so at
     * most one block adds lines.
     */
    public static void addTooltipAlt(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
        if (stack.getItem() == KING_TRITON_AMULET.get()) {
            int insertIndex = tooltip.size();
            for (int i = 0; i < tooltip.size(); i++) {
                if (tooltip.get(i).getString().isBlank()){
                    insertIndex = i + 1;
                    break;
                }
            }
            tooltip.add(insertIndex, Component.literal(""));
            insertIndex++;
            tooltip.add(insertIndex, Component.translatable("yakurum.king_triton.desc").withStyle(ChatFormatting.YELLOW));
            insertIndex++;
            tooltip.add(insertIndex, Component.literal(""));
            insertIndex++;
            tooltip.add(insertIndex, Component.translatable("yakurum.special_item_inventory.desc").withStyle(ChatFormatting.GOLD));
        }
        // Uses post-increment inside add, which is equivalent to the explicit insertIndex++ lines
        // elsewhere. Five lines end up in order: blank, italic gray description, blank, bold gold
        // requirement, and the item line in dark aqua.
        if (stack.getItem() == YakurumBlocks.SEA_KING_PEDESTAL.asItem()) {
            int insertIndex = tooltip.size();
            for (int i = 0; i < tooltip.size(); i++) {
                if (tooltip.get(i).getString().isBlank()){
                    insertIndex = i + 1;
                    break;
                }
            }
            tooltip.add(insertIndex++, Component.literal(""));
            tooltip.add(insertIndex++, Component.translatable("yakurum.sea_king_pedestal.desc").withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC));
            tooltip.add(insertIndex++, Component.literal(""));
            tooltip.add(insertIndex++, Component.translatable("yakurum.sea_king_pedestal_req.desc").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));
            tooltip.add(insertIndex, Component.translatable("yakurum.sea_king_pedestal_item.desc").withStyle(ChatFormatting.DARK_AQUA));

        }
        // The wand gets a yellow description, a blank line, two gold lines and a closing blank
        // line, all placed after the first blank line.
        if (stack.getItem() == INTI_WAND.get()) {
            int insertIndex = tooltip.size();
            for (int i = 0; i < tooltip.size(); i++) {
                if (tooltip.get(i).getString().isBlank()) {
                    insertIndex = i + 1;
                    break;
                }
            }
            tooltip.add(insertIndex, Component.translatable("yakurum.inti_wand.desc").withStyle(ChatFormatting.YELLOW));
            insertIndex++;
            tooltip.add(insertIndex, Component.literal(""));
            insertIndex++;
            tooltip.add(insertIndex, Component.translatable("yakurum.inti_wand.desc_1").withStyle(ChatFormatting.GOLD));
            insertIndex++;
            tooltip.add(insertIndex, Component.translatable("yakurum.inti_wand.desc_2").withStyle(ChatFormatting.GOLD));
            insertIndex++;
            tooltip.add(insertIndex, Component.literal(""));
            return;
        }
    }

    /**
     * Shows the effect list for an item found in the given map, inside a blank line and an aqua
     * header. Then it adds item-specific extras for PINK_ORB and WATER_RELIC. It always ends with
     * a blank line and the gold special-item-inventory line. An item that is not in the map adds
     * nothing.
     */
    public static void addToolEffectsTooltip(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag,
                                         Map<Item, List<MobEffectInstance>> armorEffects) {

        if (armorEffects.containsKey(stack.getItem())) {
            int insertIndex = tooltip.size();
            for (int i = 0; i < tooltip.size(); i++) {
                if (tooltip.get(i).getString().isBlank()){
                    insertIndex = i + 1;
                    break;
                }
            }
            tooltip.add(insertIndex, Component.literal(""));
            insertIndex++;
            tooltip.add(insertIndex, Component.translatable("yakurum.effects.desc").withStyle(ChatFormatting.AQUA));
            insertIndex++;
            // Each effect takes one line, and insertIndex advances after each, so the effects
            // appear in the order of the List.of in the caller's map.
            for (MobEffectInstance effect : armorEffects.get(stack.getItem())) {
                // getEffect() returns a holder, and value() unwraps it to the MobEffect. Its
                // display name is resolved to a plain string, so the line loses the name's own
                // styling and takes DARK_AQUA.
                String effectName = effect.getEffect().value().getDisplayName().getString();
                int amplifier = effect.getAmplifier();

                // MobEffectInstance amplifiers start at 0 for level I, so 1 is added before
                // conversion. Amplifier 2 becomes "III".
                String amplifierText = convertToRoman(amplifier + 1);

                tooltip.add(insertIndex,Component.literal(" - " + effectName + " " + amplifierText).withStyle(ChatFormatting.DARK_AQUA));
                insertIndex ++;
            }
            if (stack.getItem() == PINK_ORB.get()){
                tooltip.add(insertIndex, Component.literal(""));
                insertIndex ++;
                // Component.keybind shows whatever key the player has bound to "key.use", so the
                // hint follows the player's rebinding.
                tooltip.add(insertIndex, Component.keybind("key.use").withStyle(ChatFormatting.YELLOW).append(Component.translatable("yakurum.pink_orb.desc").withStyle(ChatFormatting.GRAY)));
                insertIndex ++;
            }
            if (stack.getItem() == WATER_RELIC.get()){
                tooltip.add(insertIndex, Component.literal(""));
                insertIndex ++;
                tooltip.add(insertIndex, Component.keybind("key.use").withStyle(ChatFormatting.YELLOW).append(Component.translatable("yakurum.water_relic.desc_1").withStyle(ChatFormatting.GRAY)));
                insertIndex ++;
                tooltip.add(insertIndex, Component.translatable("yakurum.water_relic.desc_2").withStyle(ChatFormatting.YELLOW));
                insertIndex ++;
            }
            // This footer comes after any item-specific lines, so it is always the last thing this
            // method inserts.
            tooltip.add(insertIndex, Component.literal(""));
            insertIndex ++;

            tooltip.add(insertIndex, Component.translatable("yakurum.special_item_inventory.desc").withStyle(ChatFormatting.GOLD));
        }
    }

    /**
     * Like the plain variant, but with a night-effects header, and it adds NIGHT_SWORD's
     * description and a trailing blank line after the list.
     */
    public static void addToolNightEffectsAlterTooltip(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag,
                                             Map<Item, List<MobEffectInstance>> armorEffects) {

        if (armorEffects.containsKey(stack.getItem())) {
            int insertIndex = tooltip.size();
            for (int i = 0; i < tooltip.size(); i++) {
                if (tooltip.get(i).getString().isBlank()){
                    insertIndex = i + 1;
                    break;
                }
            }
            tooltip.add(insertIndex, Component.translatable("yakurum.effects_night.desc").withStyle(ChatFormatting.AQUA));
            insertIndex++;
            for (MobEffectInstance effect : armorEffects.get(stack.getItem())) {
                String effectName = effect.getEffect().value().getDisplayName().getString();
                int amplifier = effect.getAmplifier();

                String amplifierText = convertToRoman(amplifier + 1);

                tooltip.add(insertIndex,Component.literal(" - " + effectName + " " + amplifierText).withStyle(ChatFormatting.DARK_AQUA));
                insertIndex ++;
            }
            // This blank line separates the effects from the description. It is added for any item
            // in the map, even if the NIGHT_SWORD check below fails.
            tooltip.add(insertIndex, Component.literal(""));
            insertIndex ++;
            if (stack.getItem() == NIGHT_SWORD.get()) {
                tooltip.add(insertIndex, Component.translatable("yakurum.night_sword.desc").withStyle(ChatFormatting.YELLOW));
                insertIndex ++;
                tooltip.add(insertIndex, Component.literal(""));
            }
        }
    }
    /**
     * Both effects have amplifier 0, so they render as level "I" under the riding header.
     */
    public static void addRobotGuardianEffectsTooltip(ItemStack stack, Level world, List<Component> tooltip) {
        Map<Item, List<MobEffectInstance>> toolEffects = Map.of(
                ROBOT_GUARDIAN_ON.get(), List.of(
                        new MobEffectInstance(MobEffects.NIGHT_VISION, 2, 0),
                        new MobEffectInstance(MobEffects.WATER_BREATHING, 2, 0)
                )
        );
        addRobotGuardianTooltip(stack, tooltip, toolEffects);
    }

    /**
     * Adds one composite line, followed by a blank line, after the first blank line. The stack
     * check repeats the caller's check, so the method is a no-op for any other item.
     */
    public static void addDeltaShieldEffectsTooltip(ItemStack stack, Level world, List<Component> tooltip) {
        if (stack.getItem() == DELTA_SHIELD.get()) {
            int insertIndex = tooltip.size();
            for (int i = 0; i < tooltip.size(); i++) {
                if (tooltip.get(i).getString().isBlank()){
                    insertIndex = i + 1;
                    break;
                }
            }
            // Builds a single line in which the literal "SHIFT" and the player's use-key binding
            // appear in yellow. The withStyle(GRAY) calls apply to the outer component, so
            // appended parts without their own color render gray.
            tooltip.add(insertIndex, Component.translatable("yakurum.press.desc").withStyle(ChatFormatting.GRAY)
                    .append(Component.literal("SHIFT").withStyle(ChatFormatting.YELLOW)).append(Component.literal(" + ")).withStyle(ChatFormatting.GRAY)
                    .append(Component.keybind("key.use").withStyle(ChatFormatting.YELLOW)).append(Component.translatable("yakurum.delta_shield.desc")).withStyle(ChatFormatting.GRAY));
            insertIndex ++;
            tooltip.add(insertIndex, Component.literal(""));
        }
    }

    /**
     * It checks both that the map holds the item and that the item is ROBOT_GUARDIAN_ON. Either
     * check failing adds nothing. Unlike the other builders, it ends with the second description
     * line and adds no trailing blank line.
     */
    public static void addRobotGuardianTooltip(ItemStack stack, List<Component> tooltip,
                                           Map<Item, List<MobEffectInstance>> armorEffects) {
        if (armorEffects.containsKey(stack.getItem())) {
            int insertIndex = tooltip.size();
            for (int i = 0; i < tooltip.size(); i++) {
                if (tooltip.get(i).getString().isBlank()){
                    insertIndex = i + 1;
                    break;
                }
            }
            if (stack.getItem() == ROBOT_GUARDIAN_ON.get()) {
                tooltip.add(insertIndex, Component.literal(""));
                insertIndex++;
                tooltip.add(insertIndex, Component.translatable("yakurum.effects_riding.desc").withStyle(ChatFormatting.AQUA));
                insertIndex++;
                for (MobEffectInstance effect : armorEffects.get(stack.getItem())) {
                    String effectName = effect.getEffect().value().getDisplayName().getString();
                    int amplifier = effect.getAmplifier();

                    String amplifierText = convertToRoman(amplifier + 1);

                    tooltip.add(insertIndex, Component.literal(" - " + effectName + " " + amplifierText).withStyle(ChatFormatting.DARK_AQUA));

                    insertIndex ++;
                }
                tooltip.add(insertIndex, Component.literal(""));
                insertIndex ++;
                // The use-key binding is shown in yellow, and the gray description is appended to
                // it, forming one line.
                tooltip.add(insertIndex, Component.keybind("key.use").withStyle(ChatFormatting.YELLOW).append(Component.translatable("yakurum.robot_guardian.desc_1").withStyle(ChatFormatting.GRAY)));
                insertIndex ++;
                tooltip.add(insertIndex, Component.translatable("yakurum.robot_guardian.desc_2").withStyle(ChatFormatting.YELLOW));
            }
        }
    }

    /**
     * The lightest effect layout. It adds an aqua header, one line per effect and a trailing blank
     * line, with no leading blank line and no footer. The five water weapons use it.
     */
    public static void addToolEffectsAlterTooltip(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag,
                                         Map<Item, List<MobEffectInstance>> armorEffects) {

        if (armorEffects.containsKey(stack.getItem())) {
            int insertIndex = tooltip.size();
            for (int i = 0; i < tooltip.size(); i++) {
                if (tooltip.get(i).getString().isBlank()){
                    insertIndex = i + 1;
                    break;
                }
            }
            tooltip.add(insertIndex, Component.translatable("yakurum.effects.desc").withStyle(ChatFormatting.AQUA));
            insertIndex++;
            for (MobEffectInstance effect : armorEffects.get(stack.getItem())) {
                String effectName = effect.getEffect().value().getDisplayName().getString();
                int amplifier = effect.getAmplifier();

                String amplifierText = convertToRoman(amplifier + 1);

                tooltip.add(insertIndex,Component.literal(" - " + effectName + " " + amplifierText).withStyle(ChatFormatting.DARK_AQUA));
                insertIndex ++;
            }
            // insertIndex is not advanced after this last insertion because nothing follows it.
            tooltip.add(insertIndex, Component.literal(""));
        }
    }

    // Without SHIFT held, shows a "hold SHIFT" hint instead of the detailed lines.
    public static void addOnShift(List<Component> tooltip, Runnable lambda) {
        // Screen.hasShiftDown reads the client keyboard state, so this only works on the client.
        // The result can differ from one tooltip render to the next, so the tooltip is rebuilt as
        // SHIFT is pressed or released.
        if (!Screen.hasShiftDown()) {
            MutableComponent press = Component.literal("SHIFT").withStyle(ChatFormatting.YELLOW);
            // Removes any hint already present, compared by rendered text, so the hint appears
            // only once even when more than one handler reaches this point for the same tooltip.
            // Only the hint line is matched. A blank line added with an earlier hint stays.
            tooltip.removeIf(component -> component.getString().equals(Component.translatable("yakurum.shift_info", press).getString()));

            // Unlike the builders, this places the hint before the first blank line, or before a
            // line containing "Advanced tooltips", rather than after it. With no such line, the
            // hint is appended at the end.
            int insertIndex = tooltip.size();
            for (int i = 0; i < tooltip.size(); i++) {
                String line = tooltip.get(i).getString();
                if (tooltip.get(i).getString().isBlank() || tooltip.get(i).getString().contains("Advanced tooltips")){
                    insertIndex = i;
                    break;
                }
            }
            // The blank line goes in first, at insertIndex, and the hint follows it, so the hint
            // sits below its own spacer and above the line that was found.
            tooltip.add(insertIndex, Component.literal(""));
            insertIndex++;
            tooltip.add(insertIndex, Component.translatable("yakurum.shift_info", press).withStyle(ChatFormatting.GRAY));
        } else {
            // The builder runs only while SHIFT is held, and no hint is added in that case.
            lambda.run();
        }
    }

    /**
     * Converts a positive int to Roman numerals by greedy subtraction over a descending table that
     * includes the subtractive pairs (CM, XC, IV and so on). For example, 4 matches "IV" directly
     * and 9 matches "IX".
     */
    private static String convertToRoman(int number) {
        // Zero or a negative number returns the text "Invalid" instead of a numeral. That happens
        // when amplifier + 1 is not positive, including when amplifier is Integer.MAX_VALUE and
        // the addition overflows.
        if (number <= 0) return "Invalid";

        // values and symbols are parallel arrays and must keep the same length and descending
        // order. The greedy loop relies on the largest value being tried first.
        int[] values = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
        String[] symbols = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};

        StringBuilder roman = new StringBuilder();

        // Each value may repeat, as in 3 giving "III", and the remainder falls through to smaller
        // values. For example, 14 gives "X", then "IV".
        for (int i = 0; i < values.length; i++) {
            while (number >= values[i]) {
                number -= values[i];
                roman.append(symbols[i]);
            }
        }

        return roman.toString();
    }
}
