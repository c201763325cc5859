/*
 * Defines a sword with its own main-hand attribute map that adds 2.5 to both reach attributes,
 * tops up two mod enchantments whenever they are missing, and throws a WaterBall when held use
 * ends. Use starts in m_7203_. m_8105_ sets the hold length, and m_5551_ turns the time left into
 * a charge and then spawns the projectile. The enchantment top-up runs both in the client-only
 * m_7373_ and in m_6883_, which is gated on f_46443_, so either path can add the enchantments.
 */
package com.norrofen.yakurum.items.tools.water;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.norrofen.yakurum.entity.throwable.WaterBall;
import com.norrofen.yakurum.init.YakurumEnchantments;
import com.norrofen.yakurum.init.YakurumItem;

import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.util.Lazy;

import org.jetbrains.annotations.NotNull;

public class WaterKatanaItem extends SwordItem implements WaterInterface {
    /**
     * Keys the BLOCK_REACH modifier. The pickaxe and shovel classes declare the same UUID string.
     */
    public static final UUID REACH_DISTANCE_MODIFIER_MAINHAND_UUID = UUID.fromString("0A87A51E-A43F-4EEF-A770-07C2160D373D");
    /**
     * Only the main-hand map uses this UUID, for the ENTITY_REACH modifier; no off-hand map is
     * built.
     */
    public static final UUID REACH_DISTANCE_MODIFIER_OFFHAND_UUID = UUID.fromString("42104790-AE67-4EDB-87FD-BD5D63EA7B17");
    private int damage;
    private float speed;
    public WaterKatanaItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
        // Field initializers have already run by this point, but LAZY reads damage and speed only
        // on its first get(), so the map sees these assigned values.
        damage = attackDamage;
        speed = attackSpeed;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // The check is by reference, so only f_44981_ is refused; every other enchantment goes to
        // SwordItem's own check.
        if (enchantment == Enchantments.f_44981_) {
            return false;
        }
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack)
    {
        // Every main-hand query gets the same cached map, whatever the stack. Other slots fall
        // back to SwordItem's map.
        return slot == EquipmentSlot.MAINHAND ? LAZY.get() : super.getAttributeModifiers(slot, stack);
    }
    /**
     * Lazy.of runs this lambda once, at the first get(), and hands back the same immutable map
     * afterwards.
     */
    public final Lazy<Multimap<Attribute, AttributeModifier>> LAZY = Lazy.of(() -> {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", this.damage, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", this.speed, AttributeModifier.Operation.ADDITION));
        // Both reach attributes get 2.5 added, under two different UUIDs, so they stay separate
        // modifiers.
        builder.put(ForgeMod.BLOCK_REACH.get(), new AttributeModifier(REACH_DISTANCE_MODIFIER_MAINHAND_UUID, "Reach distance modifier", getModifier(), AttributeModifier.Operation.ADDITION));
        builder.put(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(REACH_DISTANCE_MODIFIER_OFFHAND_UUID, "Attack range modifier", getModifier(), AttributeModifier.Operation.ADDITION));
        return ArrayListMultimap.create() != null ? builder.build() : ArrayListMultimap.create();
    });

    private double getModifier(){
        return 2.5D;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, Level world, @NotNull List<Component> list, @NotNull TooltipFlag flags)
    {
        // The reference check against the registered WATER_KATANA leaves alone any stack whose
        // m_41720_() is a different object.
        if (stack.m_41720_() == YakurumItem.WATER_KATANA.get())
        {
            // Only presence is tested, not level. A stack that already has AQUATIC_ASPECT at level
            // 1 keeps level 1 and is not raised to 2.
            boolean hasMaritimeRestoration = stack.getAllEnchantments().containsKey(YakurumEnchantments.MARITIME_RESTORATION.get());
            boolean hasAquaticAspect = stack.getAllEnchantments().containsKey(YakurumEnchantments.AQUATIC_ASPECT.get());
            if (!hasMaritimeRestoration || !hasAquaticAspect)
            {
                if (!hasMaritimeRestoration) stack.m_41663_(YakurumEnchantments.MARITIME_RESTORATION.get(), 1);
                if (!hasAquaticAspect) stack.m_41663_(YakurumEnchantments.AQUATIC_ASPECT.get(), 2);
            }
        }
    }

    // Applies the katana's built-in enchantments on the server side so they take effect
    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean selected)
    {
        super.m_6883_(stack, world, entity, slot, selected);
        if (!world.f_46443_ && stack.m_41720_() == YakurumItem.WATER_KATANA.get())
        {
            boolean hasMaritimeRestoration = stack.getAllEnchantments().containsKey(YakurumEnchantments.MARITIME_RESTORATION.get());
            boolean hasAquaticAspect = stack.getAllEnchantments().containsKey(YakurumEnchantments.AQUATIC_ASPECT.get());
            if (!hasMaritimeRestoration || !hasAquaticAspect)
            {
                if (!hasMaritimeRestoration) stack.m_41663_(YakurumEnchantments.MARITIME_RESTORATION.get(), 1);
                if (!hasAquaticAspect) stack.m_41663_(YakurumEnchantments.AQUATIC_ASPECT.get(), 2);
            }
        }
    }

    @Override
    public boolean m_5812_(@NotNull ItemStack stack) {return true;}
    @Override
    public void m_5551_(@NotNull ItemStack stack, @NotNull Level worldIn, @NotNull LivingEntity entityLiving, int timeLeft)
    {
        if (entityLiving instanceof Player) {
            Player playerentity = (Player)entityLiving;

            // m_8105_ is 72000, so a timeLeft of 71980 gives a charge of 20. A negative charge
            // returns before the spawn, sound, cooldown or stat.
            int charge = this.m_8105_(stack) - timeLeft;
            if (charge < 0) return;

            // Velocity is fixed at 1.0, so the speed argument is 2.0 and the pitch gets 0.5 added,
            // whatever the charge.
            float velocity = 1.0F;

            // The spawn and the m_41622_ call happen only when f_46443_ is false. The sound,
            // m_41524_ and the stat run on either side.
            if (!worldIn.f_46443_) {
                WaterBall waterBall = new WaterBall(worldIn, playerentity);
                waterBall.m_37251_(playerentity, playerentity.m_146909_(), playerentity.m_146908_(), 0.0F, velocity * 2.0F, 0F); //last value is 'innaccuracy' of arrow
                stack.m_41622_(1, playerentity, (entity) -> entity.m_21190_(playerentity.m_7655_()));
                worldIn.m_7967_(waterBall);
            }

            // Pitch is 1 / (r * 0.4 + 1.2) + 0.5, with r from m_188501_. For example, r = 0.5
            // gives 1 / 1.4 + 0.5 ≈ 1.21.
            worldIn.m_6263_((Player)null, playerentity.m_20185_(), playerentity.m_20186_(), playerentity.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 1.0F / (worldIn.m_213780_().m_188501_() * 0.4F + 1.2F) + velocity * 0.5F);
            playerentity.m_36335_().m_41524_(this, 50);
            playerentity.m_36246_(Stats.f_12982_.m_12902_(this));
        }
    }
    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand hand)
    {
        ItemStack itemStack = player.m_21120_(hand);
        // No condition is checked, so every call begins use and returns the held stack.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(itemStack);
    }
    @Override
    public int m_8105_(@NotNull ItemStack stack)
    {
        return 72000;
    }
    @Override
    public @NotNull UseAnim m_6164_(@NotNull ItemStack stack)
    {
        return UseAnim.BOW;
    }
    /**
     * Returns 0 for every call; it takes neither a stack nor a charge.
     */
    public int chargeVelocityMultiplier()
    {
        return 0;
    }
}
